/*
 * Checks the live replay screen, which takes its address from the wacthBackUrl extra and its title
 * from liveName. One test expects the title, the address and the playing state on screen. The
 * other plays for 30 seconds, pauses and resumes, and expects 00:30 shown, so a return keeps its
 * place.
 */
package com.talrivel.course;

import android.content.Intent;
import android.os.Looper;

import com.talrivel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @Test
    public void theReplayScreenPlaysTheReplayAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBackLookActivity.class);
        intent.putExtra("wacthBackUrl", "http://127.0.0.1/replay/601.m3u8");
        intent.putExtra("liveName", "直播回看：听力串讲");
        LiveBackLookActivity replay = Screens.open(LiveBackLookActivity.class, intent);
        String shown = String.join(" ", DownloadSteps.texts(replay.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("直播回看：听力串讲") && shown.contains("/replay/601.m3u8") && shown.contains("播放中"));
    }

    @Test
    public void aReturnToTheReplayKeepsItsPlace() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBackLookActivity.class);
        intent.putExtra("wacthBackUrl", "http://127.0.0.1/replay/601.m3u8");
        // A controller keeps one instance so the same screen can be paused and resumed.
        ActivityController<LiveBackLookActivity> controller = Robolectric.buildActivity(LiveBackLookActivity.class, intent).setup();
        Screens.settle();
        // Moving the main looper's clock 30 seconds is what makes the shown position read 00:30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.pause().resume();
        Screens.settle();
        String shown = String.join(" ", DownloadSteps.texts(controller.get().getWindow().getDecorView()));
        assertTrue(shown, shown.contains("播放中 00:30"));
    }
}
