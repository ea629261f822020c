// Stand-in for okhttputils (com.zhy.http.okhttp): GET builder; the params go into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        final String u = url;
        final Map<String, String> p = params;
        return new RequestCall(() -> {
            HttpUrl parsed = u == null ? null : HttpUrl.parse(u);
            if (parsed == null) {
                throw new IllegalArgumentException("bad url: " + u);
            }
            HttpUrl.Builder b = parsed.newBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                // A null value is left out of the query.
                if (e.getKey() != null && e.getValue() != null) {
                    b.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            return new Request.Builder().url(b.build()).get().build();
        });
    }
}
