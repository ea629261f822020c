// Stand-in for okhttputils (com.zhy.http.okhttp.callback.Callback): what the app's callbacks
// override. parseNetworkResponse runs on okhttp's background thread; onResponse / onError and
// then onAfter run on the main thread. id is the request id (always 0 here: the app sets none).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }
}
