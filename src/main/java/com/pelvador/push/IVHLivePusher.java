/*
 * Controls a live push to a URL through its lifecycle, with the state readable as Constants.State
 * and changes reported to a VHPlayerListener.
 */
package com.pelvador.push;

import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

/**
 * 推流接口
 */
public interface IVHLivePusher {

    Constants.State getState();

    void start(String url);

    void stop();

    void pause();

    void resume();

    void release();

    void setListener(VHPlayerListener listener);
}
