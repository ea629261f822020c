/*
 * Adds controls to a standard GSY video player for cycling playback speed, toggling between video
 * and audio, choosing standard or high definition, and flipping between two lines. Each
 * combination is one integer type that selects a URL from a map. Each switch computes a target
 * type, looks up its URL, and only then reloads through changeUrl, which releases the player and
 * restarts the new URL at the saved position after a short delay. Type, URL map, feature flags,
 * speed state and file type are copied into the fullscreen instance and back again when it closes,
 * with initView re-run each time. The changeUiTo overrides show or hide the extra panels according
 * to the feature flags.
 */
package com.talrivel.handa;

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
import com.talrivel.course.video.Const96k;

import java.util.HashMap;
import java.util.Map;

/**
 * 倍速播放
 */
public class SpeedVideoPlayer extends StandardGSYVideoPlayer implements Const96k {
    //切换清晰度
    private TextView mSwitchSize;
    //左侧布局
    private LinearLayout layoutLeft;
    //线路
    private ImageView mChanelImage;
    /**
     * Label next to the line icon; it shows which of the two lines the current type belongs to.
     */
    private TextView mChanelText;
    //右侧布局
    private RelativeLayout layoutRight;
    private ImageView mSwitchSpeed;//倍速
    private ImageView mSwitchVideo;//视频
    private ImageView mSwitchAudio;//音频
    private TextView mSpeedText;//倍速
    /**
     * Shown only while an audio type (4 to 7) is selected, and hidden again on completion.
     */
    private RelativeLayout audioLayout;
    /**
     * Standalone speed control, used instead of the speed button in the right panel when
     * video/audio switching is turned off.
     */
    private LinearLayout layoutSpeed;
    private TextView textSpeed;
    /**
     * Clicking this cycles the speed the same way as mSwitchSpeed, but it updates only textSpeed.
     */
    private ImageView imageSpeed;
    //下面布局
    private LinearLayout switchSizeLayout;//切换清晰度布局
    /**
     * Checking one of its buttons picks standard or high definition and closes switchSizeLayout.
     */
    private RadioGroup radioGroup;//标清、高清布局

    /**
     * Each switch method updates this only after the target URL is found, so a failed switch
     * leaves type, labels and playback unchanged.
     */
    private int mType = 0;//0-3：视频；4-7：音频；偶数标清，奇数高清；0、1、4、5 线路一，2、3、6、7 线路二
    /**
     * Keyed by the same type values as mType; a key that is missing or has an empty value blocks
     * the switch to that type.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>();
    //是否需要操作条件判断
    private boolean mHasSwitchSize = true;//标清、高清
    private boolean mHasChanel = true;//线路
    private boolean mHasSpeed = true;//倍速
    private boolean mHasTypeSWitch = true;//视音频切换
    /**
     * Holds the file type given to setUp; changeToVideo and changeToAudio overwrite it with
     * "VIDEO" or "AUDIO", and changeUiToPlayingShow hides the quality switch when it equals
     * "AUDIO".
     */
    private String fileType;
    /**
     * Set by the speed button and cleared when the user switches to video or audio; changeRightUi
     * uses it to decide whether the speed icon or the media icon is highlighted.
     */
    private boolean isSpeedState = false;//是否处于倍速状态  true 倍速状态 false 非倍速状态

    /**
     * fullFlag goes straight to the library constructor; the library uses this form when it builds
     * the fullscreen copy.
     */
    public SpeedVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public void setHasSwitchSize(boolean hasSwitchSize) {
        mHasSwitchSize = hasSwitchSize;
    }

    public void setHasChanel(boolean hasChanel) {
        mHasChanel = hasChanel;
    }

    public void setHasSpeed(boolean hasSpeed) {
        mHasSpeed = hasSpeed;
    }

    public void setHasTypeSWitch(boolean hasTypeSWitch) {
        mHasTypeSWitch = hasTypeSWitch;
    }

    public boolean getIsSpeedState() {
        return isSpeedState;
    }

    public String getFileType() {
        return fileType;
    }

