/*
 * Sends a verification code. A phone code needs two requests: GET_SGIN returns a signature, which
 * is then sent as "sgin" with the GET_PHONE_CODE request. A mail code is one request. Both paths
 * end in Sent, which starts the button's countdown on success and reports to the caller's Answer,
 * so each send reports once unless a response throws.
 */
package com.talrivel.handa;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.PublicStringEntity;
import com.talrivel.entity.PublicStringEntityCallback;
import com.talrivel.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Asks the server to send a code to a phone (signed first with GET_SGIN, as PromoteActivity does)
 * or to a mailbox; once sent, the button that asked counts down 60 seconds.
 */
class VerifyCode {

    /**
     * Called with false and a message on a network error or a refusal; called with true and the
     * server's message on success.
     */
    interface Answer {
        void onAnswer(boolean success, String message);
    }

    static void sendToPhone(final TextView button, final String mobile, final String sendType, final Answer answer) {
        OkHttpUtils.post().url(Address.GET_SGIN).addParams("mobileType", "Android").addParams("mobile", mobile)
                .build().execute(new PublicStringEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answer.onAnswer(false, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicStringEntity response, int id) {
                // A failed signing stops here, and the code request is never sent.
                if (response == null || !response.isSuccess()) {
                    answer.onAnswer(false, response == null ? "获取验证码失败" : response.getMessage());
                    return;
                }
                OkHttpUtils.post().url(Address.GET_PHONE_CODE).addParams("sendType", sendType).addParams("mobile", mobile)
                        .addParams("mobileType", "Android").addParams("sgin", response.getEntity())
                        .build().execute(new Sent(button, answer));
            }
        });
    }

    static void sendToEmail(TextView button, String email, String sendType, Answer answer) {
        OkHttpUtils.post().url(Address.GET_EMAIL_CODE).addParams("sendType", sendType).addParams("email", email)
                .build().execute(new Sent(button, answer));
    }

    /**
     * Last step of both paths: it turns the code request's outcome into countDown plus a single
     * Answer call.
     */
    private static class Sent extends PublicEntityCallback {
        private final TextView button;
        private final Answer answer;

        Sent(TextView button, Answer answer) {
            this.button = button;
            this.answer = answer;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            answer.onAnswer(false, "网络错误，请稍后再试");
        }

        @Override
        public void onResponse(PublicEntity response, int id) {
            // The countdown starts before the caller hears of the success.
            if (response != null && response.isSuccess()) {
                countDown(button);
            }
            // On either outcome the server's message is passed on; fixed text is used only when
            // there is no response.
            answer.onAnswer(response != null && response.isSuccess(), response == null ? "获取验证码失败" : response.getMessage());
        }
    }

    private static void countDown(final TextView button) {
        // Kept so onFinish can restore the original label.
        final CharSequence label = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down by integer division: 42500 ms shows "42s".
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // After 60 seconds the button can be tapped again and shows its original label.
                button.setEnabled(true);
                button.setText(label);
            }
        }.start();
    }
}
