/*
 * Shows the user's own live sessions as three swipeable pages of MyLiveChildFragment, given the
 * statuses 2, 1 and 3, under a MagicIndicator tab strip titled from tabTitle in the same order.
 * initComponent sets the title bar text, builds the pages, and connects the pager and the
 * indicator. A click on back_layout closes the screen. initData and addListener are empty.
 */
package com.talrivel.live;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.TabCommonNavigatorAdapter;
import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.live.fragment.MyLiveChildFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功    能:我的直播界面
 */

public class MyLiveActivity extends BaseActivity {

    /**
     * These views must be bound before initComponent runs, because it uses them without null
     * checks.
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Entry i titles page i, so this order has to stay aligned with the fragments added in
     * initComponent.
     */
    private String[] tabTitle = {"正在直播", "我预约的", "我参加的"
    };

    @Override
    protected int initContentView() {
        return R.layout.act_my_live;
    }

    @Override
    protected void initComponent() {
        titleText.setText(R.string.my_live);
        List<Fragment> fragments = new ArrayList<>();
        MyLiveChildFragment isLiveFragment = new MyLiveChildFragment();
        // Status is set on each instance before it is handed to the adapter, following the tab
        // order 2, 1, 3.
        isLiveFragment.setStatus(2);
        MyLiveChildFragment livePreviewFragment = new MyLiveChildFragment();
        livePreviewFragment.setStatus(1);
        MyLiveChildFragment toReviewFragment = new MyLiveChildFragment();
        toReviewFragment.setStatus(3);
        fragments.add(isLiveFragment);
        fragments.add(livePreviewFragment);
        fragments.add(toReviewFragment);
        // The activity hosts the pages, so the support fragment manager owns them. No offscreen
        // limit is set, so the pager's default limit applies.
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mViewPagerAdapter);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter(Arrays.asList(tabTitle), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is driven by the pager's scroll events, so the highlighted tab tracks the
        // visible page.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }


    /**
     * Only back_layout is bound here; a click on it finishes the activity.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }
}
