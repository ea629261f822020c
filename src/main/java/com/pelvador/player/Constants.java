package com.pelvador.player;

/**
 * 状态常量
 */
public class Constants {

    /**
     * IDLE before the first start, START while running, STOP after stop/pause, END once released.
     */
    public enum State {
        IDLE,
        START,
        STOP,
        END
    }
}
