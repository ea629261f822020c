/*
 * A plain confirmation screen: it sets its title and closes when either the back control or its
 * main button is tapped.
 */
package com.talrivel.handa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Shown after a successful payment. Its views are bound by the checked-in
 * PaySuccessActivity_ViewBinding.
 */
public class PaySuccessActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView promptlyPay;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initComponent() {
        titleText.setText("支付成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * Click handler for the two views; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
            case R.id.promptly_pay:
                finish();
                break;
        }
    }
}
