package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * 直播回看（网页）: loads the replay page given in the "wacthBackUrl" extra.
 */
public class LiveBackWebViewAct extends BaseActivity {

    MyX5WebView mainWeb;
    LinearLayout backLayout;
    TextView titleText;

    @Override
    protected int initContentView() {
        return R.layout.activity_live_back_web_view;
    }

    @Override
    protected void initComponent() {
        titleText.setText("直播回看");
        mainWeb.getSettings().setJavaScriptEnabled(true);
        mainWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("wacthBackUrl");
        if (!TextUtils.isEmpty(url)) {
            mainWeb.loadUrl(url);
        }
    }

    @Override
    protected void addListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
