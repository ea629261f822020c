package com.talrivel.community;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

/**
 * 我的话题: the topics the user posted.
 */
public class TopicOfMyActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_topic_of_my;
    }

    @Override
    protected void initComponent() {
        titleText.setText("我的话题");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked() {
        finish();
    }
}
