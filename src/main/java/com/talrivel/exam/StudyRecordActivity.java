package com.talrivel.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

/**
 * 练习记录: the user's practice history.
 */
public class StudyRecordActivity extends BaseActivity {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    NoScrollListView studyRecordList;
    LinearLayout assessmentLayout;
    ImageView recordImage;
    TextView recordText;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView nullText;
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void initComponent() {
        title.setText("练习记录");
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
            case R.id.assessment_layout:
                openActivity(ExamActivity.class);
                finish();
                break;
            case R.id.error_layout:
                openActivity(WrongRecordActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
