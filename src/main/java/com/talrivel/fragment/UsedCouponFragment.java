package com.talrivel.fragment;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

/**
 * Coupons the user has used (or, given the argument "status" 3, the expired ones). Its views are
 * bound by the checked-in UsedCouponFragment_ViewBinding.
 */
public class UsedCouponFragment extends BaseFragment {

    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.fragment_used_coupon;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {
        new CouponList(getActivity(), swipeToLoadLayout, recordListView, nullLayout, 1, getArguments() == null ? 2 : getArguments().getInt("status")).load();
    }

    @Override
    protected void addListener() {

    }
}
