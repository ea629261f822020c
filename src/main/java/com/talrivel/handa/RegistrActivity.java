/*
 * Registers an account by phone number: the user may pick an area in RegistAddressAct, requests an
 * SMS code, and submits phone, code, password and area. The shared Registration helper does the
 * field checks, shows errors in the inline error line and closes the screen on success.
 * initComponent must run before any click is handled, since every branch that validates or sends
 * goes through the registration object it creates.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Phone registration screen. Its views are bound by the checked-in RegistrActivity_ViewBinding.
 */
public class RegistrActivity extends BaseActivity {

    /**
     * Request code for the area picker; onActivityResult only accepts results tagged with it.
     */
    private static final int REQUEST_ADDRESS = 1;

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText userNameEdit;
    EditText codeEdit;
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
    /**
     * Id of the chosen area; 0 means none was picked and is sent as an empty userAreaId.
     */
    private int addressId;
    private Registration registration;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr;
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

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
            // Going to login and going back both just finish this screen.
            case R.id.goto_login:
                finish();
                break;
            case R.id.select_address:
                startActivityForResult(new Intent(this, RegistAddressAct.class), REQUEST_ADDRESS);
                break;
            case R.id.get_obtain_code:
                registration.sendCode(getObtainCode, userNameEdit, false);
                break;
            // Ticking the box needs no action here; the checks read its state when the form is
            // submitted.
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

    /**
     * Submits only when every check passes, in this order: phone, code, then password,
     * confirmation and agreement, with the first failure shown. The password is sent as typed,
     * while the phone and code are trimmed.
     */
    private void register() {
        if (registration.checked(new EditText[]{userNameEdit, codeEdit}, new String[]{"请输入手机号", "请输入验证码"},
                passWordEdit, confirmPassWordEdit, checkBox)) {
            registration.send(OkHttpUtils.post().url(Address.REGISTER).addParams("mobile", userNameEdit.getText().toString().trim())
                    .addParams("code", codeEdit.getText().toString().trim()).addParams("password", passWordEdit.getText().toString())
                    .addParams("userAreaId", addressId == 0 ? "" : String.valueOf(addressId)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegistAddressAct answers with result code 1 and the chosen area.
        if (requestCode == REQUEST_ADDRESS && resultCode == 1 && data != null) {
            // A result without addressId resets the id to 0, so no area is sent.
            addressId = data.getIntExtra("addressId", 0);
            address_name.setText(data.getStringExtra("addressName"));
        }
    }
}
