/*
 * Converts the raw response string into a SubjectCourseBean with Gson. The subclass then gets that
 * bean or the request error to handle.
 */
package com.talrivel.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SubjectCourseEntityCallback extends Callback<SubjectCourseBean> {
    @Override
    public SubjectCourseBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string,SubjectCourseBean.class);
    }
}
