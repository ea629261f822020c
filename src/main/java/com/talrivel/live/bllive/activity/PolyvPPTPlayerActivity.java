package com.talrivel.live.bllive.activity;

/**
 * Live player screen for a channel in PPT mode; opened with extras "uid" and "cid".
 */
public class PolyvPPTPlayerActivity extends PolyvPlayerActivity {

    @Override
    protected String getPlayerTitle() {
        return "PPT直播";
    }
}
