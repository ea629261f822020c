package com.talrivel.handa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Registration with both phone and email. Its views are bound by the checked-in
 * RegistrPhoneEmailActivity_ViewBinding.
 */
public class RegistrPhoneEmailActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText phoneEdit;
    EditText moblieCodeEdit;
    TextView getObtainPhonecode;
    LinearLayout moblieCodeLayout;
    View phoneCodeLine;
    EditText emailEdit;
    EditText emailCodeEdit;
    TextView getObtainEmailcode;
    LinearLayout emailCodeLayout;
    View emailCodeLine;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    CheckBox checkBox;
    TextView agreementText;
    TextView registerText;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr_phone_email;
    }

    @Override
    protected void initComponent() {
        titleText.setText("注册");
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
            case R.id.goto_login:
                finish();
                break;
            case R.id.get_obtain_phonecode:
            case R.id.agreementText:
            case R.id.registerText:
                break;
        }
    }
}
