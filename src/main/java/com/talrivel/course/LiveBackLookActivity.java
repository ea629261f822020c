/*
 * Plays back a recorded live session full screen. Each time the activity resumes while the player
 * holds no addresses, it makes two async MediaServer requests for the same address, one with the
 * flag false and one with true. Both callbacks write into one map keyed by Const96k constants.
 * Only the second callback hides the loading state, hands the map to the player and starts
 * playback.
 */
package com.talrivel.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.koo96.sdk.MediaServer;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.video.Const96k;
import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.handa.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiveBackLookActivity extends BaseActivity {

    @BindView(R.id.videoPlayer)
    SpeedVideoPlayer mVideoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on and hides the status bar for as long as this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_live_back_look;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // Orientation handling is turned off, so rotating the device does not change the player's
        // orientation.
        OrientationUtils orientationUtils = new OrientationUtils(this, mVideoPlayer);
        orientationUtils.setEnable(false);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.setHasChanel(false);
        mVideoPlayer.setHasTypeSWitch(false);
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hiding the fullscreen button keeps the player in the layout it was given.
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra key is spelled "wacthBackUrl" and must match the sender exactly. Resolution
        // runs until the player holds the addresses, so a return to the foreground keeps playing.
        String watchBackUrl = getIntent().getStringExtra("wacthBackUrl");
        String liveName = getIntent().getStringExtra("liveName");
        if (mVideoPlayer.getUrlMap().isEmpty())
            getUrlFromSdk(watchBackUrl,liveName);
    }

    private void getUrlFromSdk(String watchBackUrl,final String liveName) {
        // Shared by both listeners. The first request's entries reach the player only if its
        // answer arrives before the second request calls setUp.
        final Map<Integer, String> mUrlMap = new HashMap<>();
        MediaServer.prepareNetworkStreamAsync(watchBackUrl, false, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(JSONObject jsonObject) {
                // A null answer leaves the map unchanged. getString throws when a key is absent,
                // so if "video_high_url" is missing, the low address is kept and the audio lookup
                // is skipped.
                if(jsonObject!=null){
                    try {
                        mUrlMap.put(Const96k.VIDEO_ONE_LOW, jsonObject.getString("video_low_url"));
                        mUrlMap.put(Const96k.VIDEO_ONE_HIGH, jsonObject.getString("video_high_url"));
                        if (jsonObject.has("mp3_audio_url")) {
                            mUrlMap.put(Const96k.AUDIO_ONE_LOW, jsonObject.getString("mp3_audio_url"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("qqqqqqq", "onPrepared: "+e);
                    }
                }

            }

            @Override
            public void onPrepared(String s) {

            }

            @Override
            public void onError() {
                // On failure only the loading state is cleared, and nothing is given to the
                // player.
                cancelLoading();
            }
        });
        MediaServer.prepareNetworkStreamAsync(watchBackUrl, true, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(JSONObject jsonObject) {
                // Only this second request starts playback. If the first answer has not filled key 0
                // yet, line 2's address stands in for it.
                cancelLoading();
                try {
                    // The type is set even if jsonObject is null; setUp then receives only what
                    // the first request has already stored.
                    mVideoPlayer.setType(Const96k.VIDEO_ONE_LOW);
                    if(jsonObject!=null){
                        mUrlMap.put(Const96k.VIDEO_TWO_LOW, jsonObject.getString("video_low_url"));
                        mUrlMap.put(Const96k.VIDEO_TWO_HIGH, jsonObject.getString("video_high_url"));
                        if (!mUrlMap.containsKey(Const96k.VIDEO_ONE_LOW)) {
                            mUrlMap.put(Const96k.VIDEO_ONE_LOW, mUrlMap.get(Const96k.VIDEO_TWO_LOW));
                        }
                        if (jsonObject.has("mp3_audio_url")) {
                            mUrlMap.put(Const96k.AUDIO_TWO_LOW, jsonObject.getString("mp3_audio_url"));
                        }
                    }

                    // The live session's name becomes the player's title.
                    mVideoPlayer.setUp(mUrlMap, false, "VIDEO", liveName);
                    mVideoPlayer.startPlayLogic();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("qqqqqqq", "onPrepared: "+e);
                }
            }

            @Override
            public void onPrepared(String s) {

            }

            @Override
            public void onError() {
                cancelLoading();
            }
        });
    }

    @Override
    protected  void onDestroy(){
        super.onDestroy();
        // Releases every GSY player, so playback does not go on after the activity is gone.
        GSYVideoPlayer.releaseAllVideos();
    }
}
