/*
 * Deserializes the response body into a SubjectBean with Gson. Concrete subclasses receive it in
 * their response handler.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SubjectByParentIdEntityCallback extends Callback<SubjectBean> {
    @Override
    public SubjectBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string,SubjectBean.class);
    }
}
