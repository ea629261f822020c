package com.talrivel.fragment;

import android.support.v4.app.Fragment;

import com.talrivel.handa.R;

/**
 * Coupons of the user, in tabs: available, used and expired.
 * Its views are bound by the checked-in CouponFragment_ViewBinding.
 */
public class CouponFragment extends CouponTabsFragment {

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon;
    }

    @Override
    Fragment available() {
        return new AvailableCouponFragment();
    }

    @Override
    Fragment used() {
        return new UsedCouponFragment();
    }
}
