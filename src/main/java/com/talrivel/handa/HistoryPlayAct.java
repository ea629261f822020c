/*
 * Play-history screen: it titles itself "播放记录" and puts a RecordFragment into history_container.
 * The back layout closes it.
 */
package com.talrivel.handa;

import android.view.View;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.fragment.RecordFragment;

/**
 * 播放记录：显示 RecordFragment
 */
public class HistoryPlayAct extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_history_play;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("播放记录");
        // The whole list comes from RecordFragment; this screen only supplies the title and the
        // back button.
        getSupportFragmentManager().beginTransaction().replace(R.id.history_container, new RecordFragment()).commit();
    }

    @Override
    protected void initData() {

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
}
