/*
 * Reads the body as a string and maps it with Gson onto an AreaBean, which concrete subclasses
 * receive as the result.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ListAreaBeanCallback extends Callback<AreaBean> {
    @Override
    public AreaBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string,AreaBean.class);
    }
}
