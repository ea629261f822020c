package com.talrivel.utils;

import android.content.Context;
import android.widget.Toast;

import com.talrivel.base.DemoApplication;

/**
 * Short toasts, from a given context or the application's.
 */
public class IToast {

    public static void show(String message) {
        show(DemoApplication.getInstance(), message);
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
