/*
 * Maps the full response body onto a GiftBean with Gson. Concrete subclasses handle the parsed
 * result and any request errors.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class GiftListEntityCallback extends Callback<GiftBean> {
    @Override
    public GiftBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, GiftBean.class);
    }
}
