package com.talrivel.handa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Study statistics screen. Its views are bound by the checked-in
 * StudyStatisticsActivity_ViewBinding.
 */
public class StudyStatisticsActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView loginNumber;
    TextView joinExam;
    TextView lookVideo;
    TextView publishNote;
    TextView publishComment;
    TextView lastTime;
    TextView registTime;

    @Override
    protected int initContentView() {
        return R.layout.activity_study_statistics;
    }

    @Override
    protected void initComponent() {
        titleText.setText("学习统计");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }
}
