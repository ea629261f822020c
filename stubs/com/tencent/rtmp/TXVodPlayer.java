// Stand-in for the Tencent live/VOD SDK: a VOD player with no view attached. It is never given
// anything to play by the app, so its position stays where it is (0 s).
package com.tencent.rtmp;

import android.content.Context;

public class TXVodPlayer {

    private final Context mContext;
    private float mPlaybackTime;

    public TXVodPlayer(Context context) {
        mContext = context;
    }

    /** Seconds played. */
    public float getCurrentPlaybackTime() {
        return mPlaybackTime;
    }
}
