// Stand-in for the Baijia live-room UI SDK: its live-room screen, here only the global switch for
// the "technical support" label that the app turns off.
package com.baijiahulian.live.ui.activity;

import android.app.Activity;

public class LiveRoomActivity extends Activity {

    private static boolean sShouldShowTechSupport = true;

    public static void setShouldShowTechSupport(boolean shouldShowTechSupport) {
        sShouldShowTechSupport = shouldShowTechSupport;
    }
}
