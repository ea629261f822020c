package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Login screen. Its views are bound by the checked-in LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView emailText;
    LinearLayout rightLayout;
    LinearLayout gotoRegister;
    EditText userNameEdit;
    View userNameLine;
    EditText passWordEdit;
    View passWordLine;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    TextView forgetPass;
    TextView loginText;
    ImageView QQImage;
    ImageView sinaImage;
    ImageView weixinImage;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initComponent() {
        titleText.setText("登录");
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
            case R.id.forget_pass:
                openActivity(ForgetPwdActivity.class);
                break;
            case R.id.loginText:
                // Only the input is checked here; the login request itself is not made yet.
                if (TextUtils.isEmpty(userNameEdit.getText().toString().trim())) {
                    showError("请输入账号");
                } else if (TextUtils.isEmpty(passWordEdit.getText().toString())) {
                    showError("请输入密码");
                } else {
                    errorMessageLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.QQImage:
            case R.id.sinaImage:
            case R.id.weixinImage:
                break;
        }
    }

    private void showError(String message) {
        errorMessage.setText(message);
        errorMessageLayout.setVisibility(View.VISIBLE);
    }
}
