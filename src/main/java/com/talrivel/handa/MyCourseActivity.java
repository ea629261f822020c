package com.talrivel.handa;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity {

    private ListView myCourseListView;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("我的课程");
        myCourseListView = (ListView) findViewById(R.id.my_course_list_view);
        myCourseListView.setEmptyView(findViewById(R.id.my_course_empty));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
