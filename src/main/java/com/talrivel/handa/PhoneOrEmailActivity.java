/*
 * Lets the user bind a phone number or an email address to their account. initComponent fixes the
 * mode from the intent and initData fills in the current value. A tap on the binding button posts
 * the trimmed text with the stored user id, and the screen closes once the server reports success.
 */
package com.talrivel.handa;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Binds a phone number (extra "type" = "mobile") or an email ("email"); content_text holds the
 * address, starting from the bound one (extra "value"). Its views are bound by the checked-in
 * PhoneOrEmailActivity_ViewBinding.
 */
public class PhoneOrEmailActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView contentText;
    Button bindingButton;

    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_phone_or_email;
    }

    @Override
    protected void initComponent() {
        // Any type extra other than "email", including a missing one, falls back to "mobile", so
        // type is always one of the two request parameter names used in bind().
        type = "email".equals(getIntent().getStringExtra("type")) ? "email" : "mobile";
        titleText.setText("email".equals(type) ? "绑定邮箱" : "绑定手机");
        contentText.setHint("email".equals(type) ? "请输入邮箱" : "请输入手机号");
    }

    @Override
    protected void initData() {
        // The field starts from the value passed in, so the user edits the existing address rather
        // than typing it from scratch.
        contentText.setText(getIntent().getStringExtra("value"));
    }

    @Override
    protected void addListener() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.binding_button:
                bind();
                break;
        }
    }

    /**
     * The parameter name is the mode itself, so an email bind sends email=... and a phone bind
     * sends mobile=...; with no stored userId the default -1 goes out as "-1".
     */
    private void bind() {
        OkHttpUtils.post().url(Address.BIND_PHONE_EMAIL)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .addParams(type, contentText.getText().toString().trim()).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(PhoneOrEmailActivity.this, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // Only a non-null, successful response closes the screen; otherwise the server's
                // message is shown, or a generic failure when there is no body, and the user can
                // try again.
                if (response != null && response.isSuccess()) {
                    IToast.show(PhoneOrEmailActivity.this, "绑定成功");
                    finish();
                } else {
                    IToast.show(PhoneOrEmailActivity.this, response == null ? "绑定失败" : response.getMessage());
                }
            }
        });
    }
}
