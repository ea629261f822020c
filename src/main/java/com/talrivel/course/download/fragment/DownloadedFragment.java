/*
 * Lists finished downloads through DownloadedAdapter and shows an empty view when there are none.
 * On a click it finds the local OWN_DOWNLOAD_INFO row whose downloadId equals the SDK task id,
 * then opens the audio player or the local video player with the stored file name and the course
 * name. The adapter is released in onDestroy.
 */
package com.talrivel.course.download.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.koo96.sdk.DownloadInfo;
import com.talrivel.audio.CourseAudioActivity;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.LocalPlay96KVideoActivity;
import com.talrivel.course.download.adapter.DownloadedAdapter;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.handa.R;

import java.util.List;

/**
 * 已下载：点击音频打开音频播放，视频打开本地视频播放
 */
public class DownloadedFragment extends BaseFragment {

    private DownloadedAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initComponent() {
        ListView listView = (ListView) findViewById(R.id.downloaded_list_view);
        listView.setEmptyView(findViewById(R.id.downloaded_empty));
        adapter = new DownloadedAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadInfo downloadInfo = adapter.getItem(position);
        // Loads every stored row with a fresh session on each click and scans the rows one by one.
        List<OwnDownloadInfo> ownList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        for (OwnDownloadInfo info : ownList) {
            // The first matching row wins and the loop breaks. If no row matches, the click does
            // nothing.
            if (info.getDownloadId().equals(downloadInfo.getId())) {
                // Takes the text before the first '&': "Math&Lesson 1" gives "Math". A course name
                // that itself contains '&' is cut at that point.
                String name = info.getName().split("&")[0];
                Intent intent = new Intent();
                // Only an exact "AUDIO" type opens the audio player; any other type, including
                // null, opens the video player.
                if ("AUDIO".equals(info.getType())) {
                    intent.setClass(getActivity(), CourseAudioActivity.class);
                    intent.putExtra("downAudioUrl", info.getUrl());
                    intent.putExtra("downAudioName", name);
                    intent.putExtra("downAudioImg", info.getImageUrl());
                } else {
                    intent.setClass(getActivity(), LocalPlay96KVideoActivity.class);
                    intent.putExtra("url", info.getUrl());
                    intent.putExtra("name", name);
                }
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if initComponent never ran, so the guard avoids a crash on destroy.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }
}
