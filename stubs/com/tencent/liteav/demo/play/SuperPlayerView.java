// Stand-in for the Tencent super-player module: the player view. Nothing is decoded; it shows
// the title, the address (URL, or app id + file id) and the state it was given. Its return button
// posts the String "finishPlayActivity" on EventBus, which the screens showing the player finish on.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

public class SuperPlayerView extends FrameLayout {

    private TextView mInfoText;
    private String mTitle = "";
    private String mAddress = "";
    private String mState = "未播放";
    private int mPlayMode = 1;
    /** When the current play started (uptime ms), or -1 when nothing plays; and the seconds played before. */
    private long mPlayStart = -1;
    private float mPlayed;

    public SuperPlayerView(Context context) {
        super(context);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mInfoText = new TextView(context);
        mInfoText.setTextColor(Color.WHITE);
        mInfoText.setGravity(Gravity.CENTER);
        addView(mInfoText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(v -> EventBus.getDefault().post("finishPlayActivity"));
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        show();
    }

    /** 1 = window, 2 = full screen, 3 = floating (shown, not applied). */
    public void requestPlayMode(int playMode) {
        mPlayMode = playMode;
        show();
    }

    public void updataTitle(String title) {
        mTitle = title == null ? "" : title;
        show();
    }

    public void playWithModel(SuperPlayerModel model) {
        if (model == null) return;
        if (model.url != null && model.url.length() > 0) {
            mAddress = model.url;
        } else if (model.videoId != null) {
            mAddress = "appId " + model.appId + " / fileId " + model.videoId.fileId;
        } else {
            mAddress = "";
        }
        mState = mAddress.length() > 0 ? "播放中" : "没有播放地址";
        mPlayed = 0;
        mPlayStart = mAddress.length() > 0 ? SystemClock.uptimeMillis() : -1;
        show();
    }

    /** Seconds played of the current address: the time passed since it started playing. */
    public float getCurrentPlaybackTime() {
        return mPlayStart < 0 ? mPlayed : mPlayed + (SystemClock.uptimeMillis() - mPlayStart) / 1000f;
    }

    public void resetPlayer() {
        mPlayed = getCurrentPlaybackTime();
        mPlayStart = -1;
        mState = "已停止";
        show();
    }

    private void show() {
        mInfoText.setText(mTitle + "\n" + mAddress + "\n" + mState + " (mode " + mPlayMode + ")");
    }
}
