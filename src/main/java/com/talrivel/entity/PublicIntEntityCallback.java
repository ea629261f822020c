/*
 * Reads the response text and converts it with Gson into a PublicIntEntity. Subclasses then handle
 * the parsed entity or the failure.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PublicIntEntityCallback extends Callback<PublicIntEntity> {

    @Override
    public PublicIntEntity parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();

        return new Gson().fromJson(string, PublicIntEntity.class);
    }
}
