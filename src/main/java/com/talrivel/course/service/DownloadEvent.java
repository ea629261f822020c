package com.talrivel.course.service;

import com.koo96.sdk.DownloadInfo;

/**
 * type holds one of the constants below; MyDownLoadService posts DOWNLOADING, COMPLETED and STOP
 * (a failed download), and frees the download slot on COMPLETED and STOP.
 */
public class DownloadEvent {

    public static final int START = 1;
    public static final int STOP = 2;
    public static final int COMPLETED = 3;//已下载
    public static final int DOWNLOADING = 4;//下载中

    private DownloadInfo downloadInfo;
    private int type;

    public DownloadEvent(DownloadInfo downloadInfo, int type) {
        this.downloadInfo = downloadInfo;
        this.type = type;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
