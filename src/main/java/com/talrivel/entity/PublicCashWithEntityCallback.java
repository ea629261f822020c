/*
 * Maps the response body with Gson onto a PublicCashWithEntity. Unlike the other callbacks, its
 * parse method declares the broader Exception.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class PublicCashWithEntityCallback extends Callback<PublicCashWithEntity> {

    @Override
    public PublicCashWithEntity parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();

        return new Gson().fromJson(string, PublicCashWithEntity.class);
    }
}
