/*
 * Hosts three fragment pages in a ViewPager, in this order: the square, hot topics and the user's
 * own circle, handed to ViewPagerAdapter with the support fragment manager. The main_img view
 * closes the screen.
 */
package com.talrivel.community;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.community.fragment.CommunityHotTopics;
import com.talrivel.community.fragment.CommunitySquare;
import com.talrivel.community.fragment.MySocialCircle;
import com.talrivel.handa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区首页: pages for the square, hot topics and the user's own circle.
 */
public class ConmunityMainActivity extends BaseActivity {

    ImageView mainImg;
    ViewPager mViewPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_conmunity_main;
    }

    @Override
    protected void initComponent() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunitySquare());
        fragments.add(new CommunityHotTopics());
        fragments.add(new MySocialCircle());
        // With three pages a limit of 2 keeps both other pages alive from any page, even from an
        // end page where the far page is two away, so no page is torn down and its loaded list
        // kept while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_img:
                finish();
                break;
            default:
                break;
        }
    }
}
