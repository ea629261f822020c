/*
 * Shows the usable vouchers by handing its swipe layout, list and empty view to a CouponList with
 * type 2 and status 1 and loading it; from then on CouponList handles refreshing.
 */
package com.talrivel.fragment;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

/**
 * Vouchers the user can still use. Its views are bound by the checked-in
 * AvailableVoucherFragment_ViewBinding.
 */
public class AvailableVoucherFragment extends BaseFragment {

    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.fragment_available_voucher;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {
        // This matches the coupon fragment except for type 2, which asks the server for vouchers
        // instead of coupons.
        new CouponList(getActivity(), swipeToLoadLayout, recordListView, nullLayout, 2, 1).load();
    }

    @Override
    protected void addListener() {

    }
}
