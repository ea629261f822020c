package com.talrivel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.community.CommunitySearch;
import com.talrivel.handa.R;

/**
 * 广场: the community's topic feed.
 */
public class CommunitySquare extends BaseFragment {

    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    ImageView courseSearch;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_square;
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

    public void onViewClicked() {
        openActivity(CommunitySearch.class);
    }
}
