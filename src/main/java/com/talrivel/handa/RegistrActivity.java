package com.talrivel.handa;

import android.content.Intent;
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
 * Phone registration screen. Its views are bound by the checked-in RegistrActivity_ViewBinding.
 */
public class RegistrActivity extends BaseActivity {

    private static final int REQUEST_ADDRESS = 1;

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText userNameEdit;
    EditText emailEdit;
    TextView getObtainCode;
    View email_line;
    LinearLayout moblieCodeLayout;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    CheckBox checkBox;
    TextView agreementText;
    TextView registerText;
    LinearLayout select_address;
    TextView address_name;
    TextView address_tv;
    private int addressId;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr;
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
            case R.id.select_address:
                startActivityForResult(new Intent(this, RegistAddressAct.class), REQUEST_ADDRESS);
                break;
            case R.id.get_obtain_code:
                String mobile = userNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showError("请输入手机号");
                } else {
                    VerifyCode.sendToPhone(getObtainCode, mobile, "register", new VerifyCode.Answer() {
                        @Override
                        public void onAnswer(boolean success, String message) {
                            showError(success ? "" : message);
                        }
                    });
                }
                break;
            case R.id.check_box:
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
        String mobile = userNameEdit.getText().toString().trim();
        String code = emailEdit.getText().toString().trim();
        String password = passWordEdit.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showError("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showError("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showError("请输入密码");
        } else if (!password.equals(confirmPassWordEdit.getText().toString())) {
            showError("两次输入的密码不一致");
        } else if (!checkBox.isChecked()) {
            showError("请阅读并同意用户协议");
        } else {
            showError("");
            OkHttpUtils.post().url(Address.REGISTER).addParams("mobile", mobile).addParams("code", code)
                    .addParams("password", password).addParams("userAreaId", addressId == 0 ? "" : String.valueOf(addressId))
                    .build().execute(new Registered());
        }
    }

    /** An empty message hides the error line. */
    private void showError(String message) {
        errorMessage.setText(message);
        errorMessageLayout.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** After registering, back to the login screen that opened this one. */
    private class Registered extends PublicEntityCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            showError("网络错误，请稍后再试");
        }

        @Override
        public void onResponse(PublicEntity response, int id) {
            if (response != null && response.isSuccess()) {
                IToast.show(RegistrActivity.this, "注册成功，请登录");
                finish();
            } else {
                showError(response == null ? "注册失败" : response.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegistAddressAct answers with result code 1 and the chosen area.
        if (requestCode == REQUEST_ADDRESS && resultCode == 1 && data != null) {
            addressId = data.getIntExtra("addressId", 0);
            address_name.setText(data.getStringExtra("addressName"));
        }
    }
}
