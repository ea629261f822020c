// Stand-in for a third-party sign-in SDK (QQ, Weibo, WeChat): a sign-in service is not rebuilt and
// none is on this device, so every request is answered, at once, that the sign-in is not available.
package com.signin;

import android.content.Context;

public class SignIn {

    public static final String QQ = "QQ";
    public static final String SINA = "SINA";
    public static final String WEIXIN = "WEIXIN";

    public interface Callback {
        void onComplete(String openId);

        void onError(String message);
    }

    public static void authorize(Context context, String platform, Callback callback) {
        callback.onError("not available: no " + platform + " sign-in service on this device");
    }
}
