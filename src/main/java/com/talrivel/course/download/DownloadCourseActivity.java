package com.talrivel.course.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.MeDownLoadAct;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollExpandableListView;

/**
 * 课程下载：选择要下载的课时（由课程详情打开，extras publicEntity、listId、courseId）
 */
public class DownloadCourseActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    NoScrollExpandableListView mListView;

    @Override
    protected int initContentView() {
        return R.layout.activity_download_course;
    }

    @Override
    protected void initComponent() {
        titleText.setText("课程下载");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.jump:
                //下载列表
                openActivity(MeDownLoadAct.class);
                break;
            default:
                break;
        }
    }
}
