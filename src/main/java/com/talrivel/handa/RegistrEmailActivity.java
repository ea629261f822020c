/*
 * Registers an account by email: the user requests a code to the address, fills in the code and
 * the password twice, accepts the agreement and submits. The shared Registration helper validates
 * the fields, reports errors on the inline line and closes the screen once the server accepts.
 * Unlike the phone screen, no area is chosen and no userAreaId is sent.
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
 * Email registration screen. Its views are bound by the checked-in
 * RegistrEmailActivity_ViewBinding.
 */
public class RegistrEmailActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText userNameEdit;
    EditText codeEdit;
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
    private Registration registration;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr_email;
    }

    @Override
    protected void initComponent() {
        titleText.setText("邮箱注册");
        registration = new Registration(this, errorMessage, errorMessageLayout);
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
                // true picks the email route, so the code goes to the address in userNameEdit; an
                // empty field only shows the email prompt.
                registration.sendCode(getObtainCode, userNameEdit, true);
                break;
            case R.id.agreementText:
                Agreement.show(this, "user");
                break;
            case R.id.registerText:
                register();
                break;
        }
    }

    /**
     * Checks run in array order, so an empty email is reported before an empty code; the email is
     * trimmed but the password is sent as typed.
     */
    private void register() {
        if (registration.checked(new EditText[]{userNameEdit, codeEdit}, new String[]{"请输入邮箱", "请输入验证码"},
                passWordEdit, confirmPassWordEdit, checkBox)) {
            registration.send(OkHttpUtils.post().url(Address.REGISTER).addParams("email", userNameEdit.getText().toString().trim())
                    .addParams("code", codeEdit.getText().toString().trim()).addParams("password", passWordEdit.getText().toString()));
        }
    }
}
