package com.talrivel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;

/**
 * 我的圈子: the user's groups and topics.
 */
public class MySocialCircle extends BaseFragment {

    ImageView userAvatarImg;
    RecyclerView groupImageList;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView joinGroupTv;
    TextView allTopicTv;
    ImageView myGroupMore;
    LinearLayout nodata;

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_social_circle;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * my_group_more, nodata and new_topic_layout: their screens and data come with the community
     * server issues.
     */
    public void onViewClicked(View view) {
    }
}
