/*
 * Deserializes the response body into a LevelListBean with Gson. Concrete subclasses receive the
 * parsed list bean or the request error.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class LevelListBeanEntityCallback extends Callback<LevelListBean> {
    @Override
    public LevelListBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, LevelListBean.class);
    }
}
