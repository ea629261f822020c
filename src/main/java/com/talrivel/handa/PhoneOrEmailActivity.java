package com.talrivel.handa;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Phone or email binding screen. Its views are bound by the checked-in
 * PhoneOrEmailActivity_ViewBinding.
 */
public class PhoneOrEmailActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView contentText;
    Button bindingButton;

    @Override
    protected int initContentView() {
        return R.layout.activity_phone_or_email;
    }

    @Override
    protected void initComponent() {
        titleText.setText("绑定");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.binding_button:
                break;
        }
    }
}
