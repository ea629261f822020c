/*
 * Builds a three-page live screen: a ViewPager holding three LiveChildFragment pages, created with
 * the values 2, 1 and 3, under a MagicIndicator tab strip. The tab titles come from a list in the
 * same order, so title i labels page i. initComponent does all the wiring, and initData and
 * addListener are empty. A click on the course_search view opens SearchActivity; that click is
 * hooked up in LiveFragment_ViewBinding.
 */
package com.talrivel.live;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.OnClick;

import com.talrivel.adapter.TabCommonNavigatorAdapter;
import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;
import com.talrivel.handa.SearchActivity;
import com.talrivel.live.fragment.LiveChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功    能:直播fragment
 */
public class LiveFragment extends BaseFragment {
    @Override
    protected int initContentView() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initComponent() {
        // The title order must match the fragments list below; reordering one without the other
        // mislabels the pages.
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("正在直播");
        mDataList.add("直播预告");
        mDataList.add("往期回顾");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LiveChildFragment.newInstance(2));
        fragments.add(LiveChildFragment.newInstance(1));
        fragments.add(LiveChildFragment.newInstance(3));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // With three pages, a limit of 2 keeps every page alive from any position, so swiping
        // never destroys a child fragment.
        viewPager.setOffscreenPageLimit(2);
        // The child fragment manager ties the pages to this fragment's lifecycle, as nested
        // fragments require.
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mViewPagerAdapter);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter(mDataList, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Binding feeds the pager's scroll and page changes to the indicator, so the tab highlight
        // follows the swipe.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.course_search)
    public void search() {
        openActivity(SearchActivity.class);
    }

}
