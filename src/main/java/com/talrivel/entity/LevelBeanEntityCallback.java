/*
 * Reads the response body and deserializes it with Gson into a LevelBean. That bean is then passed
 * to the subclass's response handler.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class LevelBeanEntityCallback extends Callback<LevelBean> {
    @Override
    public LevelBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string,LevelBean.class);
    }
}
