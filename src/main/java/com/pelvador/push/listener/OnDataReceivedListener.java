/*
 * Receives the bytes a capture produces, one buffer per call.
 */
package com.pelvador.push.listener;

/**
 * 采集数据回调
 */
public interface OnDataReceivedListener {

    void onData(byte[] data);
}
