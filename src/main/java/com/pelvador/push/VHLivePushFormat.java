package com.pelvador.push;

/**
 * 定义直播宏
 */
public class VHLivePushFormat {
    /**
     * These values are written verbatim into the config JSON as encode_type, so they must not be
     * renumbered.
     */
    public static final int ENCODE_TYPE_SOFT = 0;//默认软编码
    public static final int ENCODE_TYPE_HARD = 1;
    public static final int ENCODE_TYPE_AUTO = 2;

    /**
     * Sent as live_publish_model in the config JSON.
     */
    public static final int STREAM_TYPE_NONE = 0; // 输出无流类型
    public static final int STREAM_TYPE_AV = 1; // 输出音视频流
    public static final int STREAM_TYPE_V = 2; // 输出视频流
    public static final int STREAM_TYPE_A = 3; // 输出音频流

    /**
     * Sent as live_format in the config JSON.
     */
    public static final int STREAM_MODE_NONE = 0; // none mode
    public static final int STREAM_MODE_RTMP = 1; // rtmp mode
    public static final int STREAM_MODE_FLV = 2;  // flv mode

    public static final int PUSH_MODE_SD = 0;       // SD 标清
    public static final int PUSH_MODE_HD = 1;       // HD 高清
    public static final int PUSH_MODE_XHD = 2;      // XHD 超高清
    public static final int PUSH_MODE_XXHD = 3;     // XXHD 超超高清

    /**
     * The config default screenOri = 0 means landscape. Portrait makes the config swap width and
     * height.
     */
    public static final int SCREEN_ORI_LANDSPACE = 0;  // 横屏
    public static final int SCREEN_ORI_PORTRAIT = 1;  // 竖屏

    /**
     * Sent as encode_pix_fmt in the config JSON.
     */
    public static final int ENCODE_COLOR_FORMAT_YUV420SP_NV21= 0;//nv21
    public static final int ENCODE_COLOR_FORMAT_YUV420SP_NV12= 1;//nv12
    public static final int ENCODE_COLOR_FORMAT_YUV420P_YV21= 2;//yv21
    public static final int ENCODE_COLOR_FORMAT_YUV420P_YV12= 3;//yv12

    /**
     * Values for setCameraDrawMode.
     */
    public static final int DRAW_MODE_NONE = 0;
    public static final int DRAW_MODE_ASPECTFIT = 1;// 黑边
    public static final int DRAW_MODE_ASPECTFILL = 2;// 裁剪
}
