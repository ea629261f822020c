/*
 * Receives the download lifecycle callbacks of Tencent's VOD downloader and only writes media
 * details to logcat. It keeps no state and changes no data, so it has no effect on the download
 * itself.
 */
package com.talrivel.course;

import android.util.Log;

import com.tencent.rtmp.downloader.ITXVodDownloadListener;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

public class DownLoadListener implements ITXVodDownloadListener {
    @Override
    public void onDownloadStart(TXVodDownloadMediaInfo txVodDownloadMediaInfo) {

        // Logs a snapshot of the task at start: progress, play path, source URL, data source,
        // total and downloaded size, and task id.
        Log.i("qqqq111111", "onDownloadProgress: "+txVodDownloadMediaInfo.getProgress());
        Log.i("qqqq111111", "getPlayPath: "+txVodDownloadMediaInfo.getPlayPath());
        Log.i("qqqq111111", "getUrl: "+txVodDownloadMediaInfo.getUrl());
        Log.i("qqqq111111", "getDataSource: "+txVodDownloadMediaInfo.getDataSource());
        Log.i("qqqq111111", "getSize: "+txVodDownloadMediaInfo.getSize());
        Log.i("qqqq111111", "getTaskId: "+txVodDownloadMediaInfo.getTaskId());
        Log.i("qqqq111111", "getPlayPath: "+txVodDownloadMediaInfo.getPlayPath());
        Log.i("qqqq111111", "getDownloadSize: "+txVodDownloadMediaInfo.getDownloadSize());
    }

    @Override
    public void onDownloadProgress(TXVodDownloadMediaInfo mediaInfo) {
        // Runs repeatedly while bytes arrive, so it logs only the progress value to keep the log
        // short.
        Log.i("qqqq111111", "onDownloadProgress: "+mediaInfo.getProgress());
    }

    @Override
    public void onDownloadStop(TXVodDownloadMediaInfo txVodDownloadMediaInfo) {

    }

    @Override
    public void onDownloadFinish(TXVodDownloadMediaInfo mediaInfo) {
        // On completion the play path is the local location of the finished file, which is why it
        // is logged first under its own tag.
        Log.i("qqqqq1111", "onDownloadFinish: "+mediaInfo.getPlayPath());
        Log.i("qqqq111111", "onDownloadProgress: "+mediaInfo.getProgress());
        Log.i("qqqq111111", "getPlayPath: "+mediaInfo.getPlayPath());
        Log.i("qqqq111111", "getUrl: "+mediaInfo.getUrl());
        Log.i("qqqq111111", "getDataSource: "+mediaInfo.getDataSource());
        Log.i("qqqq111111", "getSize: "+mediaInfo.getSize());
        Log.i("qqqq111111", "getTaskId: "+mediaInfo.getTaskId());
        Log.i("qqqq111111", "getPlayPath: "+mediaInfo.getPlayPath());
        Log.i("qqqq111111", "getDownloadSize: "+mediaInfo.getDownloadSize());



    }

    @Override
    public void onDownloadError(TXVodDownloadMediaInfo txVodDownloadMediaInfo, int i, String s) {
        // Only the error code i is logged; the message s is dropped.
        Log.i("qqqqq1111111111", "onDownloadError: "+i);
    }

    @Override
    public int hlsKeyVerify(TXVodDownloadMediaInfo txVodDownloadMediaInfo, String s, byte[] bytes) {
        return 0;
    }
}
