/*
 * Shared constants for the 96k playback and download code: string keys for URL variants and play
 * modes, suffixes for the audio and video streams, and int codes 0 to 3 for video and 4 to 7 for
 * audio variants. Fields of an interface are implicitly public static final.
 */
package com.talrivel.course.video;

import com.talrivel.base.DemoApplication;

/**
 * 96k 视频常量接口
 */
public interface Const96k {

    String MP3_AUDIO_URL = "mp3_audio_url";
    String MP3_HIGH_AUDIO_URL = "mp3_high_audio_url";
    String DOWNLOAD96K_HIGH_URL = "96k_high_url";
    String DOWNLOAD96K_LOW_URL = "96k_low_url";
    String DOWNLOAD96K_AUDIO_URL = "96k_audio_url";

    String VIDEO_LOW_URL = "video_low_url";
    String VIDEO_HIGH_URL = "video_high_url";
    String VIDEO_LOW_15X_URL = "video_low_15x_url";
    String VIDEO_LOW_12X_URL = "video_low_12x_url ";

    String ONLINE_PLAY = "online_play";
    String LOCAL_PLAY = "local_play";

    //音频流
    String AUDIO_SUFFIX = ".3.10";
    //视频流
    String VIDEO_SUFFIX = ".1.10";
           int VIDEO_ONE_LOW = 0;
           int VIDEO_ONE_HIGH = 1;
           int VIDEO_TWO_LOW = 2;
           int VIDEO_TWO_HIGH = 3;

           int AUDIO_ONE_LOW = 4;
           int AUDIO_ONE_HIGH = 5;
           int AUDIO_TWO_LOW = 6;
           int AUDIO_TWO_HIGH = 7;

    /**
     * Read once when the interface is initialized, so later changes to
     * DemoApplication.downloadPath are not seen here.
     */
    String DOWNLOAD_PATH = DemoApplication.downloadPath;
}
