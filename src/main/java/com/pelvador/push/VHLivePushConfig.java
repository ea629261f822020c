/*
 * Holds the push settings as public fields with defaults and turns them into the JSON text that
 * LivePusher hands to the native push side. A constructor preset only changes the video size;
 * every other field keeps its default until the caller sets it. toString() builds the JSON,
 * swapping width and height for portrait.
 */
package com.pelvador.push;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推流参数配置类
 */
public class VHLivePushConfig {

    public int audioSampleRate = 16000;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int audioChannelNum = 1;
    public int audioBitrate = 16000;
    public int audioSource = MediaRecorder.AudioSource.MIC;

    public int videoWidth = 640;
    public int videoHeight = 480;
    public int videoFrameRate = 15;
    /**
     * In bps; LivePusher multiplies values of 1500 or less by 1000 before the JSON is built.
     */
    public int videoBitrate = 400000;

    public int screenOri = VHLivePushFormat.SCREEN_ORI_LANDSPACE;

    /**
     * In milliseconds; it is sent as publish_timeout.
     */
    public int pushTimeout = 5000;
    public int pushReconnectTimes = 5;

    public int encodeType = VHLivePushFormat.ENCODE_TYPE_SOFT; // 0:soft 1:hard 2:auto

    public int streamType = VHLivePushFormat.STREAM_TYPE_AV; // 1. STREAM_TYPE_AV 默认  2. STREAM_TYPE_V 视频  3. STREAM_TYPE_A 音频
    public int encodeColorFormat = VHLivePushFormat.ENCODE_COLOR_FORMAT_YUV420SP_NV21;
    public int streamMode = VHLivePushFormat.STREAM_MODE_RTMP; // 1. STREAM_MODE_RTMP  2. STREAM_MODE_FLV
    /**
     * 可直接指定preset   1-3分别对应三档分辨率
     */
    public VHLivePushConfig(int preset) {
        // Preset 3 gives 1280x720 and 2 gives 960x540; 1, 0 and any other value keep 640x480.
        config(preset);
    }

    public VHLivePushConfig() {
        config(0);
    }

    private void config(int preset) {
        switch (preset) {
            case 3:
                videoWidth=1280;videoHeight=720;
                break;
            case 2:
                videoWidth=960;videoHeight=540;
                break;
            case 1:
                videoWidth=640;videoHeight=480;
                break;
            default:
                break;
        }
    }
    /**
     * Read once when the class loads and sent as device_type.
     */
    private static final String device_type = Build.MODEL;
    private static final int platform = 5;

    @Override
    public String toString() {
        JSONObject param = new JSONObject();
        try {
            // Portrait swaps the pair, so preset 3 (1280x720) in portrait is sent as width 720 and
            // height 1280.
            if (screenOri == VHLivePushFormat.SCREEN_ORI_LANDSPACE ) {
                param.put("width", videoWidth);   //宽度
                param.put("height", videoHeight); //高度
            } else {
                param.put("width", videoHeight);   //宽
                param.put("height", videoWidth); //高
            }

            param.put("frame_rate", videoFrameRate);      //帧率
            param.put("bit_rate", videoBitrate);         //视频码率
            param.put("sample_rate", audioSampleRate);     //音频采样率
            param.put("ch_num", audioChannelNum);            //音频通道数
            param.put("audio_bitrate", audioBitrate);       //音频码率
            param.put("publish_timeout", pushTimeout);      //推流超时时间ms
            param.put("publish_reconnect_times", pushReconnectTimes);      // 断流重连次数
            param.put("live_publish_model", streamType);
            param.put("encode_pix_fmt", encodeColorFormat);
            param.put("encode_type", encodeType);
            param.put("platform", platform);
            param.put("device_type", device_type);
            param.put("device_identifier", "");
            param.put("live_format", streamMode);
            param.put("src_sample_fmt", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param.toString();
    }
}
