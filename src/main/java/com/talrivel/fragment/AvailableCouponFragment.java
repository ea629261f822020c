/*
 * Shows the usable coupons by handing its swipe layout, list and empty view to a CouponList with
 * type 1 and status 1 and loading it; from then on CouponList handles refreshing.
 */
package com.talrivel.fragment;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

/**
 * Coupons the user can still use. Its views are bound by the checked-in
 * AvailableCouponFragment_ViewBinding.
 */
public class AvailableCouponFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    NoScrollListView listView;
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.fragment_available_coupon;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {
        // A new CouponList is built on each initData call. Its constructor sets the list's
        // adapter, empty view and refresh listener, and load() sends the first request.
        new CouponList(getActivity(), swipeToLoadLayout, listView, nullLayout, 1, 1).load();
    }

    @Override
    protected void addListener() {

    }
}
