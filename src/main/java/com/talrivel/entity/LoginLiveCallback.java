/*
 * Reads the body once and deserializes it with Gson into a LoginLiveBean. That bean is then handed
 * to the subclass's result handler.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class LoginLiveCallback extends Callback<LoginLiveBean>{
    @Override
    public LoginLiveBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string,LoginLiveBean.class);
    }
}
