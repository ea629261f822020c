/*
 * Shows a web page in MyX5WebView with JavaScript on. The "title" extra sets the heading, and
 * "直播回看" is used when it is missing.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * 网页（直播回看、资讯）: loads the page given in the "wacthBackUrl" extra, titled by the "title" extra when given.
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
        String title = getIntent().getStringExtra("title");
        titleText.setText(TextUtils.isEmpty(title) ? "直播回看" : title);
        mainWeb.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links that are tapped load inside this view.
        mainWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("wacthBackUrl");
        // With no URL extra, nothing is loaded and the page stays blank.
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
