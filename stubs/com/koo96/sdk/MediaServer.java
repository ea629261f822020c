// Stand-in for the koo96 media SDK: its local media server that turns a stream address or a
// downloaded file into an address a player can open. Here the address is handed back as it is:
// a network stream as both qualities of the JSON answer, a local file as its path if it exists.
// Answers arrive on the main thread.
package com.koo96.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class MediaServer {

    public interface OnPreparedListener {
        void onPrepared(JSONObject jsonObject);

        void onPrepared(String url);

        void onError();
    }

    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** The answer lists the given address under video_low_url and video_high_url. */
    public static void prepareNetworkStreamAsync(final String url, final boolean secondLine,
                                                 final OnPreparedListener listener) {
        sMain.post(new Runnable() {
            @Override
            public void run() {
                if (url == null || url.length() == 0) {
                    log("no stream address");
                    listener.onError();
                    return;
                }
                JSONObject answer = new JSONObject();
                try {
                    answer.put("video_low_url", url);
                    answer.put("video_high_url", url);
                } catch (JSONException e) {
                    listener.onError();
                    return;
                }
                log("stream " + url + (secondLine ? " (line 2)" : " (line 1)"));
                listener.onPrepared(answer);
            }
        });
    }

    /** Answers with the file's path when the file exists, else onError. */
    public static void prepareLocalFileAsync(final String path, final int type, final int timeout,
                                             final OnPreparedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean exists = path != null && new File(path).exists();
                sMain.post(new Runnable() {
                    @Override
                    public void run() {
                        log("local file " + path + " type " + type + (exists ? " found" : " missing"));
                        if (exists) {
                            listener.onPrepared(path);
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        }).start();
    }

    private static void log(String msg) {
        if (sDebug) Log.i("MediaServer", msg);
    }
}
