/*
 * Plays a downloaded media file full screen. initComponent reads the "url" and "name" extras and
 * keeps only the file name from the url. It then sets up the player and asks MediaServer to
 * prepare the file under DOWNLOAD_PATH asynchronously. The prepared address is stored in a map
 * under a Const96k key, and the player starts once that address arrives. Pausing the activity
 * pauses playback, and destroying it releases the players and the orientation listener.
 */
package com.talrivel.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.koo96.sdk.MediaServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.video.Const96k;
import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.handa.R;
import com.talrivel.utils.IToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocalPlay96KVideoActivity extends BaseActivity implements Const96k {

    private SpeedVideoPlayer mVideoPlayer;
    private OrientationUtils orientationUtils;
    /**
     * After getIntentManage() this holds only the last path segment, not the full value of the
     * extra.
     */
    private String url;
    /**
     * Only one entry is ever filled, the key that matches the type set on the player.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>();
    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_local_play_96k;
    }

    @Override
    protected void initComponent() {
        getIntentManage();
        /**视频**/
        mVideoPlayer = findViewById(R.id.videoPlayer);
        initVideoPlayer();
    }

    private void getIntentManage() {

        Intent intent = getIntent();
        // The "url" extra is required: if it is absent, split throws a NullPointerException.
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("name");

        // The last segment is kept: "a/b/c.mp4" gives "c.mp4". split drops trailing empty strings,
        // so "a/b/" gives "b", and a value with no slash is kept whole.
        String[] pathString = url.split("/");
        url = pathString[pathString.length - 1];

    }


    private void initVideoPlayer() {
        getUrlFromSdk();
        GSYVideoType.setShowType(4);
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        orientationUtils.setEnable(false);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.setHasSwitchSize(false);
        mVideoPlayer.setHasChanel(false);
        mVideoPlayer.setHasTypeSWitch(false);

        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switches the screen orientation once, as if the player's orientation control had been
        // clicked, even though sensor handling is off.
        orientationUtils.resolveByClick();

        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

    }

    private void getUrlFromSdk() {
        // The file is always looked up under DOWNLOAD_PATH, whatever directory the url extra
        // named.
        final String path = DOWNLOAD_PATH + "/" + url;
        if ("VIDEO".equals("VIDEO")) {
            mVideoPlayer.setType(VIDEO_ONE_LOW);
            MediaServer.prepareLocalFileAsync(path, 1, 10, new MediaServer.OnPreparedListener() {
                @Override
                public void onPrepared(JSONObject jsonObject) {

                }

                @Override
                public void onPrepared(String s) {
                    // The string callback carries the playable address, which is stored under the
                    // same key set as the player's type on the line above.
                    mUrlMap.put(VIDEO_ONE_LOW, s);
                    mVideoPlayer.setUp(mUrlMap, false, "VIDEO", name);
                    mVideoPlayer.startPlayLogic();
                }

                @Override
                public void onError() {
                    // On failure a toast is shown and the player is left empty.
                    IToast.show(LocalPlay96KVideoActivity.this, "加载失败");
                }
            });
        } else {
            mVideoPlayer.setType(AUDIO_ONE_LOW);
            MediaServer.prepareLocalFileAsync(path, 3, 10, new MediaServer.OnPreparedListener() {
                @Override
                public void onPrepared(JSONObject jsonObject) {

                }

                @Override
                public void onPrepared(String s) {
                    mUrlMap.put(AUDIO_ONE_LOW, s);
                    mVideoPlayer.setUp(mUrlMap, false, "AUDIO", name);
                    mVideoPlayer.startPlayLogic();
                }

                @Override
                public void onError() {
                }
            });
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared GSY playback whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        // Checked because orientationUtils is assigned only in initVideoPlayer().
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

}
