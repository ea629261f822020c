package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
        // The binding gives the email code button no click of its own.
        getObtainEmailcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailEdit.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showError("请输入邮箱");
                } else {
                    VerifyCode.sendToEmail(getObtainEmailcode, email, "register", codeAnswer);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
            case R.id.goto_login:
                finish();
                break;
            case R.id.get_obtain_phonecode:
                String mobile = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showError("请输入手机号");
                } else {
                    VerifyCode.sendToPhone(getObtainPhonecode, mobile, "register", codeAnswer);
                }
                break;
            case R.id.agreementText:
                Agreement.show(this, "user");
                break;
            case R.id.registerText:
                register();
                break;
        }
    }

    private void register() {
        String mobile = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String password = passWordEdit.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showError("请输入手机号");
        } else if (TextUtils.isEmpty(moblieCodeEdit.getText().toString().trim())) {
            showError("请输入手机验证码");
        } else if (TextUtils.isEmpty(email)) {
            showError("请输入邮箱");
        } else if (TextUtils.isEmpty(emailCodeEdit.getText().toString().trim())) {
            showError("请输入邮箱验证码");
        } else if (TextUtils.isEmpty(password)) {
            showError("请输入密码");
        } else if (!password.equals(confirmPassWordEdit.getText().toString())) {
            showError("两次输入的密码不一致");
        } else if (!checkBox.isChecked()) {
            showError("请阅读并同意用户协议");
        } else {
            showError("");
            OkHttpUtils.post().url(Address.REGISTER).addParams("mobile", mobile)
                    .addParams("code", moblieCodeEdit.getText().toString().trim()).addParams("email", email)
                    .addParams("emailCode", emailCodeEdit.getText().toString().trim())
                    .addParams("password", password).build().execute(new Registered());
        }
    }

    /** An empty message hides the error line. */
    private void showError(String message) {
        errorMessage.setText(message);
        errorMessageLayout.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    private final VerifyCode.Answer codeAnswer = new VerifyCode.Answer() {
        @Override
        public void onAnswer(boolean success, String message) {
            showError(success ? "" : message);
        }
    };

    /** After registering, back to the login screen. */
    private class Registered extends PublicEntityCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            showError("网络错误，请稍后再试");
        }

        @Override
        public void onResponse(PublicEntity response, int id) {
            if (response != null && response.isSuccess()) {
                IToast.show(RegistrPhoneEmailActivity.this, "注册成功，请登录");
                finish();
            } else {
                showError(response == null ? "注册失败" : response.getMessage());
            }
        }
    }
}
