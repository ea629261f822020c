/*
 * Parses the response body as a BaseBean envelope with Gson and returns only its entity part,
 * typed as a user integral gift list bean.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class GiftEntityCallback extends Callback<GiftBean.EntityBean.UserIntegralGiftListBean> {

    @Override
    public GiftBean.EntityBean.UserIntegralGiftListBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // The whole envelope is parsed first, and only its entity field is passed on to the
        // subclass.
        BaseBean bean =new Gson().fromJson(string,BaseBean.class);
        return (GiftBean.EntityBean.UserIntegralGiftListBean) bean.getEntity();
    }
}
