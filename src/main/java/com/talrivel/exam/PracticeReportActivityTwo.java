package com.talrivel.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollExpandableListView;

/**
 * 练习报告: the score report of a finished practice.
 */
public class PracticeReportActivityTwo extends BaseActivity {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    TextView reportType;
    TextView submitTime;
    TextView rightNumber;
    TextView zongNumber;
    TextView answerTime;
    TextView averageTime;
    TextView correctRate;
    NoScrollExpandableListView reportListView;
    TextView lookParser;

    @Override
    protected int initContentView() {
        return R.layout.activity_practice_report_two;
    }

    @Override
    protected void initComponent() {
        title.setText("练习报告");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
