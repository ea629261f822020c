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
 * 错题本: the questions the user answered wrongly.
 */
public class WrongRecordActivity extends BaseActivity {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    TextView totalNumber;
    NoScrollListView wrongRecordList;
    LinearLayout assessmentLayout;
    LinearLayout recordLayout;
    ImageView errorImage;
    TextView errorText;
    LinearLayout collectionLayout;
    SwipeToLoadLayout refreshScrollView;
    TextView nullText;
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_wrong_record;
    }

    @Override
    protected void initComponent() {
        title.setText("错题本");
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
            case R.id.record_layout:
                openActivity(StudyRecordActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
