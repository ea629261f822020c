/*
 * Switches between coupons and vouchers under two title tabs. showTab colours the active tab's
 * text white and the other color_c8. It then replaces whatever is in lin_pager with a new instance
 * of that tab's fragment.
 */
package com.talrivel.handa;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.fragment.CouponFragment;
import com.talrivel.fragment.VoucherFragment;

/**
 * Coupons and vouchers: the two title tabs swap CouponFragment and VoucherFragment in lin_pager.
 * Its views are bound by the checked-in DiscontActivity_ViewBinding.
 */
public class DiscontActivity extends BaseActivity {

    LinearLayout backLayout;
    RelativeLayout voucherLayout;
    RelativeLayout couponLayout;
    TextView voucherText;
    TextView couponText;
    LinearLayout titleCouponLayout;
    FrameLayout lin_pager;

    @Override
    protected int initContentView() {
        return R.layout.activity_discont;
    }

    @Override
    protected void initComponent() {
        // The coupon tab is the one shown first.
        showTab(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * Tapping the tab that is already active still builds and swaps in a fresh fragment.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.coupon_layout:
                showTab(true);
                break;
            case R.id.voucher_layout:
                showTab(false);
                break;
        }
    }

    private void showTab(boolean coupon) {
        couponText.setTextColor(getResources().getColor(coupon ? R.color.white : R.color.color_c8));
        voucherText.setTextColor(getResources().getColor(coupon ? R.color.color_c8 : R.color.white));
        // A new fragment is made on every switch and replace drops the old one, so a tab's state
        // is not kept between switches.
        Fragment fragment = coupon ? new CouponFragment() : new VoucherFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.lin_pager, fragment).commit();
    }
}
