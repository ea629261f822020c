package com.talrivel.handa;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Password reset screen. Its views are bound by the checked-in ForgetPwdActivity_ViewBinding.
 */
public class ForgetPwdActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoRegister;
    EditText userNameEdit;
    EditText verificationCodeEdit;
    TextView getObtainCode;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    View confirmPassWordLine;
    TextView configModify;

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initComponent() {
        titleText.setText("找回密码");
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
            case R.id.goto_register:
                openActivity(RegistrActivity.class);
                break;
            case R.id.get_obtain_code:
            case R.id.config_modify:
                break;
        }
    }
}
