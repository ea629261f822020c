// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall): what build() returns;
// execute(callback) enqueues the request on the shared OkHttpClient and answers on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Enqueues once and answers on the main thread. Unlike the library's RequestCall, it has no
 * timeouts, no cancel() and no synchronous execute(), and there is no onBefore or inProgress step.
 */
public class RequestCall {

    /** Makes the okhttp Request; may throw for a bad url (reported through onError). */
    public interface RequestFactory {
        Request create();
    }

    private final RequestFactory mFactory;

    public RequestCall(RequestFactory factory) {
        mFactory = factory;
    }

    public <T> void execute(final Callback<T> callback) {
        // This is fixed at 0 here, whereas the library passes the id set with its builder's id().
        final int id = 0;
        OkHttpUtils.requestStarted();
        Request request;
        try {
            request = mFactory.create();
        } catch (final RuntimeException e) {
            deliver(callback, null, e, null, false, id);
            return;
        }
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, e, null, false, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, call, new IOException("HTTP " + response.code() + " for " + call.request().url()), null, false, id);
                        return;
                    }
                    T result = callback == null ? null : callback.parseNetworkResponse(response, id);
                    deliver(callback, call, null, result, true, id);
                } catch (Exception e) {
                    deliver(callback, call, e, null, false, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Call call, final Exception e,
                                    final T result, final boolean ok, final int id) {
        OkHttpUtils.getInstance().getMainHandler().post(() -> {
            try {
                if (callback != null) {
                    if (ok) {
                        callback.onResponse(result, id);
                    } else {
                        callback.onError(call, e, id);
                    }
                    callback.onAfter(id);
                }
            } finally {
                OkHttpUtils.requestFinished();
            }
        });
    }
}