    public void setIsSpeedState(boolean isSpeedState) {
        this.isSpeedState = isSpeedState;
    }

    /**
     * Only stores the value; labels refresh at the next initView, and playback changes only
     * through setUp or a switch method.
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * Replaces the map reference without reloading; used when state moves between the normal and
     * fullscreen instances.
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

    public SpeedVideoPlayer(Context context) {
        super(context);
    }

    public SpeedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置播放URL
     *
     * @param urlMap         各类型对应的url，按当前类型取出播放
     * @param cacheWithPlay  是否边播边缓存
     * @param fileType       文件类型
     * @param objects        other
     */
    public boolean setUp(Map<Integer, String> urlMap, boolean cacheWithPlay, String fileType, Object... objects) {
        mUrlMap = urlMap;
        this.fileType = fileType;
        return setUp(urlMap.get(mType), cacheWithPlay, objects);
    }

    @Override
    public int getLayoutId() {

        // The library inflates this layout during init, so every view looked up in initView must
        // exist in it.
        return R.layout.layout_speed_video_player;
    }

    @Override
    protected void init(Context context) {
        // super.init must run first, because it inflates the layout that initView looks up.
        super.init(context);
        initView();
    }

    /**
     * Also re-run on the fullscreen copy and after returning to the small window. Each run looks
     * up the views again, rebuilds the labels from the copied state and attaches fresh listeners.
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


        //全屏
        setEnlargeImageRes(R.drawable.iv_media_quanping);
        //全屏退出
        setShrinkImageRes(R.drawable.iv_media_esc);
        //切换
        switchSizeLayout = findViewById(R.id.switchSize_layout);
        radioGroup = findViewById(R.id.radio_group);
        audioLayout = findViewById(R.id.audio_layout);

        //切换ui
        changeChanelUi();
        changeRightUi();
        changeBottomUi();
        // Both labels use the same one-decimal format; for example, a speed of 1.5 reads 倍速 1.5 X.
        mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
        textSpeed.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));

        //增加点击事件
        addOnClick();

    }
    //线路ui
    private void changeChanelUi() {
        // Types 0, 1, 4 and 5 belong to line one and 2, 3, 6 and 7 to line two; any other value
        // leaves the label unchanged.
        switch (mType) {
            case 0:
            case 1:
            case 4:
            case 5:
                mChanelText.setText("线路一");
                break;
            case 2:
            case 3:
            case 6:
            case 7:
                mChanelText.setText("线路二");
                break;
            default:
        }
    }

    private void changeRightUi() {
        // Video types (0 to 3) highlight the video icon unless speed mode is on, and they hide
        // audioLayout. Audio types (4 to 7) do the same with the audio icon and show audioLayout.
        // While speed mode is on, the speed icon is highlighted instead.
        switch (mType) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (isSpeedState) {
                    mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                } else {
                    mSwitchVideo.setImageResource(R.drawable.player_video_pre);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
                }
                mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                audioLayout.setVisibility(GONE);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                if (isSpeedState) {
                    mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                } else {
                    mSwitchAudio.setImageResource(R.drawable.player_audio_pre);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
                }
                mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                audioLayout.setVisibility(VISIBLE);
                break;
            default:
        }
    }
    //下方ui
    private void changeBottomUi() {
        // Even types are standard definition and odd types high definition.
        switch (mType) {
            case 0:
            case 2:
            case 4:
            case 6:
                mSwitchSize.setText("标清");
                break;
            case 1:
            case 3:
            case 5:
            case 7:
                mSwitchSize.setText("高清");
                break;
            default:
        }
    }

    private void addOnClick() {
        // Toggles the quality picker open and closed; hideAllWidget also closes it.
        mSwitchSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The picker closes before the switch, so it is also gone when the switch does
                // nothing because the type is already at that definition.
                switchSizeLayout.setVisibility(GONE);
                switch (checkedId) {
                    case R.id.high_btn:
                        changeToHigh();
                        break;
                    case R.id.low_btn:
                        changeToLow();
                        break;
                    default:
                }
            }
        });

        mSwitchVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToVideo();
            }
        });

        mSwitchAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToAudio();
            }
        });

        mChanelImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChanel();
            }
        });

        //倍速
        mSwitchSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the speed upward in steps of 0.2 from 1.0; once the value is at least
                // 2.0, the next click wraps it back to 1.0. For example, 1.0 becomes 1.2, and
                // after 2.0 it returns to 1.0. Speed mode is then marked on, so the speed icon is
                // highlighted and both media icons are dimmed.
                if (mSpeed >= 2.0f) {
                    mSpeed = 1.0f;
                } else {
                    mSpeed = mSpeed + 0.20f;
                }
                setSpeed(mSpeed);
                mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
                mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                isSpeedState = true;
            }
        });

        // Same cycle for the standalone speed control, but it does not enter speed mode or touch
        // any icons.
        imageSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpeed >= 2.0f) {
                    mSpeed = 1.0f;
                } else {
                    mSpeed = mSpeed + 0.20f;
                }
                setSpeed(mSpeed);
                textSpeed.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
            }
        });
    }

    private void changeToHigh() {
        // Maps each standard type to its high-definition partner (even to the next odd number).
        // Any other value leaves type equal to mType, and the guard below makes that a no-op.
        int type = mType;
        switch (mType) {
            case 0:
                type = 1;
                break;
            case 2:
                type = 3;
                break;
            case 4:
                type = 5;
                break;
            case 6:
                type = 7;
                break;
        }
        if (type == mType) {
            return;
        }
        // The lookup runs before any teardown, so a missing URL never pauses or releases the
        // current player.
        String turl = mUrlMap.get(type);
        if (TextUtils.isEmpty(turl)) {
            Debuger.printfLog("url is null");
            return;
        }
        // mType is assigned after changeUrl, but before its delayed reload runs.
        changeUrl(turl);
        mType = type;
        mSwitchSize.setText("高清");
    }

    private void changeToLow() {
        // Reverse of changeToHigh: odd types map to the even number below them; even types fall
        // through and return early.
        int type = mType;
        switch (mType) {
            case 1:
                type = 0;
                break;
            case 3:
                type = 2;
                break;
            case 5:
                type = 4;
                break;
            case 7:
                type = 6;
                break;
        }
        if (type == mType) {
            return;
        }
        String turl = mUrlMap.get(type);
        if (TextUtils.isEmpty(turl)) {
            Debuger.printfLog("url is null");
            return;
        }
        changeUrl(turl);
        mType = type;
        mSwitchSize.setText("标清");
    }

    private void changeToVideo() {
        // fileType changes before the guards below, so it becomes "VIDEO" even when the switch
        // returns early.
        fileType = "VIDEO";
        int type = mType;
        // Audio types 4 to 7 map to the video type with the same line and definition by
        // subtracting 4; video types stay put.
        switch (mType) {
            case 5:
                type = 1;
                break;
            case 4:
                type = 0;
                break;
            case 7:
                type = 3;
                break;
            case 6:
                type = 2;
                break;
        }
        // Leaving speed mode resets playback to normal speed and highlights the video icon. This
        // happens even when the type does not change, so tapping the current media icon is how
        // speed mode is exited.
        if (isSpeedState) {
            setSpeed(1.0f);
            isSpeedState = false;
            mSwitchVideo.setImageResource(R.drawable.player_video_pre);
            mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
        }
        mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
        mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
        // From here on, a real switch needs a new type and an available URL; otherwise the method
        // stops after the speed reset above.
        if (type == mType) {
            return;
        }
        String turl = mUrlMap.get(type);
        if (TextUtils.isEmpty(turl)) {
            Debuger.printfLog("url is null");
            return;
        }
        changeUrl(turl);
        mType = type;
        mSwitchVideo.setImageResource(R.drawable.player_video_pre);
        mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
        // The audio panel is hidden only after a successful switch; an early return leaves it as
        // it was.
        audioLayout.setVisibility(GONE);
    }

    private void changeToAudio() {
        // Mirror of changeToVideo: fileType becomes "AUDIO", and video types 0 to 3 map to audio
        // by adding 4.
        fileType = "AUDIO";
        int type = mType;
        switch (mType) {
            case 1:
                type = 5;
                break;
            case 0:
                type = 4;
                break;
            case 3:
                type = 7;
                break;
            case 2:
                type = 6;
                break;
        }
        if (isSpeedState) {
            setSpeed(1.0f);
            isSpeedState = false;
            mSwitchAudio.setImageResource(R.drawable.player_audio_pre);
            mSwitchVideo.setImageResource(R.drawable.player_video_nor);
        }
        mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
        mSpeedText.setText(String.format("%s %.1f %s", "倍速", mSpeed, "X"));
        if (type == mType) {
            return;
        }
        String turl = mUrlMap.get(type);
        if (TextUtils.isEmpty(turl)) {
            Debuger.printfLog("url is null");
            return;
        }
        changeUrl(turl);
        mType = type;
        mSwitchAudio.setImageResource(R.drawable.player_audio_pre);
        mSwitchVideo.setImageResource(R.drawable.player_video_nor);
        // The audio panel becomes visible only after the new audio URL has been queued.
        audioLayout.setVisibility(VISIBLE);
    }

    private void changeChanel() {
        // Swaps between line one and line two while keeping media and definition: types 0, 1, 4
        // and 5 move up by 2, and the others move down by 2. For example, 5 (line one, audio,
        // high) becomes 7.
        int type = mType;
        switch (mType) {
            case 0:
                //线路一 ——》线路二
                type = 2;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                //线路二 ——》线路一
                type = 0;
                break;
            case 3:
                type = 1;
                break;
            case 4:
                //线路一 ——》线路二
                type = 6;
                break;
            case 5:
                type = 7;
                break;
            case 6:
                //线路二 ——》线路一
                type = 4;
                break;
            case 7:
                type = 5;
                break;
        }

        // Unlike the other switches there is no same-type guard, because every type from 0 to 7
        // maps to a different one.
        String turl = mUrlMap.get(type);
        if (TextUtils.isEmpty(turl)) {
            Debuger.printfLog("url is null");
            return;
        }
        changeUrl(turl);
        mType = type;
        // Same mapping as changeChanelUi, applied to the new type.
        switch (mType) {
            case 0:
            case 1:
            case 4:
            case 5:
                mChanelText.setText("线路一");
                break;
            case 2:
            case 3:
            case 6:
            case 7:
                mChanelText.setText("线路二");
                break;
            default:
        }
    }

    private void changeUrl(final String url) {
        // Teardown order: pause, record the position, release the shared player through the
        // manager, stop the progress timer and hide the controls.
        onVideoPause();//暂停播放视频

        // Read before the release, so the new source can resume where the old one stopped.
        final long currentPosition = mCurrentPosition;//获取当前播放位置
        GSYVideoManager.instance().releaseMediaPlayer();//释放当前播放器资源
        cancelProgressTimer(); //停止计时器
        hideAllWidget();

        //切换数据
        new Handler().postDelayed(new Runnable() {
            // The 500 ms delay runs on a Handler created in the calling thread; the new source is
            // set up only after the release above has been issued.
            @Override
            public void run() {
                // Reuses the cache settings and extra objects from the previous setUp, so only the
                // URL changes.
                setUp(url, mCache, mCachePath, mObjects);
                setSeekOnStart(currentPosition);
                //播放---父类播放
                startPlayLogic();
                // The timer stop and widget hide are repeated after startPlayLogic so that the
                // controls stay hidden when playback restarts.
                cancelProgressTimer(); //停止计时器
                hideAllWidget();
            }
        }, 500);

    }

    /**
     * 处理全屏视图渲染
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        //加载ui
        SpeedVideoPlayer gsyVideoPlayer = (SpeedVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        // The library builds a new SpeedVideoPlayer for fullscreen. It only carries over what the
        // library knows about, so this class's own fields are copied here. fileType is private but
        // is reachable because the copy is the same class.
        if (gsyVideoPlayer != null) {
            //数据
            gsyVideoPlayer.setHasSpeed(mHasSpeed);
            gsyVideoPlayer.setHasTypeSWitch(mHasTypeSWitch);
            gsyVideoPlayer.setHasChanel(mHasChanel);
            gsyVideoPlayer.setHasSwitchSize(mHasSwitchSize);
            gsyVideoPlayer.setType(mType);
            gsyVideoPlayer.setUrlMap(mUrlMap);
            gsyVideoPlayer.setIsSpeedState(isSpeedState);
            gsyVideoPlayer.fileType = fileType;

            //重新初始化
            gsyVideoPlayer.initView();
            // Toggles the controls on the fullscreen copy.
            gsyVideoPlayer.onClickUiToggle();
        }

        return gsyVideoPlayer;
    }

    /**
     * 处理小屏 重置ui状态
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Runs when fullscreen closes; the passed player is the fullscreen copy, and its state is
        // copied back so that switches made there carry over.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SpeedVideoPlayer myPlayer = (SpeedVideoPlayer) gsyVideoPlayer;
            setHasSpeed(myPlayer.ismHasSpeed());
            setHasTypeSWitch(myPlayer.ismHasTypeSWitch());
            setHasChanel(myPlayer.ismHasChanel());
            setHasSwitchSize(myPlayer.ismHasSwitchSize());
            setType(myPlayer.getType());
            setUrlMap(myPlayer.getUrlMap());
            setIsSpeedState(myPlayer.getIsSpeedState());
            fileType = myPlayer.getFileType();
            // Speed is copied back directly, so the labels rebuilt by initView show the speed
            // chosen in fullscreen.
            mSpeed =  myPlayer.mSpeed;

            initView();
        }
    }

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //状态ui重写

    /**
     * 不同状态显示ui
     */
    @Override
    protected void changeUiToNormal() {
        // Each changeUiTo override first applies the library layout for that state, then sets the
        // visibility of the extra panels.
        super.changeUiToNormal();
        layoutRight.setVisibility(GONE);
        layoutLeft.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void changeUiToPrepareingShow() {
        super.changeUiToPrepareingShow();
        // The quality switch appears only in fullscreen and only when its flag is set.
        mSwitchSize.setVisibility(isIfCurrentIsFullscreen() && mHasSwitchSize ? VISIBLE : GONE);
        layoutLeft.setVisibility(mHasChanel ? VISIBLE : GONE);
        // With type switching on, speed lives in the right panel and the standalone control is
        // hidden; with it off, the right panel is hidden and the standalone control takes over, if
        // speed is enabled.
        if (mHasTypeSWitch) {
            layoutRight.setVisibility(VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? VISIBLE : GONE);
            layoutSpeed.setVisibility(GONE);
        } else {
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed ? VISIBLE : GONE);
        }
        // Refreshes the icon highlighting and audio panel, because a switch may have changed the
        // type before this state was reached.
        changeRightUi();
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The quality switch is always hidden for audio while playing, whatever the fullscreen
        // state or flag.
        if ("AUDIO".equals(fileType)) {
            mSwitchSize.setVisibility(GONE);
        } else {
            mSwitchSize.setVisibility(isIfCurrentIsFullscreen() && mHasSwitchSize ? VISIBLE : GONE);
        }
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
    protected void changeUiToPauseShow() {
        // Same panel rules as the playing state, but mSwitchSize is not touched here.
        super.changeUiToPauseShow();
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
        // Buffering keeps the same panels visible as playing.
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
        // All of the clear states hide the left, right and standalone speed panels together.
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
        // Completion also hides the audio panel; changeRightUi, run from changeUiToPrepareingShow,
        // brings it back for audio types.
        super.changeUiToCompleteShow();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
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
        // On error only the extra panels are hidden.
        super.changeUiToError();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    /**
     * 播放按钮图标
     */
    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        // Shows the pause icon only while playing; error and every other state show the play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.video_click_pause_selector);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        } else {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        }
    }

    /**
     * 隐藏ui
     */
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        layoutRight.setVisibility(GONE);
        layoutLeft.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
        // Also closes the quality picker, so it never stays open after the controls auto-hide or
        // during a source switch in changeUrl.
        switchSizeLayout.setVisibility(GONE);
    }



}
