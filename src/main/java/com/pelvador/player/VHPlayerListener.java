/*
 * Callbacks reporting a pusher's or player's errors, events and state changes.
 */
package com.pelvador.player;

/**
 * 推流/播放事件回调
 */
public interface VHPlayerListener {

    void onError(int errorCode, int innerCode, String msg);

    void onEvent(int eventCode, String msg);

    void onStateChanged(Constants.State state);
}
