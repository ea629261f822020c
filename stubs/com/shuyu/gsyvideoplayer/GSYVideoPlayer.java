// Stand-in for the GSYVideoPlayer library: the player view's state machine. Nothing is decoded:
// it keeps the address, title, state and a position that runs on while "playing", and asks the
// subclass to redraw its controls on each state change.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;

import java.io.File;

/**
 * Keeps a player view's address, title, state and position and asks the subclass to redraw on each
 * change, unlike GSYVideoPlayer, which plays the media through its player manager. Here nothing is
 * decoded: the position only runs on, by a one-second timer on the main thread, while the state is
 * playing. Nothing in this class moves to the complete state by itself.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_STEP_MS = 1000;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mCurrentPosition;
    protected long mSeekOnStart = -1;
    protected float mSpeed = 1f;
    protected boolean mCache;
    protected File mCachePath;
    protected Object[] mObjects;
    protected String mUrl;
    protected String mTitle = "";
    protected boolean mIsTouchWiget = true;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                // The position grows by one second times the speed on each tick instead of being
                // read from a decoder; at speed 1.5 each tick adds 1500 ms.
                mCurrentPosition += (long) (PROGRESS_STEP_MS * mSpeed);
                onStateShown();
                mHandler.postDelayed(this, PROGRESS_STEP_MS);
            }
        }
    };

    /** The normal-size player this full-screen copy was made from. */
    private GSYVideoPlayer mNormalPlayer;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer current = GSYVideoManager.instance().getCurrent();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (current != null) {
            current.cancelProgressTimer();
            current.setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        return setUp(url, cacheWithPlay, null, objects);
    }

    /**
     * The cache flag and path are only kept here, and nothing is cached; the library caches the
     * media while it plays when cacheWithPlay is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        cancelProgressTimer();
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mObjects = objects;
        mTitle = objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "";
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        onStateShown();
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Starts "playing" the address given to setUp; with no address the state becomes error. */
    public void startPlayLogic() {
        GSYVideoPlayer current = GSYVideoManager.instance().getCurrent();
        if (current != null && current != this) current.onVideoPause();
        if (mUrl == null || mUrl.length() == 0) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mCurrentPosition = mSeekOnStart > 0 ? mSeekOnStart : 0;
        mSeekOnStart = -1;
        setStateAndUi(CURRENT_STATE_PLAYING);
        startProgressTimer();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            cancelProgressTimer();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes after onVideoPause. */
    protected void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().setCurrent(this);
            setStateAndUi(CURRENT_STATE_PLAYING);
            startProgressTimer();
        }
    }

    protected void startProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, PROGRESS_STEP_MS);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPrepareingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
        onStateShown();
    }

    /** Redraws the address, title, state and position the view shows. */
    protected abstract void onStateShown();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPrepareingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void updateStartImage();

    /**
     * Puts a new instance of this view's class (made with its (Context, Boolean) constructor) over
     * the activity's content, carrying the address, title, state and position over.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar arguments are ignored in this stub; the library uses them to
        // hide the action bar and status bar of the full-screen view.
        Activity activity = findActivity(context);
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, Boolean.TRUE);
        } catch (Exception e) {
            Debuger.printfLog("full screen player not created: " + e);
            return null;
        }
        full.mNormalPlayer = this;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mCachePath = mCachePath;
        full.mObjects = mObjects;
        full.mSpeed = mSpeed;
        full.mCurrentPosition = mCurrentPosition;
        boolean wasPlaying = mCurrentState == CURRENT_STATE_PLAYING;
        cancelProgressTimer();
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (wasPlaying) {
            GSYVideoManager.instance().setCurrent(full);
            full.setStateAndUi(CURRENT_STATE_PLAYING);
            full.startProgressTimer();
        } else {
            full.setStateAndUi(mCurrentState);
        }
        return full;
    }

    /** Leaves full screen: the full-screen copy hands its state back to the normal player. */
    protected void backFromFull() {
        if (mNormalPlayer == null || !(getParent() instanceof ViewGroup)) return;
        ViewGroup vp = (ViewGroup) getParent();
        mNormalPlayer.resolveNormalVideoShow(null, vp, this);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer == null) return;
        gsyVideoPlayer.cancelProgressTimer();
        if (vp != null) vp.removeView(gsyVideoPlayer);
        if (oldF != null && vp != null) vp.removeView(oldF);
        mUrl = gsyVideoPlayer.mUrl;
        mTitle = gsyVideoPlayer.mTitle;
        mCurrentPosition = gsyVideoPlayer.mCurrentPosition;
        if (gsyVideoPlayer.mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().setCurrent(this);
            setStateAndUi(CURRENT_STATE_PLAYING);
            startProgressTimer();
        } else {
            setStateAndUi(gsyVideoPlayer.mCurrentState);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
