/*
 * Reads the response body once and maps it with Gson onto a SubjectCourseTitleBean. That bean is
 * then handed to the subclass's result handler.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SubjectTitleEntityCallback extends Callback<SubjectCourseTitleBean> {

    @Override
    public SubjectCourseTitleBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, SubjectCourseTitleBean.class);
    }
}
