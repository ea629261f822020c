/*
 * Holds one purchase flag, which the directory fragment receives over EventBus to allow lesson
 * playback.
 */
package com.talrivel.live2.event;

public class BuyEvent {
    private boolean isOk;

    public BuyEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
