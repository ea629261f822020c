package com.talrivel.handa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Email registration screen. Its views are bound by the checked-in
 * RegistrEmailActivity_ViewBinding.
 */
public class RegistrEmailActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText userNameEdit;
    EditText emailEdit;
    TextView getObtainCode;
    LinearLayout moblieCodeLayout;
    View emailLine;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    CheckBox checkBox;
    TextView agreementText;
    TextView registerText;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr_email;
    }

    @Override
    protected void initComponent() {
        titleText.setText("邮箱注册");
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
            case R.id.get_obtain_code:
            case R.id.agreementText:
            case R.id.registerText:
                break;
        }
    }
}
