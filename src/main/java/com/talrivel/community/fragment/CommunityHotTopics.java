package com.talrivel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;

/**
 * 热门话题: hot groups and hot topics.
 */
public class CommunityHotTopics extends BaseFragment {

    RecyclerView hotListview;
    SwipeToLoadLayout swipeToLoadLayout;
    ListView lvTarget;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_hot_topics;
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
}
