/*
 * Lists every kpoint of every course package in the "entity" argument, in package order, and plays
 * one when it is tapped. initComponent builds the list once from the argument, and no server
 * request is made. A tap sets the host CourseDetails96kActivity's isPlayImmediately flag and then
 * passes the kpoint's id and name to its verificationPlayVideo.
 */
package com.talrivel.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情：目录（参数 "entity" 为课程详情，列出其课程包的课时；点课时即验证并播放）
 */
public class CourseDirectoryFragment extends BaseFragment {

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_directory;
    }

    @Override
    protected void initComponent() {
        ListView listView = (ListView) findViewById(R.id.directory_list_view);
        // The empty view shows when no kpoints were collected.
        listView.setEmptyView(findViewById(R.id.directory_empty));
        List<EntityPublic> kpoints = new ArrayList<>();
        EntityPublic entity = getArguments() == null ? null : (EntityPublic) getArguments().getSerializable("entity");
        // Missing arguments, a missing package list or a package without kpoints are skipped, so
        // the list may end up empty.
        if (entity != null && entity.getCoursePackageList() != null) {
            for (EntityPublic coursePackage : entity.getCoursePackageList()) {
                if (coursePackage.getKpointList() != null) {
                    kpoints.addAll(coursePackage.getKpointList());
                }
            }
        }
        listView.setAdapter(new KpointAdapter(kpoints));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * 播放课时：由详情页验证后立即播放
     */
    private void play(EntityPublic kpoint) {
        // The host activity must be CourseDetails96kActivity for this cast to succeed.
        CourseDetails96kActivity activity = (CourseDetails96kActivity) getActivity();
        // The flag is set before the call, so it is already true while verificationPlayVideo runs.
        activity.isPlayImmediately = true;
        activity.verificationPlayVideo(kpoint.getId(), kpoint.getName());
    }

    private class KpointAdapter extends BaseAdapter<EntityPublic> {

        KpointAdapter(List<EntityPublic> list) {
            super(getActivity(), list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_course_kpoint, parent, false);
            }
            // The kpoint is final so the click listener below can capture it.
            final EntityPublic kpoint = getList().get(position);
            ((TextView) convertView.findViewById(R.id.kpoint_name)).setText(kpoint.getName());
            ((TextView) convertView.findViewById(R.id.kpoint_free)).setText(kpoint.isFree() ? "免费" : "");
            // The listener is reset on every bind, so a recycled row plays the kpoint it now
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(kpoint);
                }
            });
            return convertView;
        }
    }
}
