/*
 * Converts the raw response text into a GoldRecordBean with Gson. Subclasses decide what to do
 * with the record data or a failure.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class GoldRecordEntityCallback extends Callback<GoldRecordBean> {
    @Override
    public GoldRecordBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string,GoldRecordBean.class);
    }
}
