/*
 * Collects a feedback text and an optional contact, and posts them with the stored user id to
 * OPINION_FEEDBACK. The submit button runs send, which checks the text before any request is made.
 * A successful reply shows the server's message and closes the screen.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Feedback form. Its views are bound by the checked-in OpinionFeedbackActivity_ViewBinding.
 */
public class OpinionFeedbackActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    EditText feedbackContent;
    EditText feedbackNumber;
    Button feedbackButton;

    @Override
    protected int initContentView() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    protected void initComponent() {
        titleText.setText("意见反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * Click handler for the back and submit buttons; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.feedback_button:
                send();
                break;
        }
    }

    /** Sends the feedback and the contact; an empty feedback is not sent. */
    private void send() {
        // The text is trimmed before the check, so input made only of spaces counts as empty and
        // is refused with a prompt.
        String content = feedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            IToast.show(this, "请输入您的意见或建议");
            return;
        }
        // The contact is sent trimmed and may be empty. The user id falls back to -1 when none is
        // stored.
        OkHttpUtils.post().url(Address.OPINION_FEEDBACK)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .addParams("content", content).addParams("contact", feedbackNumber.getText().toString().trim())
                .build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(OpinionFeedbackActivity.this, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // On failure the screen stays open with the typed text, so the user can send
                // again. A null reply gets a generic failure message.
                if (response != null && response.isSuccess()) {
                    IToast.show(OpinionFeedbackActivity.this, response.getMessage());
                    finish();
                } else {
                    IToast.show(OpinionFeedbackActivity.this, response == null ? "提交失败" : response.getMessage());
                }
            }
        });
    }
}
