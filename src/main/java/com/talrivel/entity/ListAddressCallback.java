/*
 * Turns the response text into a ListAddressBean using Gson. Subclasses then consume the address
 * list result or handle the error.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ListAddressCallback extends Callback<ListAddressBean> {

    @Override
    public ListAddressBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string,ListAddressBean.class);
    }
}
