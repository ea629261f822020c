/*
 * Plays one VOD item in a SuperPlayerView using the "url" and "name" intent extras. The play icon
 * and back layout are hidden before playback starts. The activity registers on the default
 * EventBus in initComponent and unregisters in onDestroy. It finishes itself when the String event
 * "finishPlayActivity" is posted.
 */
package com.talrivel.live2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayActivity extends BaseActivity {
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.back_layout)
    LinearLayout back_layout;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView mSuperPlayerView;
    @Override
    protected int initContentView() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void initComponent() {
        EventBus.getDefault().register(this);
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        mSuperPlayerView.updataTitle(name);
        // Tencent Cloud VOD app id
        superPlayerModel.appId = 0;
        superPlayerModel.videoId = new SuperPlayerVideoId();
        // The "url" extra is passed as the VOD file id rather than as a stream address; if the
        // extra is absent, fileId is null.
        superPlayerModel.videoId.fileId = url;
        iv_play.setVisibility(View.GONE);
        back_layout.setVisibility(View.GONE);
        mSuperPlayerView.playWithModel(superPlayerModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the player after base teardown so playback is released with the activity.
        mSuperPlayerView.resetPlayer();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Every String posted on the bus reaches this main-thread handler, but only an exact
     * "finishPlayActivity" closes the activity; "finish", for example, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPlayActivity(String type) {
        if ("finishPlayActivity".equals(type)) {
            finish();
        }
    }

}
