package com.talrivel.handa;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;

/**
 * What the registration screens share: their error line, the code request, the field checks and the
 * sending of the form.
 */
class Registration {

    private final Activity activity;
    private final TextView errorMessage;
    private final View errorMessageLayout;

    Registration(Activity activity, TextView errorMessage, View errorMessageLayout) {
        this.activity = activity;
        this.errorMessage = errorMessage;
        this.errorMessageLayout = errorMessageLayout;
    }

    /** An empty message hides the error line. */
    void showError(String message) {
        errorMessage.setText(message);
        errorMessageLayout.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Asks for a registration code to the field's mailbox (or phone), unless the field is empty. */
    void sendCode(TextView button, EditText field, boolean email) {
        String value = field.getText().toString().trim();
        VerifyCode.Answer answer = new VerifyCode.Answer() {
            @Override
            public void onAnswer(boolean success, String message) {
                showError(success ? "" : message);
            }
        };
        if (TextUtils.isEmpty(value)) {
            showError(email ? "请输入邮箱" : "请输入手机号");
        } else if (email) {
            VerifyCode.sendToEmail(button, value, "register", answer);
        } else {
            VerifyCode.sendToPhone(button, value, "register", answer);
        }
    }

    /**
     * Shows the first failed check: an empty field (fields[i], with messages[i]), an empty or unconfirmed
     * password, the agreement not ticked. True, with the error line hidden, when all pass.
     */
    boolean checked(EditText[] fields, String[] messages, EditText passWordEdit, EditText confirmPassWordEdit,
                    CheckBox checkBox) {
        for (int i = 0; i < fields.length; i++) {
            if (TextUtils.isEmpty(fields[i].getText().toString().trim())) {
                showError(messages[i]);
                return false;
            }
        }
        String password = passWordEdit.getText().toString();
        String message = TextUtils.isEmpty(password) ? "请输入密码"
                : !password.equals(confirmPassWordEdit.getText().toString()) ? "两次输入的密码不一致"
                : !checkBox.isChecked() ? "请阅读并同意用户协议" : "";
        showError(message);
        return message.isEmpty();
    }

    /** Sends the form; after registering, back to the login screen. */
    void send(PostFormBuilder form) {
        form.build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError("网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response != null && response.isSuccess()) {
                    IToast.show(activity, "注册成功，请登录");
                    activity.finish();
                } else {
                    showError(response == null ? "注册失败" : response.getMessage());
                }
            }
        });
    }
}
