/*
 * Polls the server in the background to check whether the saved login is still accepted, and asks
 * the current screen to show a quit dialog when it is not. start launches the service. Each
 * onStartCommand replaces any earlier scheduler with a new single-thread one that runs after 5
 * seconds and then every 10 seconds, reading the stored user id and "memTime" value. When both are
 * present it sends them to the check endpoint. onDestroy shuts the scheduler down.
 */
package com.talrivel.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.talrivel.base.BaseActivity;
import com.talrivel.base.DemoApplication;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class CheckLoginLimitService extends Service {

    /**
     * Owned by this service and replaced on every start command, so at most one polling schedule
     * is live at a time.
     */
    private ScheduledExecutorService service;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service runs only through startService.
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckLoginLimitService.class);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops the previous schedule first, so calling start again does not stack a second
        // polling task on the first.
        if (service != null) {
            service.shutdown();
        }
        service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Exceptions are caught inside run because an uncaught one would cancel every
                // later run of a fixed-rate task.
                try {
                    final int userId = (Integer) SharedPreferencesUtils.getParam(getApplicationContext(), "userId", -1);
                    final String cookieTime = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "memTime", "");
                    // Skipped while logged out (-1) or when no memTime is stored; the next tick
                    // checks again.
                    if (userId != -1 && !TextUtils.isEmpty(cookieTime)) {
                        checkLoginLimit(userId, cookieTime);
                    }
                } catch (Exception e) {
                    Logger.i(e.getMessage());
                }
            }
        }, 5, 10, TimeUnit.SECONDS);
        // START_STICKY lets the system recreate the service after killing it, and the new
        // onStartCommand schedules polling again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // the polling ends with the service; a new start schedules it again
        if (service != null) {
            service.shutdown();
        }
        super.onDestroy();
    }

    /**
     * userId arrives widened to long and is sent as its decimal string.
     */
    private void checkLoginLimit(long userId, String cookieTime) {
        OkHttpUtils.get().addParams("cookieTime", cookieTime).addParams("userId", String.valueOf(userId)).url(Address.CHECK_USERISLOGIN).
                build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                try {
                    // Any non-success reply counts as a rejected login; request errors do nothing,
                    // so the next tick simply tries again.
                    if (!response.isSuccess()) {
                        Activity activity = DemoApplication.getInstance().getCurrentActivity();
                        // Only a BaseActivity can show the dialog; a null or other kind of current
                        // activity is left alone.
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).showQuitDialog();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
