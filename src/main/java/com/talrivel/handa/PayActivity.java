package com.talrivel.handa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Payment screen for an order. Its views are bound by the checked-in PayActivity_ViewBinding.
 */
public class PayActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    ImageView paySuccess;
    TextView orderNumber;
    TextView coursePrice;
    TextView accoutMoney;
    TextView needPay;
    LinearLayout payOrderForm;
    TextView promptlyPay;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initComponent() {
        titleText.setText("支付");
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
            case R.id.promptly_pay:
                break;
        }
    }
}
