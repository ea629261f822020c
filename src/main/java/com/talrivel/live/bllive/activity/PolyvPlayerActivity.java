/*
 * Shows the channel and user passed in the start intent's "uid" and "cid" extras under a title,
 * with a back control that closes the screen. Subclasses change only the title by overriding
 * getPlayerTitle.
 */
package com.talrivel.live.bllive.activity;

import android.view.View;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

/**
 * Live player screen for a channel; opened with extras "uid" and "cid". Shows the channel it was
 * asked to play.
 */
public class PolyvPlayerActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_polyv_player;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText(getPlayerTitle());
    }

    @Override
    protected void initData() {
        // A missing extra reads as null, and the concatenation below then prints the text "null".
        String uid = getIntent().getStringExtra("uid");
        String cid = getIntent().getStringExtra("cid");
        ((TextView) findViewById(R.id.play_info)).setText("频道号：" + cid + "\n用户：" + uid);
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Read once in initComponent to fill the title bar. PolyvPPTPlayerActivity overrides it to
     * give its own title.
     */
    protected String getPlayerTitle() {
        return "直播";
    }
}
