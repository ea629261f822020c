/*
 * Registers an account that needs both a phone number and an email address, each confirmed by its
 * own code. Each of the two code buttons hands its own field to the shared Registration helper.
 * The same helper validates all four fields plus the password and agreement, sends the single
 * REGISTER request carrying both codes, and closes the screen on success.
 */
package com.talrivel.handa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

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
    private Registration registration;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr_phone_email;
    }

    @Override
    protected void initComponent() {
        titleText.setText("注册");
        registration = new Registration(this, errorMessage, errorMessageLayout);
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
                // The email button sends to emailEdit's address through the email route,
                // independent of the phone code flow.
                registration.sendCode(getObtainEmailcode, emailEdit, true);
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
                // false selects the SMS route for the number in phoneEdit; the phone and email
                // codes can be requested in either order.
                registration.sendCode(getObtainPhonecode, phoneEdit, false);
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
        // The four fields are checked in the order given, each with the message at the same index,
        // so the two arrays must stay the same length and aligned. With both the phone and the
        // email empty, only the phone prompt appears.
        if (registration.checked(new EditText[]{phoneEdit, moblieCodeEdit, emailEdit, emailCodeEdit},
                new String[]{"请输入手机号", "请输入手机验证码", "请输入邮箱", "请输入邮箱验证码"},
                passWordEdit, confirmPassWordEdit, checkBox)) {
            // The SMS code goes out as code, the same name the phone-only screen uses, and the
            // email code as emailCode.
            registration.send(OkHttpUtils.post().url(Address.REGISTER).addParams("mobile", phoneEdit.getText().toString().trim())
                    .addParams("code", moblieCodeEdit.getText().toString().trim())
                    .addParams("email", emailEdit.getText().toString().trim())
                    .addParams("emailCode", emailCodeEdit.getText().toString().trim())
                    .addParams("password", passWordEdit.getText().toString()));
        }
    }
}
