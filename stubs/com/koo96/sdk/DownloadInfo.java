// Stand-in for the koo96 media SDK: one download task as DownloadManager reports it.
// Status codes as the app reads them: 2/6 waiting, 3 downloading, 4 finished, 5 failed, 8 paused.
// Progress is in hundredths of a percent (0..10000), size in bytes. The app is handed snapshots.
package com.koo96.sdk;

public class DownloadInfo {

    private final String id;
    final String fileName;
    int status;
    long size;
    int progress;

    DownloadInfo(String id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }

    DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo(id, fileName);
        copy.status = status;
        copy.size = size;
        copy.progress = progress;
        return copy;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getSize() {
        return size;
    }

    public int getProgress() {
        return progress;
    }
}
