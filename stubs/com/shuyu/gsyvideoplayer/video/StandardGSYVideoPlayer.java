// Stand-in for the GSYVideoPlayer library: the standard player view. It inflates the subclass's
// layout (getLayoutId) and lays its own plain controls over it, built in code: a top bar with a
// back button and a text line showing the title, address, state and position, a centre
// start/pause button and a full-screen button. No video is drawn.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.Locale;

/**
 * Lays plain controls, built in code, over whatever getLayoutId inflates, unlike
 * StandardGSYVideoPlayer, whose own standard layout supplies its controls, a seek bar and a
 * loading view. Here no video or progress bar is drawn, and the position is shown only as text.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mInfoText;
    protected LinearLayout mTopContainer;
    protected int mEnlargeImageRes = android.R.drawable.ic_menu_crop;
    protected int mShrinkImageRes = android.R.drawable.ic_menu_revert;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    /** The subclass's control layout; 0 means none. */
    public int getLayoutId() {
        // Returns 0 in this stub, where the library returns its standard layout. A subclass's
        // layout is still inflated, but its views are not bound to the back, start and full-screen
        // buttons, because those buttons are created in code in init.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }

        mTopContainer = new LinearLayout(context);
        mTopContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mTopContainer.addView(mBackButton);
        mInfoText = new TextView(context);
        mInfoText.setTextColor(Color.WHITE);
        mTopContainer.addView(mInfoText, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(mTopContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView start = new ImageView(context);
        mStartButton = start;
        addView(start, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes);
        addView(mFullscreenButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    backFromFull();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) backFromFull();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only toggles the controls, and no timer ever hides them again in this
                // stub; the library clears them after a short delay while playing.
                if (mIsTouchWiget) onClickUiToggle();
            }
        });
        start.setImageResource(android.R.drawable.ic_media_play);
        onStateShown();
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        if (!mIfCurrentIsFullscreen) mFullscreenButton.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        if (mIfCurrentIsFullscreen) mFullscreenButton.setImageResource(res);
    }

    @Override
    protected void onStateShown() {
        if (mInfoText == null) return;
        long seconds = mCurrentPosition / 1000;
        mInfoText.setText(String.format(Locale.US, "%s\n%s\n%s %02d:%02d x%.1f",
                mTitle == null ? "" : mTitle, mUrl == null ? "" : mUrl, stateName(mCurrentState),
                seconds / 60, seconds % 60, mSpeed));
    }

    private static String stateName(int state) {
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                return "准备中";
            case CURRENT_STATE_PLAYING:
                return "播放中";
            case CURRENT_STATE_PAUSE:
                return "已暂停";
            case CURRENT_STATE_AUTO_COMPLETE:
                return "播放完成";
            case CURRENT_STATE_ERROR:
                return "播放出错";
            default:
                return "未播放";
        }
    }

    @Override
    protected void updateStartImage() {
        ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void showWidgets() {
        mTopContainer.setVisibility(VISIBLE);
        mStartButton.setVisibility(VISIBLE);
        mFullscreenButton.setVisibility(VISIBLE);
    }

    protected void hideAllWidget() {
        mTopContainer.setVisibility(GONE);
        mStartButton.setVisibility(GONE);
        mFullscreenButton.setVisibility(GONE);
    }

    /** A tap on the view shows the controls for the current state, or hides them. */
    protected void onClickUiToggle() {
        boolean shown = mStartButton.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) changeUiToPrepareingClear(); else changeUiToPrepareingShow();
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) changeUiToClear(); else changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) changeUiToClear(); else changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow();
                break;
            default:
                if (shown) changeUiToClear(); else showWidgets();
                break;
        }
    }

    @Override
    protected void changeUiToNormal() {
        showWidgets();
    }

    @Override
    protected void changeUiToPrepareingShow() {
        showWidgets();
    }

    protected void changeUiToPrepareingClear() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToPlayingShow() {
        showWidgets();
    }

    @Override
    protected void changeUiToPauseShow() {
        showWidgets();
    }

    protected void changeUiToPlayingBufferingShow() {
        showWidgets();
    }

    protected void changeUiToPlayingBufferingClear() {
        hideAllWidget();
    }

    protected void changeUiToClear() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToCompleteShow() {
        showWidgets();
    }

    protected void changeUiToCompleteClear() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToError() {
        showWidgets();
    }
}
