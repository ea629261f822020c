// Stand-in for the koo96 media SDK: the download queue. It keeps the tasks it knows by id, moves
// them between "downloading" (3) and "paused" (8) and tells the registered listener. The app's
// code never adds a task (no call gives the SDK a URL), so nothing is fetched here.
package com.koo96.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    public interface OnDownloadStatusChangedListener {
        void onDownloadStatusChanged(DownloadInfo downloadInfo);
    }

    static final int STATUS_DOWNLOADING = 3;
    static final int STATUS_FINISHED = 4;
    static final int STATUS_PAUSED = 8;

    private static final Map<String, DownloadInfo> sTasks = new LinkedHashMap<>();
    private static OnDownloadStatusChangedListener sListener;

    public static synchronized void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
        sListener = listener;
    }

    public static synchronized List<DownloadInfo> listDownloadInfo() {
        return new ArrayList<>(sTasks.values());
    }

    public static synchronized DownloadInfo getDownloadInfo(String id) {
        return sTasks.get(id);
    }

    public static void start(String id) {
        changeStatus(id, STATUS_DOWNLOADING);
    }

    public static void stop(String id) {
        changeStatus(id, STATUS_PAUSED);
    }

    private static void changeStatus(String id, int status) {
        DownloadInfo info;
        OnDownloadStatusChangedListener listener;
        synchronized (DownloadManager.class) {
            info = sTasks.get(id);
            if (info == null || info.status == STATUS_FINISHED || info.status == status) return;
            info.status = status;
            listener = sListener;
        }
        if (listener != null) listener.onDownloadStatusChanged(info);
    }
}
