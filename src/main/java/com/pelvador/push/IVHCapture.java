package com.pelvador.push;

import com.pelvador.push.listener.OnDataReceivedListener;

/**
 * 采集接口（音频/视频）
 * The capture calls return -1 on success; any other value is an error code.
 */
public interface IVHCapture {

    void setOnDataReceivedListener(OnDataReceivedListener l);

    boolean setEnable(boolean enable);

    void init(VHLivePushConfig config);

    int startCapture();

    int stopCapture();

    int releaseCapture();
}
