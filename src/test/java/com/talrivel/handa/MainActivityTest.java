package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talrivel.server.AppServer;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    private MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (OkHttpUtils.getPendingCount() > 0 && System.currentTimeMillis() < deadline && sleep());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(10);
        return true;
    }

    private String meTabName(MainActivity activity) throws Exception {
        activity.findViewById(R.id.tab_me).performClick();
        settle();
        return ((TextView) activity.findViewById(R.id.me_nick)).getText().toString();
    }

    @Test
    public void launcherShowsFourTabsAndTheMeTabLoggedOut() throws Exception {
        MainActivity activity = launch();
        for (int id : new int[]{R.id.tab_home, R.id.tab_course, R.id.tab_live, R.id.tab_me}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("未登录", meTabName(activity));
    }

    @Test
    public void meTabShowsTheServersNameForTheStoredUser() throws Exception {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
        assertEquals("学员小林", meTabName(launch()));
    }
}
