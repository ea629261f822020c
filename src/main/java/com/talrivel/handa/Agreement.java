/*
 * Fetches one agreement text with a GET carrying the given type and shows its name and content in
 * a dialog, or a toast when the request or the server fails.
 */
package com.talrivel.handa;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Shows the server's text of the user agreement ("user") or the privacy policy ("privacy").
 */
class Agreement {

    static void show(final Activity activity, String type) {
        OkHttpUtils.get().url(Address.AGREEMENT).addParams("type", type).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(activity, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // A null reply and a failed one both end in a toast; only the failed one carries
                // the server's message.
                if (response == null || !response.isSuccess()) {
                    IToast.show(activity, response == null ? "加载失败" : response.getMessage());
                } else if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle(response.getEntity().getName())
                            .setMessage(response.getEntity().getContent())
                            .setPositiveButton("我知道了", null)
                            .show();
                }
            }
        });
    }
}
