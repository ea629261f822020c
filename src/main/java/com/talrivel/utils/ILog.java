/*
 * Writes info-level messages under one fixed tag. A null message is logged as "null" instead of
 * failing.
 */
package com.talrivel.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class ILog {

    private static final String TAG = "handa";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
