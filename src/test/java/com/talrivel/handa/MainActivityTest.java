/*
 * Drives the launcher activity under Robolectric against the server that Screens sets up before
 * each test. It checks that the four tab buttons are visible and that the Me tab's nickname text
 * depends on who is logged in. Each test opens the activity with the package's launch intent, then
 * switches to the Me tab and reads the nickname view.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talrivel.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    private MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The intent is the one the package manager resolves as this package's launch intent, so
        // the test opens the activity the manifest declares for launching.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Screens.open(MainActivity.class, launcher);
    }

    private String meTabName(MainActivity activity) throws Exception {
        activity.findViewById(R.id.tab_me).performClick();
        Screens.settle();
        return ((TextView) activity.findViewById(R.id.me_nick)).getText().toString();
    }

    @Test
    public void launcherShowsFourTabsAndTheMeTabLoggedOut() throws Exception {
        MainActivity activity = launch();
        for (int id : new int[]{R.id.tab_home, R.id.tab_course, R.id.tab_live, R.id.tab_me}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // No login call is made in this test, so the Me tab is expected to show the logged-out
        // label.
        assertEquals("未登录", meTabName(activity));
    }

    @Test
    public void meTabShowsTheServersNameForTheStoredUser() throws Exception {
        // Logs in as user 1 before launching, so the nickname comes from that user's record on the
        // server.
        Screens.login(1);
        assertEquals("学员小林", meTabName(launch()));
    }
}
