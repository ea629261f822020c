/*
 * Checks and requests runtime permissions for a kind of operation. applyPermission stores the
 * activity and looks for permissions not yet granted. If none are missing, it runs the response
 * callback at once. Otherwise it asks the system for them under the operation's request code. The
 * stored activity is later used by operationHasPermission and makePostRequestSnack, so
 * applyPermission must be called before either gives a useful answer.
 */
package com.talrivel.live.bllive.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the runtime permissions an operation needs before it runs. When all are granted the
 * response callback runs at once; otherwise they are requested with the operation's request code.
 */
public class PolyvPermission {

    public enum OperationType {
        play(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        private final String[] permissions;

        OperationType(String... permissions) {
            this.permissions = permissions;
        }

        public int requestCode() {
            // Codes follow declaration order from 1: play has ordinal 0, so its code is 1.
            // Reordering or inserting constants changes the codes already in use.
            return ordinal() + 1;
        }
    }

    public interface ResponseCallback {
        void callback();
    }

    private ResponseCallback responseCallback;
    private Activity activity;

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Runtime permissions (and Settings.System.canWrite) exist from API 23 on.
     */
    public static boolean canMakeSmores() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void applyPermission(Activity activity, OperationType type) {
        // Kept for later calls. Each call replaces the previous activity.
        this.activity = activity;
        List<String> missing = missingPermissions(type);
        if (missing.isEmpty()) {
            if (responseCallback != null) {
                responseCallback.callback();
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), type.requestCode());
        }
    }

    /**
     * True when requestCode belongs to an operation whose permissions are all granted now.
     */
    public boolean operationHasPermission(int requestCode) {
        for (OperationType type : OperationType.values()) {
            if (type.requestCode() == requestCode) {
                // With no stored activity the answer is false, even below API 23 where
                // missingPermissions would report nothing missing.
                return activity != null && missingPermissions(type).isEmpty();
            }
        }
        // A code that matches no operation counts as not permitted.
        return false;
    }

    public void makePostRequestSnack() {
        if (activity != null) {
            Toast.makeText(activity, "没有所需权限，请在设置中开启", Toast.LENGTH_SHORT).show();
        }
    }

    private List<String> missingPermissions(OperationType type) {
        List<String> missing = new ArrayList<>();
        // Below API 23 permissions are granted at install, so nothing is missing and
        // applyPermission runs the callback directly.
        if (!canMakeSmores()) {
            return missing;
        }
        for (String permission : type.permissions) {
            // checkSelfPermission needs the activity stored by applyPermission.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
