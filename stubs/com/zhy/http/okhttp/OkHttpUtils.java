// Stand-in for okhttputils (com.zhy.http.okhttp): the entry point the app calls as
// OkHttpUtils.get()/post().url(..).params(map).addParams(k, v).build().execute(callback).
// One shared okhttp3 OkHttpClient runs every call on okhttp's own thread pool; parsing happens on
// that background thread and the callback's answers are posted to the main thread.
// For tests: getPendingCount() is the number of requests started with execute() whose
// onResponse/onError and onAfter have not yet run on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils sInstance;
    private static final AtomicInteger sPending = new AtomicInteger();

    private final OkHttpClient mOkHttpClient;
    private final Handler mMainHandler;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    /** Requests started and not yet fully answered (answer and onAfter run on the main thread). */
    public static int getPendingCount() {
        return sPending.get();
    }

    /** Used by RequestCall. */
    public static void requestStarted() {
        sPending.incrementAndGet();
    }

    /** Used by RequestCall. */
    public static void requestFinished() {
        sPending.decrementAndGet();
    }
}
