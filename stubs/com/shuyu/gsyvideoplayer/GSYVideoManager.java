// Stand-in for the GSYVideoPlayer library: the process-wide manager. It only remembers which
// player view is playing; there is no media player behind it.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYVideoPlayer mCurrent;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    /** Pauses the player that is playing, if any. */
    public static void onPause() {
        GSYVideoPlayer current = instance().mCurrent;
        if (current != null) current.onVideoPause();
    }

    /** Forgets the playing view; its position and state stay as they are. */
    public void releaseMediaPlayer() {
        mCurrent = null;
    }

    GSYVideoPlayer getCurrent() {
        return mCurrent;
    }

    void setCurrent(GSYVideoPlayer player) {
        mCurrent = player;
    }
}
