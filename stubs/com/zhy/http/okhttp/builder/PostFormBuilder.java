// Stand-in for okhttputils (com.zhy.http.okhttp): POST builder; the params are sent form-encoded.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds only a form-encoded body; the library's PostFormBuilder can also add files and send them
 * multipart.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        final String u = url;
        final Map<String, String> p = params;
        return new RequestCall(() -> {
            HttpUrl parsed = u == null ? null : HttpUrl.parse(u);
            if (parsed == null) {
                throw new IllegalArgumentException("bad url: " + u);
            }
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                // A null value is left out of the form.
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            return new Request.Builder().url(parsed).post(form.build()).build();
        });
    }
}
