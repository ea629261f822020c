/*
 * A course video player built on the GSY standard player that can swap among up to eight source
 * URLs held in a map keyed by type constants, and adds controls for playback speed, for switching
 * between video and audio, for line one or two, and for low or high quality. Each switch works out
 * the target type from mType, looks up its URL, reloads it through changeUrl at the old position,
 * and only then stores the new type and updates its label or icons. Clicks, the fullscreen
 * hand-off and the base player's UI-state callbacks all read the same fields: mType, mUrlMap,
 * isSpeedState and the mHas* flags. initView must run after those fields are set, because it
 * rebuilds the labels and icons from them.
 */
package com.talrivel.course.video;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrivel.handa.R;
import com.talrivel.utils.ILog;

import java.util.HashMap;
import java.util.Map;

/**
 * The type constants used in every switch come from Const96k. The switch methods pair them on
 * three axes: video or audio, line one or two, and low or high quality.
 */
public class SpeedVideoPlayer extends StandardGSYVideoPlayer implements Const96k {

    //切换清晰度
    private TextView mSwitchSize;
    /**
     * Holds the line-switch control; the Show states display it only when mHasChanel is true.
     */
    private LinearLayout layoutLeft;
    //切换线路
    private ImageView mChanelImage;
    private TextView mChanelText;
    //切换倍速
    private RelativeLayout layoutRight;
    private ImageView mSwitchSpeed;
    private ImageView mSwitchVideo;
    private ImageView mSwitchAudio;
    private TextView mSpeedText;
    //倍速100%
    private LinearLayout layoutSpeed;
    private TextView textSpeed;
    private ImageView imageSpeed;
    //切换清晰度 布局
    private LinearLayout switchSizeLayout;
    private RadioGroup radioGroup;
    /**
     * Shown only while mType is an audio type.
     */
    private RelativeLayout audioLayout;

    //类型
    private int mType = VIDEO_ONE_LOW;
    /**
     * Maps each type constant to its URL. A missing or empty entry makes a switch to that type log
     * and do nothing.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>();
    //是否有切换清晰度按钮
    private boolean mHasSwitchSize = true;
    //是否有切换线路清晰度按钮
    private boolean mHasChanel = true;
    //是否有倍速按钮
    private boolean mHasSpeed = true;
    //是否都有视频音频切换
    private boolean mHasTypeSWitch = true;
    //是否是切换倍速状态
    private boolean isSpeedState = false;
    /**
     * Mode label, "VIDEO" or "AUDIO" once a mode button is tapped. Before that it holds whatever
     * value was passed to setUp.
     */
    private String fileType;

    public SpeedVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SpeedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedVideoPlayer(Context context) {
        super(context);
    }

    /**
     * 是否有切换清晰度按钮
     */
    public void setHasSwitchSize(boolean hasSwitchSize) {
        mHasSwitchSize = hasSwitchSize;
    }

    /**
     * 是否有切换线路清晰度按钮
     */
    public void setHasChanel(boolean hasChanel) {
        mHasChanel = hasChanel;
    }

    /**
     * 是否有倍速按钮
     */
    public void setHasSpeed(boolean hasSpeed) {
        mHasSpeed = hasSpeed;
    }

    /**
     * 是否有视频音频切换
     */
    public void setHasTypeSWitch(boolean hasTypeSWitch) {
        mHasTypeSWitch = hasTypeSWitch;
    }

    /**
     * 是否是切换倍速状态
     */
    public boolean getIsSpeedState() {
        return isSpeedState;
    }
    /**
     * 当前正在播放类型
     */
    public String getFileType() {
        return fileType;
    }

    /**
     * Only stores the flag; the icons change only when changeRightUi or initView runs.
     */
    public void setIsSpeedState(boolean speedState) {
        isSpeedState = speedState;
    }

    /**
     * Only stores the key; nothing is reloaded and no label changes until initView runs, as in the
     * fullscreen hand-off.
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * Keeps the reference it is given, so the fullscreen and inline players end up sharing one map
     * object.
     */
    public void setUrlMap(Map<Integer, String> urlMap) {
        mUrlMap = urlMap;
    }

