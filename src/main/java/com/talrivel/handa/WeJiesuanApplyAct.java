package com.talrivel.handa;

import android.view.View;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Settlement application, opened from MeJieSuanAct with the amount as extra "price".
 */
public class WeJiesuanApplyAct extends BaseActivity {

    private TextView titleText;
    private TextView priceText;

    @Override
    protected int initContentView() {
        return R.layout.activity_we_jiesuan_apply;
    }

    @Override
    protected void initComponent() {
        titleText = (TextView) findViewById(R.id.title_text);
        priceText = (TextView) findViewById(R.id.we_jiesuan_price);
        titleText.setText("申请结算");
        priceText.setText(getIntent().getStringExtra("price"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
