/*
 * Reads the body once as a string and converts it with Gson into a GoldBean, which is then given
 * to the subclass's result handler.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class GoldEntityCallback extends Callback<GoldBean> {
    @Override
    public GoldBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, GoldBean.class);
    }
}
