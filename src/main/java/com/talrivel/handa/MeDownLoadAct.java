/*
 * Shows a screen whose title is set to a download-list caption and whose back layout closes the
 * activity; it loads no data of its own.
 */
package com.talrivel.handa;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;

public class MeDownLoadAct extends BaseActivity{

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected int initContentView() {
        return R.layout.act_me_download;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {
        titleText.setText("下载列表");
    }

    @Override
    protected void addListener() {

    }

    /**
     * Reached through the binding class's debounced listener on the back layout.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
