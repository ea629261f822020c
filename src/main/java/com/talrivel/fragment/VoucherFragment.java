package com.talrivel.fragment;

import android.support.v4.app.Fragment;

import com.talrivel.handa.R;

/**
 * Vouchers of the user, in tabs: available, used and expired.
 * Its views are bound by the checked-in VoucherFragment_ViewBinding.
 */
public class VoucherFragment extends CouponTabsFragment {

    @Override
    protected int initContentView() {
        return R.layout.fragment_voucher;
    }

    @Override
    Fragment available() {
        return new AvailableVoucherFragment();
    }

    @Override
    Fragment used() {
        return new UsedVoucherFragment();
    }
}
