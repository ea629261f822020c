/*
 * Plays a video from the url extra of the starting intent in a SuperPlayerView. It listens on the
 * default EventBus for a String tag that closes it, and on destroy it resets the player and
 * unregisters.
 */
package com.talrivel.course.download;

import butterknife.BindView;

import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//本地视频播放
public class LocalPlayActivity extends BaseActivity {

    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superPlayerView;

    @Override
    protected int initContentView() {
        return R.layout.activity_local_play;
    }

    @Override
    protected void initComponent() {
        // Registration must come before any finish tag is posted, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        String videoUrl = getIntent().getStringExtra("url");
        SuperPlayerModel model = new SuperPlayerModel();
        // A missing url extra leaves the model url null.
        model.url = videoUrl;
        superPlayerView.playWithModel(model);
        //禁止点击小窗播放
        SuperPlayerGlobalConfig.getInstance().enableFloatWindow = false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPlayActivity(String tag){
        // Any String posted on the default bus arrives here; only this exact tag finishes the
        // activity.
        if ("finishPlayActivity".equals(tag)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting stops playback once the activity is being torn down.
        superPlayerView.resetPlayer();
        EventBus.getDefault().unregister(this);
    }
}