    public boolean ismHasSwitchSize() {
        return mHasSwitchSize;
    }

    public boolean ismHasChanel() {
        return mHasChanel;
    }

    public boolean ismHasSpeed() {
        return mHasSpeed;
    }

    public boolean ismHasTypeSWitch() {
        return mHasTypeSWitch;
    }

    public int getType() {
        return mType;
    }

    public Map<Integer, String> getUrlMap() {
        return mUrlMap;
    }

    /**
     * Plays the entry for the current mType, so setType must be called first if the start should
     * differ from VIDEO_ONE_LOW. The map replaces mUrlMap and is what later switches look up.
     */
    public boolean setUp(Map<Integer, String> url, boolean cacheWithPlay, String fileType, Object... objects) {
        mUrlMap = url;
        this.fileType = fileType;
        ILog.i(mUrlMap.get(mType)+"---------URL列表");
        return setUp(mUrlMap.get(mType), cacheWithPlay, objects);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_speed_video_player;
    }

    /**
     * initView runs after super.init, because the layout from getLayoutId must be inflated before
     * findViewById can find the custom views.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
    }

    /**
     * Looks up views, sets the labels and icons from the current fields, and binds listeners. The
     * fullscreen hand-off and the return from it call this again to refresh a player whose fields
     * were just copied.
     */
    private void initView() {
        mSwitchSize = findViewById(R.id.switchSize);
        layoutLeft = findViewById(R.id.layout_left);
        mChanelImage = findViewById(R.id.chanel_image);
        mChanelText = findViewById(R.id.chanel_text);
        layoutRight = findViewById(R.id.layout_right);
        mSwitchSpeed = findViewById(R.id.switch_speed);
        mSwitchVideo = findViewById(R.id.switch_video);
        mSwitchAudio = findViewById(R.id.switch_audio);
        mSpeedText = findViewById(R.id.speed_text);
        layoutSpeed = findViewById(R.id.layout_speed);
        textSpeed = findViewById(R.id.text_speed);
        imageSpeed = findViewById(R.id.image_speed);

        // Replaces the base player's fullscreen enter and exit icons.
        setEnlargeImageRes(R.drawable.iv_media_quanping);
        setShrinkImageRes(R.drawable.iv_media_esc);

        switchSizeLayout = findViewById(R.id.switchSize_layout);
        radioGroup = findViewById(R.id.radio_group);

        audioLayout = findViewById(R.id.audio_layout);

        // The three label updates read mType and isSpeedState, so any values copied in before this
        // call show up here.
        changeChanelUi();

        changeRightUi();

        changeBottomUi();

        // Both speed labels start from the inherited mSpeed, formatted to one decimal, so 1.0
        // shows as "倍速 1.0 X".
        mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
        textSpeed.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));

        addOnClick();
    }

    /**
     * 根据当前播放url，切换线路Ui
     */
    private void changeChanelUi() {
        switch (mType) {
            case VIDEO_ONE_LOW:
            case VIDEO_ONE_HIGH:
            case AUDIO_ONE_LOW:
            case AUDIO_ONE_HIGH:
                mChanelText.setText("线路一");
                break;
            case VIDEO_TWO_LOW:
            case VIDEO_TWO_HIGH:
            case AUDIO_TWO_LOW:
            case AUDIO_TWO_HIGH:
                mChanelText.setText("线路二");
                break;
            default:
                break;
        }
    }

    /**
     * 根据当前播放模式，视频音频切换Ui
     */
    private void changeRightUi() {

        switch (mType) {
            case VIDEO_ONE_LOW:
            case VIDEO_ONE_HIGH:
            case VIDEO_TWO_LOW:
            case VIDEO_TWO_HIGH:
                //视频模式
                if (isSpeedState) {
                    mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                } else {
                    mSwitchVideo.setImageResource(R.drawable.player_video_pre);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
                }
                mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                //清晰度
                audioLayout.setVisibility(GONE);
                break;
            case AUDIO_ONE_LOW:
            case AUDIO_ONE_HIGH:
            case AUDIO_TWO_LOW:
            case AUDIO_TWO_HIGH:
                //音频模式
                if (isSpeedState) {
                    mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                } else {
                    mSwitchAudio.setImageResource(R.drawable.player_audio_pre);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
                }
                mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                //清晰度
                audioLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 根据当前播放模式，高标清切换Ui
     */
    private void changeBottomUi() {
        switch (mType) {
            case VIDEO_ONE_LOW:
            case VIDEO_TWO_LOW:
            case AUDIO_ONE_LOW:
            case AUDIO_TWO_LOW:
                mSwitchSize.setText("标清");
                break;
            case VIDEO_ONE_HIGH:
            case VIDEO_TWO_HIGH:
            case AUDIO_ONE_HIGH:
            case AUDIO_TWO_HIGH:
                mSwitchSize.setText("高清");
                break;
            default:
                break;
        }
    }

    private void addOnClick() {
        mSwitchSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the quality picker if it is hidden, otherwise closes it.
                if (switchSizeLayout.getVisibility() == GONE) {
                    switchSizeLayout.setVisibility(VISIBLE);
                } else {
                    switchSizeLayout.setVisibility(GONE);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Closes the picker before switching, so it also closes when the chosen quality is
                // already playing.
                switchSizeLayout.setVisibility(GONE);

                switch (checkedId) {
                    case R.id.high_btn:
                        //高清
                        changeToHigh();
                        break;
                    case R.id.low_btn:
                        //标清
                        changeToLow();
                        break;
                    default:
                        break;
                }
            }
        });


        mSwitchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToVideo();
            }
        });
        mSwitchAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToAudio();
            }
        });
        mChanelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChanel();
            }
        });
        mSwitchSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the speed: a value at 2 or above resets to 1.0, otherwise 0.2 is added.
                // For example, 1.2 becomes 1.4 and the label shows "倍速 1.4 X".
                if (mSpeed >= 2) {
                    mSpeed = 1f;
                } else {
                    mSpeed += 0.2f;
                }
                setSpeed(mSpeed);
                mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
                mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                // Makes changeRightUi keep the speed icon highlighted on later state changes,
                // until a mode button clears the flag.
                isSpeedState = true;
            }
        });
        imageSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as the layoutRight button, but it changes only the standalone label.
                // It leaves isSpeedState and the mode icons alone.
                if (mSpeed >= 2) {
                    mSpeed = 1f;
                } else {
                    mSpeed += 0.2f;
                }
                setSpeed(mSpeed);
                textSpeed.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
            }
        });
    }

    /**
     * 切换高清
     */
    private void changeToHigh() {

        // Maps each low type to its high type on the same line and mode. A type that is already
        // high stays the same and hits the early return.
        int type = mType;

        switch (mType) {
            case VIDEO_ONE_LOW:
                type = VIDEO_ONE_HIGH;
                break;
            case VIDEO_TWO_LOW:
                type = VIDEO_TWO_HIGH;
                break;
            case AUDIO_ONE_LOW:
                type = AUDIO_ONE_HIGH;
                break;
            case AUDIO_TWO_LOW:
                type = AUDIO_TWO_HIGH;
                break;
            default:
                break;
        }

        if (type == mType) {
            return;
        }

        // A missing or empty URL for the target keeps the current source playing and leaves mType
        // and the label unchanged.
        String url = mUrlMap.get(type);
        if (TextUtils.isEmpty(url)) {
            Debuger.printfLog("url is null");
            return;
        }
        // mType and the label change only after the reload has been started, so a failed lookup
        // above leaves them untouched.
        changeUrl(url);
        mType = type;
        mSwitchSize.setText("高清");
    }

    /**
     * 切换标清
     */
    private void changeToLow() {
        // Mirror of changeToHigh: maps high to low on the same line and mode, with the same early
        // returns.
        int type = mType;
        switch (mType) {
            case VIDEO_ONE_HIGH:
                type = VIDEO_ONE_LOW;
                break;
            case VIDEO_TWO_HIGH:
                type = VIDEO_TWO_LOW;
                break;
            case AUDIO_ONE_HIGH:
                type = AUDIO_ONE_LOW;
                break;
            case AUDIO_TWO_HIGH:
                type = AUDIO_TWO_LOW;
                break;
            default:
                break;
        }
        if (type == this.mType) {
            return;
        }
        String url = mUrlMap.get(type);
        if (TextUtils.isEmpty(url)) {
            Debuger.printfLog("url is null");
            return;
        }
        changeUrl(url);
        this.mType = type;
        mSwitchSize.setText("标清");
    }

    /**
     * 切换视频
     */
    private void changeToVideo() {
        // Set before any check, so the label becomes "VIDEO" even when the source doesn't change.
        fileType = "VIDEO";
        int type = mType;
        switch (mType) {
            case AUDIO_ONE_LOW:
                type = VIDEO_ONE_LOW;
                break;
            case AUDIO_ONE_HIGH:
                type = VIDEO_ONE_HIGH;
                break;
            case AUDIO_TWO_LOW:
                type = VIDEO_TWO_LOW;
                break;
            case AUDIO_TWO_HIGH:
                type = VIDEO_TWO_HIGH;
                break;
            default:
                break;
        }
        // Leaving speed mode resets playback to 1.0 and moves the highlight back to the video
        // icon. This happens even if the tap then returns early because mType is already a video
        // type.
        if (isSpeedState) {
            setSpeed(1.0f);
            isSpeedState = false;
            mSwitchVideo.setImageResource(R.drawable.player_video_pre);
            mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
        }
        //视频模式
        mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
        mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));

        // Tapping video while a video type is playing stops here after the speed reset, with no
        // reload.
        if (type == this.mType) {
            return;
        }
        String url = mUrlMap.get(type);
        if (TextUtils.isEmpty(url)) {
            Debuger.printfLog("url is null");
            return;
        }
        // On a real switch the icons are set again and the quality layout for audio is hidden,
        // since mType is now a video type.
        changeUrl(url);
        this.mType = type;

        mSwitchVideo.setImageResource(R.drawable.player_video_pre);
        mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
        //清晰度
        audioLayout.setVisibility(GONE);
    }

    /**
     * 切换音频
     */
    private void changeToAudio() {
        // Mirror of changeToVideo: maps each video type to the audio type with the same line and
        // quality, and shows audioLayout once the switch succeeds.
        fileType = "AUDIO";
        int type = mType;
        switch (mType) {
            case VIDEO_ONE_LOW:
                type = AUDIO_ONE_LOW;
                break;
            case VIDEO_ONE_HIGH:
                type = AUDIO_ONE_HIGH;
                break;
            case VIDEO_TWO_LOW:
                type = AUDIO_TWO_LOW;
                break;
            case VIDEO_TWO_HIGH:
                type = AUDIO_TWO_HIGH;
                break;
            default:
                break;
        }
        if (isSpeedState) {
            setSpeed(1.0f);
            isSpeedState = false;
            mSwitchAudio.setImageResource(R.drawable.player_audio_pre);
            mSwitchVideo.setImageResource(R.drawable.player_video_nor);
        }
        //音频模式
        mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
        mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));

        if (type == this.mType) {
            return;
        }
        String url = mUrlMap.get(type);
        if (TextUtils.isEmpty(url)) {
            Debuger.printfLog("url is null");
            return;
        }
        changeUrl(url);
        this.mType = type;

        mSwitchAudio.setImageResource(R.drawable.player_audio_pre);
        mSwitchVideo.setImageResource(R.drawable.player_video_nor);
        //清晰度
        audioLayout.setVisibility(VISIBLE);
    }

    /**
     * 切换线路
     */
    private void changeChanel() {
        // Flips line one and line two while keeping mode and quality. For example, AUDIO_TWO_HIGH
        // becomes AUDIO_ONE_HIGH.
        int type = mType;
        switch (mType) {
            case VIDEO_ONE_LOW:
                type = VIDEO_TWO_LOW;
                break;
            case VIDEO_ONE_HIGH:
                type = VIDEO_TWO_HIGH;
                break;
            case VIDEO_TWO_LOW:
                type = VIDEO_ONE_LOW;
                break;
            case VIDEO_TWO_HIGH:
                type = VIDEO_ONE_HIGH;
                break;
            case AUDIO_ONE_LOW:
                type = AUDIO_TWO_LOW;
                break;
            case AUDIO_ONE_HIGH:
                type = AUDIO_TWO_HIGH;
                break;
            case AUDIO_TWO_LOW:
                type = AUDIO_ONE_LOW;
                break;
            case AUDIO_TWO_HIGH:
                type = AUDIO_ONE_HIGH;
                break;
            default:
                break;
        }
        // There is no same-type check here. If mType matches no case, type keeps its value and the
        // current URL is reloaded.
        String url = mUrlMap.get(type);
        if (TextUtils.isEmpty(url)) {
            Debuger.printfLog("url is null");
            return;
        }
        changeUrl(url);
        mType = type;
        // Same label rule as changeChanelUi, applied to the type just switched to.
        switch (mType) {
            case VIDEO_ONE_LOW:
            case VIDEO_ONE_HIGH:
            case AUDIO_ONE_LOW:
            case AUDIO_ONE_HIGH:
                mChanelText.setText("线路一");
                break;
            case VIDEO_TWO_LOW:
            case VIDEO_TWO_HIGH:
            case AUDIO_TWO_LOW:
            case AUDIO_TWO_HIGH:
                mChanelText.setText("线路二");
                break;
            default:
                break;
        }
    }
    /**
     * 切换url
     */
    private void changeUrl(final String url) {
        // Stops the old source, then loads the new one after 500 ms from the same position,
        // keeping the player's existing cache settings and extra objects.
        onVideoPause();

        // Copied into a final local so the delayed runnable seeks to the position read now, before
        // the release.
        final long currentPosition = mCurrentPosition;
        // Releases the shared media player before the new setUp.
        GSYVideoManager.instance().releaseMediaPlayer();
        cancelProgressTimer();
        hideAllWidget();

        // The Handler is tied to the calling thread's looper. The click listeners that lead here
        // run on the UI thread, so the runnable does too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setSeekOnStart is called after setUp and before startPlayLogic, so the new
                // source starts at the saved position and not at zero.
                setUp(url, mCache, mCachePath, mObjects);
                setSeekOnStart(currentPosition);
                startPlayLogic();
                // The progress timer and controls are cleared again, so the reload starts with the
                // controls hidden.
                cancelProgressTimer();
                hideAllWidget();
            }
        }, 500);
    }

    /**
     * 全屏播放
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base creates a separate fullscreen player. Our flags, type, URL map and speed state
        // are copied into it before its initView, so its labels and icons match this player.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            SpeedVideoPlayer speedVideoPlayer = (SpeedVideoPlayer) gsyBaseVideoPlayer;

            speedVideoPlayer.setHasSpeed(mHasSpeed);
            speedVideoPlayer.setHasTypeSWitch(mHasTypeSWitch);
            speedVideoPlayer.setHasChanel(mHasChanel);
            speedVideoPlayer.setHasSwitchSize(mHasSwitchSize);

            // The map is passed by reference, so quality, line and mode switches made in
            // fullscreen change entries in the same map the inline player reads.
            speedVideoPlayer.setType(mType);
            speedVideoPlayer.setUrlMap(mUrlMap);
            speedVideoPlayer.setIsSpeedState(isSpeedState);

            // Must come after the setters, since its label updates read mType and isSpeedState.
            speedVideoPlayer.initView();

            // Toggles the fullscreen player's controls once they have been rebuilt.
            speedVideoPlayer.onClickUiToggle();
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * 退出全屏，恢复全屏时的设置
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // On leaving fullscreen, copies the flags, type, map, speed state and speed back from the
        // fullscreen player, so changes made there carry over.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SpeedVideoPlayer speedVideoPlayer = (SpeedVideoPlayer) gsyVideoPlayer;

            setHasSpeed(speedVideoPlayer.ismHasSpeed());
            setHasTypeSWitch(speedVideoPlayer.ismHasTypeSWitch());
            setHasChanel(speedVideoPlayer.ismHasChanel());
            setHasSwitchSize(speedVideoPlayer.ismHasSwitchSize());

            setType(speedVideoPlayer.getType());
            setUrlMap(speedVideoPlayer.getUrlMap());
            setIsSpeedState(speedVideoPlayer.getIsSpeedState());
            // Speed is copied only on the way back; the hand-off into fullscreen doesn't copy it.
            this.mSpeed = speedVideoPlayer.mSpeed;

            initView();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // In the normal state all three custom control groups are hidden.
        layoutRight.setVisibility(GONE);
        layoutLeft.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    /**
     * 准备事的UI不显示 点击弹出所有View
     */
    @Override
    protected void changeUiToPrepareingShow() {
        super.changeUiToPrepareingShow();

        // The quality button shows only in fullscreen and only when mHasSwitchSize is true.
        mSwitchSize.setVisibility(isIfCurrentIsFullscreen() && mHasSwitchSize ? VISIBLE : GONE);
        layoutLeft.setVisibility(mHasChanel ? VISIBLE : GONE);
        // The speed control is in one of two places: inside layoutRight next to the mode buttons
        // when type switching is on, or as the standalone layoutSpeed when it is off. mHasSpeed
        // hides it in either place.
        if (mHasTypeSWitch) {
            layoutRight.setVisibility(VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? VISIBLE : GONE);

            layoutSpeed.setVisibility(GONE);
        } else {
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
        }

        // Re-applies the mode and speed highlights each time the prepare state shows its controls.
        changeRightUi();
    }

    /**
     * 准备事的UI不显示 点击消失所有View
     */
    @Override
    protected void changeUiToPrepareingClear() {
        // Hides the custom groups together with the base widgets.
        super.changeUiToPrepareingClear();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        mSwitchSize.setVisibility(isIfCurrentIsFullscreen() && mHasSwitchSize ? VISIBLE : GONE);
        layoutLeft.setVisibility(mHasChanel ? VISIBLE : GONE);
        if (mHasTypeSWitch) {
            layoutRight.setVisibility(VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? VISIBLE : GONE);

            layoutSpeed.setVisibility(GONE);
        } else {
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
        }
    }

    /**
     * 暂停
     */
    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();

        // Unlike the preparing and playing Show states, pause leaves mSwitchSize's visibility as
        // it was.
        layoutLeft.setVisibility(mHasChanel ? VISIBLE : GONE);
        if (mHasTypeSWitch) {
            layoutRight.setVisibility(VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? VISIBLE : GONE);

            layoutSpeed.setVisibility(GONE);
        } else {
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        layoutLeft.setVisibility(mHasChanel ? VISIBLE : GONE);
        if (mHasTypeSWitch) {
            layoutRight.setVisibility(VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? VISIBLE : GONE);

            layoutSpeed.setVisibility(GONE);
        } else {
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
        // On completion, the quality layout for audio is hidden as well.
        audioLayout.setVisibility(GONE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
        audioLayout.setVisibility(GONE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void updateStartImage() {
        // The pause icon shows only while playing; every other state, including error, shows the
        // play icon.
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.video_click_pause_selector);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        } else {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        }
    }

    /**
     * 隐藏所有控件
     */
    @Override
    protected void hideAllWidget() {
        // Also closes the quality picker, so changeUrl and the base's auto-hide both leave it
        // closed.
        super.hideAllWidget();
        layoutRight.setVisibility(GONE);
        layoutLeft.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
        switchSizeLayout.setVisibility(GONE);
    }
}
