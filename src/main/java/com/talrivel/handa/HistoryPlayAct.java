package com.talrivel.handa;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * 播放记录
 */
public class HistoryPlayAct extends BaseActivity {

    private ListView historyListView;

    @Override
    protected int initContentView() {
        return R.layout.activity_history_play;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("播放记录");
        historyListView = (ListView) findViewById(R.id.history_list_view);
        historyListView.setEmptyView(findViewById(R.id.history_empty));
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
