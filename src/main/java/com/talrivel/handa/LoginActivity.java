/*
 * Logs in with an account and password posted to LOGIN. A successful reply stores the user id,
 * memTime, the saler flag and the display name in shared preferences, starts
 * CheckLoginLimitService and closes the screen. Every failure appears in the inline error layout
 * rather than a toast: empty fields, network errors, server messages and third-party sign-in. The
 * QQ, Weibo and WeChat buttons go through SignIn.authorize.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.signin.SignIn;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.service.CheckLoginLimitService;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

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
                // As on the reset screen, the account is trimmed but the password is not, so
                // spaces in the password are sent as typed.
                if (TextUtils.isEmpty(userNameEdit.getText().toString().trim())) {
                    showError("请输入账号");
                } else if (TextUtils.isEmpty(passWordEdit.getText().toString())) {
                    showError("请输入密码");
                } else {
                    // An earlier error is hidden before a new attempt, so it does not stay on
                    // screen while the request runs.
                    errorMessageLayout.setVisibility(View.GONE);
                    login(userNameEdit.getText().toString().trim(), passWordEdit.getText().toString());
                }
                break;
            case R.id.QQImage:
                signIn(SignIn.QQ, "QQ");
                break;
            case R.id.sinaImage:
                signIn(SignIn.SINA, "微博");
                break;
            case R.id.weixinImage:
                signIn(SignIn.WEIXIN, "微信");
                break;
        }
    }

    private void login(String userName, String password) {
        // Each showLoading is matched by a cancelLoading in both the error and the response
        // callbacks.
        showLoading(this);
        OkHttpUtils.post().url(Address.LOGIN).addParams("userName", userName).addParams("password", password)
                .build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                showError("网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                // A null reply and a failed reply both stop here. The message from the server is
                // shown when there is one.
                if (response == null || !response.isSuccess()) {
                    showError(response == null ? "登录失败" : response.getMessage());
                    return;
                }
                // What the other screens read: the user, the login time CheckLoginLimitService
                // sends back as cookieTime, and whether the user is a saler.
                EntityPublic user = response.getEntity();
                // MainActivity reads "userId" with -1 as its default and starts the login check at
                // launch only when it is above 0, so this key marks a logged-in user.
                SharedPreferencesUtils.setParam(LoginActivity.this, "userId", user.getId());
                SharedPreferencesUtils.setParam(LoginActivity.this, "memTime", user.getMemTime());
                SharedPreferencesUtils.setParam(LoginActivity.this, "isSaler", user.isSaler());
                SharedPreferencesUtils.setParam(LoginActivity.this, "userName", user.getShowname());
                // The service is started only after all four values are stored.
                CheckLoginLimitService.start(LoginActivity.this);
                finish();
            }
        });
    }

    /** No sign-in SDK is on this device: the stand-in answers that the sign-in is not available. */
    private void signIn(String platform, final String name) {
        SignIn.authorize(this, platform, new SignIn.Callback() {
            @Override
            public void onComplete(String openId) {
            }

            @Override
            public void onError(String message) {
                // The platform's display name is put into the message; for example, the WeChat
                // button shows "微信登录暂不可用".
                showError(name + "登录暂不可用");
            }
        });
    }

    /**
     * Error display shared by all login paths; the message stays visible until the next login
     * attempt that passes the field checks.
     */
    private void showError(String message) {
        errorMessage.setText(message);
        errorMessageLayout.setVisibility(View.VISIBLE);
    }
}
