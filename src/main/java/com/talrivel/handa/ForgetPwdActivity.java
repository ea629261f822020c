/*
 * Resets a forgotten password in two steps. First a verification code is requested: it goes to an
 * email address when the account contains "@" and to a phone number otherwise. Then modify checks
 * the form and posts the account, code and new password to UPDATE_PASSWORD. Success shows a toast
 * and closes the screen, and any failure is shown as a toast.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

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
                // The account is trimmed here and in modify, so the code is sent to the same
                // account that is later submitted.
                String userName = userNameEdit.getText().toString().trim();
                // One callback serves both the email and the phone branches, and it shows the
                // server's message whether or not the send succeeded.
                VerifyCode.Answer answer = new VerifyCode.Answer() {
                    @Override
                    public void onAnswer(boolean success, String message) {
                        IToast.show(ForgetPwdActivity.this, message);
                    }
                };
                if (TextUtils.isEmpty(userName)) {
                    IToast.show(this, "请输入手机号或邮箱");
                } else if (userName.contains("@")) {
                    VerifyCode.sendToEmail(getObtainCode, userName, "forget", answer);
                } else {
                    VerifyCode.sendToPhone(getObtainCode, userName, "forget", answer);
                }
                break;
            case R.id.config_modify:
                modify();
                break;
        }
    }

    private void modify() {
        String userName = userNameEdit.getText().toString().trim();
        String code = verificationCodeEdit.getText().toString().trim();
        // The password is not trimmed, unlike the account and the code, so leading or trailing
        // spaces are part of it and of the confirmation check.
        String password = passWordEdit.getText().toString();
        // The checks run in order and only the first failure is shown; no request is sent until
        // all of them pass.
        if (TextUtils.isEmpty(userName)) {
            IToast.show(this, "请输入手机号或邮箱");
        } else if (TextUtils.isEmpty(code)) {
            IToast.show(this, "请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            IToast.show(this, "请输入新密码");
        } else if (!password.equals(confirmPassWordEdit.getText().toString())) {
            IToast.show(this, "两次输入的密码不一致");
        } else {
            OkHttpUtils.post().url(Address.UPDATE_PASSWORD).addParams("userName", userName).addParams("code", code)
                    .addParams("password", password).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    IToast.show(ForgetPwdActivity.this, "网络错误，请稍后再试");
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    // A null reply is treated as a failure and shows the generic "修改失败" message.
                    if (response != null && response.isSuccess()) {
                        IToast.show(ForgetPwdActivity.this, "密码修改成功");
                        // Closing on success returns the user to the screen that opened this one,
                        // such as the login screen.
                        finish();
                    } else {
                        IToast.show(ForgetPwdActivity.this, response == null ? "修改失败" : response.getMessage());
                    }
                }
            });
        }
    }
}
