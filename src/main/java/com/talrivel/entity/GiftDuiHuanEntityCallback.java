/*
 * Reads the OkHttp response body as a string and maps it with Gson onto a GiftDuiHuanEntity.
 * Subclasses still supply the result and error handlers that the Callback base requires.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class GiftDuiHuanEntityCallback extends Callback<GiftDuiHuanEntity> {
    @Override
    public GiftDuiHuanEntity parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, GiftDuiHuanEntity.class);
    }
}
