package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PublicLiveEntityCallback extends Callback<LiveEntity> {

    @Override
    public LiveEntity parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once.
        String string = response.body().string();
        // An empty body gives null; unknown keys are skipped.
        return new Gson().fromJson(string, LiveEntity.class);
    }
}
