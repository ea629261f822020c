package com.talrivel.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情：目录（参数 "entity" 为课程详情，列出其课程包）
 */
public class CourseDirectoryFragment extends BaseFragment {

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_directory;
    }

    @Override
    protected void initComponent() {
        ListView listView = (ListView) findViewById(R.id.directory_list_view);
        listView.setEmptyView(findViewById(R.id.directory_empty));
        List<String> names = new ArrayList<>();
        EntityPublic entity = getArguments() == null ? null : (EntityPublic) getArguments().getSerializable("entity");
        if (entity != null && entity.getCoursePackageList() != null) {
            for (EntityPublic coursePackage : entity.getCoursePackageList()) {
                names.add(coursePackage.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
}
