/*
 * Downloads the file named by the "downloadUrl" extra on a background thread and writes it into
 * DemoApplication.downloadPath. Each start gets its own thread. That thread calls stopSelf with
 * its own startId when it finishes, whether the download succeeded or failed. A start with no URL
 * stops at once.
 */
package com.talrivel.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talrivel.base.DemoApplication;
import com.talrivel.utils.ILog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version of the app, started by UpdateDialogFragment with extra "downloadUrl".
 * The file is saved under DemoApplication.downloadPath; the service stops when the download ends.
 */
public class UpdateService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent is treated the same as a missing URL.
        final String downloadUrl = intent == null ? null : intent.getStringExtra("downloadUrl");
        if (TextUtils.isEmpty(downloadUrl)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // OkHttp's execute blocks, and Android forbids network access on the main thread, so the
        // work runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(downloadUrl);
                } catch (IOException e) {
                    ILog.i("下载失败：" + e.getMessage());
                } finally {
                    // Stopping by startId ends the service only if no later start has arrived. A
                    // second download that is still running therefore keeps the service alive.
                    stopSelf(startId);
                }
            }
        }).start();
        // A killed process is not restarted to resume the download.
        return START_NOT_STICKY;
    }

    private void download(String downloadUrl) throws IOException {
        File dir = new File(DemoApplication.downloadPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = Uri.parse(downloadUrl).getLastPathSegment();
        File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        Request request = new Request.Builder().url(downloadUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any non-2xx status, or a missing body, becomes an IOException. The thread logs it
            // and then stops the service.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                // Copies the body in 8192-byte chunks until read returns -1. Both streams are
                // closed even if a write fails.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        ILog.i("下载完成：" + file.getAbsolutePath());
    }
}
