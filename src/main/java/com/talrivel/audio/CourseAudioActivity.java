/*
 * Plays a downloaded course audio offline and mirrors the playback service's state on screen. It
 * reads the title, teacher, cover and play count from the launching intent, builds a playlist from
 * stored audio download records and finds the index of the requested one. It then asks MediaServer
 * to prepare the local file asynchronously, and only when that returns a playable URL is
 * LessonService started and bound. The bound binder, cast to MyAudioService, receives every play,
 * pause, seek, previous and next call. The service reports back over EventBus: Lesson objects
 * drive the time labels and seek bar, and string messages switch the buttons, the cover animation
 * and the current title. A broadcast receiver and a phone-state listener pause on headset unplug,
 * outgoing or ringing calls and resume when a call ends; onDestroy unbinds, stops the service and
 * removes both.
 */
package com.talrivel.audio;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.koo96.sdk.MediaServer;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.course.video.Const96k;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideCircleTransform;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.ILog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CourseAudioActivity extends BaseActivity {

    @BindView(R.id.audioPlay_back)
    ImageView audioPlayBack;
    @BindView(R.id.audioPlay_title)
    TextView audioPlayTitle;
    @BindView(R.id.audioPlay_playNum)
    TextView audioPlayPlayNum;
    @BindView(R.id.audioPlay_teacherName)
    TextView audioPlayTeacherName;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.audioPlay_spinImage)
    ImageView audioPlaySpinImage;
    @BindView(R.id.audioPlay_spinImage_two)
    ImageView img_two;
    @BindView(R.id.audioPlay_info)
    TextView audioPlayInfo;
    @BindView(R.id.audioPlay_currentTime)
    TextView currentTime;
    @BindView(R.id.audioPlay_seekTitle)
    TextView audioPlaySeekTitle;
    @BindView(R.id.audioPlay_totalTime)
    TextView totalTime;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.seekbarLayout)
    RelativeLayout seekbarLayout;
    @BindView(R.id.audioPlay_playlast)
    ImageView audioPlayPlaylast;
    @BindView(R.id.audioPlay_playBtn)
    ImageView playBtn;
    @BindView(R.id.audioPlay_pauseBtn)
    ImageView pauseBtn;
    @BindView(R.id.audioPlay_playnext)
    ImageView audioPlayPlaynext;
    @BindView(R.id.audioPlay_share)
    LinearLayout audioPlayShare;
    @BindView(R.id.audioPlay_discuss)
    LinearLayout audioPlayDiscuss;
    @BindView(R.id.audioPlay_download)
    LinearLayout audioPlayDownload;
    @BindView(R.id.audioPlay_list)
    LinearLayout audioPlayList;
    @BindView(R.id.audio_play_lin)
    LinearLayout audioPlayLin;
    /**
     * Set only in startBackService; onDestroy unbinds only when it is non-null, so leaving before
     * preparation finishes skips the unbind.
     */
    private MyConn conn;
    /**
     * Null until onServiceConnected runs; every button, seek and phone or headset path checks it
     * before calling the service.
     */
    private MyAudioService iservice;
    private Animation animation;
    /**
     * 0 makes the play button start with callPlayMusic, 1 makes it resume with callrePlayMusic; a
     * pause message sets 1 and the seek-bar reset message sets 0. Being static, the value survives
     * this activity and carries into the next instance.
     */
    private static int playerState = 0;
    /**
     * Total length from the last Lesson event, kept so the reset message can redraw the total-time
     * label.
     */
    private int allDuration;
    private String downAudioUrl;
    /**
     * Download manager entries whose status equals 4; used only to filter the stored records.
     */
    private List<DownloadInfo> downloadInfoList;
    /**
     * ownDownloadInfoList is every stored record; screenLoadInfo keeps the AUDIO records that
     * match an entry above and is the playlist offlinePositon indexes into.
     */
    private List<OwnDownloadInfo> ownDownloadInfoList, screenLoadInfo;
    private String downAudioName;
    private String downAudioImg;
    private String downAudioTeacher;
    private int downAudioCount;
    /**
     * Playable URL from MediaServer for the local file, sent to the service under
     * AudioState.AUDIOURL.
     */
    private String urlOffline;
    /**
     * Index in screenLoadInfo of the shown track; stays 0 when the requested URL is not found, and
     * moves by one on each next or previous message.
     */
    private int offlinePositon;
    private String parseurl;

    @Override
    protected int initContentView() {
        return R.layout.act_audio_play;
    }

    @Override
    protected void initComponent() {
        // Without this registration the service's Lesson and String events would never reach the
        // two subscriber methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        registerHeadsetPlugReceiver();
        downAudioUrl = getIntent().getStringExtra("downAudioUrl");
        downAudioName = getIntent().getStringExtra("downAudioName");
        downAudioImg = getIntent().getStringExtra("downAudioImg");
        downAudioTeacher = getIntent().getStringExtra("downAudioTeacher");
        downAudioCount = getIntent().getIntExtra("downAudioCount", 0);

        // Must exist before getDownLoadAudioData, which only appends to it.
        screenLoadInfo = new ArrayList<>();
        getDownLoadAudioData();
        audioPlayTitle.setText(downAudioName);
        audioPlaySeekTitle.setText(downAudioName);
        // Appending "" turns the count into text, so setText does not take the int as a resource
        // id.
        audioPlayPlayNum.setText(downAudioCount + "");
        audioPlayTeacherName.setText(downAudioTeacher);
        // The intent gives only an image path; the server base is prefixed here.
        startAnimation(Address.IMAGE_NET + downAudioImg);
    }

    @Override
    protected void initData() {
        //解析出本地地址后开启服务
        parseOfflineUrl(downAudioUrl);
    }

    @Override
    protected void addListener() {
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Drags made before the service is bound are ignored.
                if (iservice == null)
                    return;
                // Seeking happens only on release, in the unit of the max taken from
                // Lesson.allDuration, and playback is resumed afterwards even if it was paused.
                iservice.callSeekToPosition(seekBar.getProgress());
                iservice.callrePlayMusic();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });
    }

    /**
     * Each button maps to one service call; the play button chooses a fresh start or a resume from
     * playerState.
     */
    @OnClick({R.id.audioPlay_back, R.id.audioPlay_pauseBtn, R.id.audioPlay_playBtn, R.id.audioPlay_playlast, R.id.audioPlay_playnext})
    public void onViewClicked(View view) {
        // Until the service is bound (never, when the file could not be prepared) only back works.
        if (iservice == null && view.getId() != R.id.audioPlay_back)
            return;
        switch (view.getId()) {
            case R.id.audioPlay_back:
                finish();
                break;
            case R.id.audioPlay_playlast:
                iservice.callLast();//上一曲
                break;
            case R.id.audioPlay_playnext:
                iservice.callNext(); //下一曲
                break;
            case R.id.audioPlay_pauseBtn:
                iservice.callPauseMusic();
                break;
            case R.id.audioPlay_playBtn:
                // Example: on first open playerState is 0, so play starts the track; after a
                // PAUSESTATE message it is 1 and the same button resumes instead.
                if (playerState == 0) {
                    iservice.callPlayMusic(); //播放
                } else {
                    iservice.callrePlayMusic();
                }
                break;
        }
    }

    //开启服务
    private void startBackService() {
        // The same intent is used for startService and bindService, so the service keeps running
        // after unbind until onDestroy calls stopService; the extras carry the prepared URL and
        // the playlist index.
        Intent intent = new Intent(this, LessonService.class);
        ILog.i(urlOffline + "----" + offlinePositon + "------------lessonService");
        intent.putExtra(AudioState.AUDIOURL, urlOffline);
        intent.putExtra("offlinePositon", offlinePositon);
        intent.setAction("STOP.SERVICE.LESSONSERVICE");
        startService(intent);
        conn = new MyConn();
        // Binding is asynchronous: iservice stays null until MyConn.onServiceConnected runs.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Joins two sources: download manager entries with status 4 and the stored OwnDownloadInfo
     * rows. A row enters screenLoadInfo when its downloadId equals an entry's id and its type is
     * "AUDIO"; order follows the entries. Example: entries A and B, rows (A, AUDIO), (B, VIDEO),
     * (C, AUDIO) give a playlist of row A only.
     */
    private void getDownLoadAudioData() {
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        ownDownloadInfoList = ownDownloadInfoDao.loadAll();
        List<DownloadInfo> allDownloadInfoList = DownloadManager.listDownloadInfo();
        downloadInfoList = new ArrayList<DownloadInfo>();
        for (DownloadInfo downloadInfo : allDownloadInfoList) {
            if (downloadInfo.getStatus() == 4) {
                downloadInfoList.add(downloadInfo);
            }
        }
        for (DownloadInfo downloadInfo : downloadInfoList) {
            for (int i = 0; i < ownDownloadInfoList.size(); i++) {
                if (downloadInfo.getId().equals(ownDownloadInfoList.get(i).getDownloadId()) && ownDownloadInfoList.get(i).getType().equals("AUDIO")) {
                    screenLoadInfo.add(ownDownloadInfoList.get(i));
                }
            }
        }

        //将要播放的音频在列表中的位置
        for (int i = 0; i < screenLoadInfo.size(); i++) {
            // Matches by exact URL; a null or unmatched downAudioUrl leaves offlinePositon at 0,
            // the first playlist entry.
            if (downAudioUrl != null && downAudioUrl.equals(screenLoadInfo.get(i).getUrl())) {
                offlinePositon = i;
                break;
            }
        }

    }

    //解析离线地址
    private void parseOfflineUrl(String downUrl) {
        // Keeps the text before the first dot, so "lesson12.mp3" gives "lesson12" (a name without
        // a dot stays whole), which is then joined to Const96k.DOWNLOAD_PATH.
        String replacedString = downUrl.split("\\.")[0];
        MediaServer.setDebugMode(false);

        final String filePath = Const96k.DOWNLOAD_PATH + "/" + replacedString;
        // The dialog is closed by onPrepared(String) and by onError.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "正在解析地址");
        // startBackService is reached only from onPrepared(String), so after onError the dialog
        // closes but the service never starts and iservice stays null.
        MediaServer.prepareLocalFileAsync(filePath, 3, 10,
                new MediaServer.OnPreparedListener() {
                    // The JSON result form is ignored; only the String form starts playback.
                    @Override
                    public void onPrepared(JSONObject object) {

                    }

                    @Override
                    public void onError() {
                        dialog.cancel();
                    }

                    @Override
                    public void onPrepared(String url) {
                        try {
                            // The dialog is closed first, so it goes away even if starting the
                            // service fails below.
                            dialog.cancel();
                            urlOffline = url;
                            parseurl = url;
                            startBackService();//开启服务
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 设置旋转图片的显示
     */
    private void startAnimation(String str) {
        // The cover is loaded into the spinning view twice, plainly through GlideUtil and then
        // circle-cropped below; img_two meanwhile shows the circular sprite.
        GlideUtil.loadImage(this, str, audioPlaySpinImage);
        Glide.with(this)
                .load(R.drawable.sprite)
                .crossFade()
                .transform(new GlideCircleTransform(this))
                .into(img_two);

        Glide.with(this).load(str)
                .transform(new GlideCircleTransform(this))
                .into(new GlideDrawableImageViewTarget(audioPlaySpinImage) {
                    // Once the circular cover is ready the sprite is hidden so only the cover
                    // shows.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> anim) {
                        super.onResourceReady(resource, anim);
                        img_two.setVisibility(View.GONE);
                    }
                });

        // The animation is stretched to 3 s per cycle with a linear interpolator for constant
        // speed; the same object is restarted by every PLAYSTATE message.
        animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        animation.setDuration(3000);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        audioPlaySpinImage.startAnimation(animation);
    }


    /**
     * 实例化服务连接类
     */
    private class MyConn implements ServiceConnection {

        //连接服务对象
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a MyAudioService, otherwise this cast throws ClassCastException.
            iservice = (MyAudioService) service; //获取中间人对象

        }

        /**
         * iservice is left set here, so later calls still go to the old binder.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }


    //注册耳机广播
    private void registerHeadsetPlugReceiver() {
        // One receiver handles three actions: audio becoming noisy, a new outgoing call and
        // phone-state changes.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Registered once here and unregistered once in onDestroy; an unbalanced
        // unregisterReceiver would throw.
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) { //耳机拔出
                if (iservice != null)
                    iservice.callPauseMusic();
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {//拨出电话时
                if (iservice != null)
                    iservice.callPauseMusic();
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A phone-state broadcast does not pause by itself; it attaches
                // phoneStateListener, whose callbacks pause on ringing and resume on idle.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    // One listener for every broadcast, so listening again replaces it; onDestroy removes it.
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // CALL_STATE_OFFHOOK has no case, so an answered call keeps the pause set while
            // ringing.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //挂断恢复播放
                    if (iservice != null)
                        iservice.callrePlayMusic();
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电
                    if (iservice != null)
                        iservice.callPauseMusic();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // conn is null when preparation failed or the user left before it finished; unbinding a
        // connection that was never bound would throw.
        if (conn != null) {
            unbindService(conn);
        }
        EventBus.getDefault().unregister(this);
        Intent intentService = new Intent(this, LessonService.class);
        // Needed because the service was also started, and binding alone would not end it.
        stopService(intentService);
        unregisterReceiver(headsetPlugReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each posted Lesson. The max is reset each time so progress and
     * max share one unit, which DateUtil treats as milliseconds. Example: allDuration 185000 and
     * current 61000 show 01:01 of 03:05 with the thumb about a third along.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Lesson lessonInfo) {
        allDuration = lessonInfo.getAllDuration();
        int currentDuration = lessonInfo.getCurrentDuration();
        currentTime.setText(DateUtil.formateDuration(currentDuration));
        totalTime.setText(DateUtil.formateDuration(allDuration));
        skbProgress.setMax(allDuration);
        skbProgress.setProgress(currentDuration);

    }

    /**
     * Turns the service's string messages into UI state: play and pause swap the buttons and the
     * cover animation, the two name messages move along the playlist, and the seek-bar message
     * resets everything to the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceEvent(String msg) {
        if (msg.equals(AudioState.PLAYSTATE)) {
            playBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.VISIBLE);
            audioPlaySpinImage.startAnimation(animation);
        } else if (msg.equals(AudioState.PAUSESTATE)) {
            audioPlaySpinImage.clearAnimation();
            playBtn.setVisibility(View.VISIBLE);
            pauseBtn.setVisibility(View.GONE);
            // Marks that the next play should resume rather than start over.
            playerState = 1;
        } else if (msg.equals(AudioState.UPDATE_OFFLINE_LESSON_NAMENEXT)) {
            // Follows the service's move to the next track so the title and cover match what
            // plays.
            offlinePositon++;
            audioPlayTitle.setText(screenLoadInfo.get(offlinePositon).getName());
            audioPlaySeekTitle.setText(screenLoadInfo.get(offlinePositon).getName());
            startAnimation(Address.IMAGE_NET + screenLoadInfo.get(offlinePositon).getImageUrl());
        } else if (msg.equals(AudioState.UPDATE_OFFLINE_LESSON_NAMELAST)) {
            // Same as the next-track case, moving back one entry.
            offlinePositon--;
            audioPlayTitle.setText(screenLoadInfo.get(offlinePositon).getName());
            audioPlaySeekTitle.setText(screenLoadInfo.get(offlinePositon).getName());
            startAnimation(Address.IMAGE_NET + screenLoadInfo.get(offlinePositon).getImageUrl());

        } else if (msg.equals(AudioState.UPDATE_LESSONTIME_SEEKBAR)) {
            // Playback has reset: the position returns to 00:00 and the total is redrawn from the
            // last allDuration received.
            skbProgress.setProgress(0);
            currentTime.setText(DateUtil.formateDuration(0));
            totalTime.setText(DateUtil.formateDuration(allDuration));
            pauseBtn.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
            // Makes the next play press start the track again with callPlayMusic.
            playerState = 0;
            audioPlaySpinImage.clearAnimation();
        }
    }
}
