// Stand-in for the Tencent live/VOD SDK: one VOD download as its listener sees it.
package com.tencent.rtmp.downloader;

/**
 * Fields are never set here: getters give 0 or null, unlike the SDK's.
 */
public class TXVodDownloadMediaInfo {

    private float progress;
    private String playPath;
    private String url;
    private Object dataSource;
    private long size;
    private int taskId;
    private long downloadSize;

    /** 0..1. */
    public float getProgress() {
        return progress;
    }

    public String getPlayPath() {
        return playPath;
    }

    public String getUrl() {
        return url;
    }

    public Object getDataSource() {
        return dataSource;
    }

    public long getSize() {
        return size;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getDownloadSize() {
        return downloadSize;
    }
}
