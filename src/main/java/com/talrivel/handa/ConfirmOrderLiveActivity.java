package com.talrivel.handa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Order confirmation for a live course, opened with the live entity as extra "publicEntity".
 * Its views are bound by the checked-in ConfirmOrderLiveActivity_ViewBinding.
 */
public class ConfirmOrderLiveActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    ImageView courseImage;
    TextView courseName;
    TextView playNum;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
    ImageView wxpaySelect;
    LinearLayout wxpayLayout;
    TextView Payment;
    TextView zongPrice;
    LinearLayout total;
    TextView couponText;
    LinearLayout couponLayout;
    TextView realityPrice;
    TextView submitOrder;
    View viewPay;
    View viewOne;
    LinearLayout couponCancel;
    RelativeLayout couponZongLayout;
    View viewTwo;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order_live;
    }

    @Override
    protected void initComponent() {
        titleText.setText("确认订单");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.alipay_layout:
                selectPay(true);
                break;
            case R.id.wxpay_layout:
                selectPay(false);
                break;
            case R.id.coupon_layout:
            case R.id.submitOrder:
                break;
        }
    }

    /**
     * Marks Alipay or WeChat Pay as the chosen way to pay.
     */
    private void selectPay(boolean alipay) {
        alipaySelect.setBackgroundResource(alipay ? R.color.color_main : R.color.color_c8);
        wxpaySelect.setBackgroundResource(alipay ? R.color.color_c8 : R.color.color_main);
    }
}
