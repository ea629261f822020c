/*
 * Robolectric tests of the audio lesson screen: one downloads two lessons through the download
 * screen and plays them from the downloaded list, one checks the call-state listener the screen
 * registers, and one plays a lesson whose file is missing. Every test starts from reset server
 * data, user 1 logged in and DownloadSteps' fresh device, with every media source reported as
 * 60000 ms long; DownloadSteps' teardown runs after each test, passed or failed.
 */
package com.talrivel.audio;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.talrivel.Screens;
import com.talrivel.course.DownloadSteps;
import com.talrivel.course.download.DownloadCourseActivity;
import com.talrivel.handa.MeDownLoadAct;
import com.talrivel.handa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Method;

import static com.talrivel.course.DownloadSteps.await;
import static com.talrivel.course.DownloadSteps.pick;
import static com.talrivel.course.DownloadSteps.row;
import static com.talrivel.course.DownloadSteps.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseAudioTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Screens.login(1);
        DownloadSteps.freshDevice();
        // the device plays any audio as a minute long
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        DownloadSteps.stopServices();
    }

    @Test
    public void aDownloadedAudioLessonPlaysPausesAndSkipsToTheNext() throws Exception {
        DownloadCourseActivity screen = DownloadSteps.openDownloadScreen(701);
        pick(screen, "第三讲");
        pick(screen, "第四讲");
        // Waits until both lessons' download status reads 4 before the downloaded list is opened.
        await("two audio lessons", () -> status("k7013.3.10") == 4 && status("k7014.3.10") == 4);
        DownloadSteps.bindable(LessonService.class);

        MeDownLoadAct list = Screens.open(MeDownLoadAct.class);
        // Finds the downloaded row titled 第三讲 and presses its play view; next then asserts that
        // this started CourseAudioActivity and opens it.
        row(list.findViewById(R.id.downloaded_list_view), R.id.kpiont_name, "第三讲").findViewById(R.id.tv_play).performClick();
        CourseAudioActivity audio = Screens.next(CourseAudioActivity.class);
        DownloadSteps.settle();
        View play = audio.findViewById(R.id.audioPlay_playBtn);
        View pause = audio.findViewById(R.id.audioPlay_pauseBtn);

        play.performClick();
        // Playing hides play and shows pause, and pausing swaps them back; await polls for each
        // swap.
        await("playing", pause::isShown);
        pause.performClick();
        await("paused", play::isShown);

        audio.findViewById(R.id.audioPlay_playnext).performClick();
        // Skip-next starts the next downloaded lesson at once, and its title must name 第四讲.
        await("the next lesson playing", pause::isShown);
        assertTrue(((TextView) audio.findViewById(R.id.audioPlay_title)).getText().toString().contains("第四讲"));
        // 01:00 is the 60000 ms length every source gets in setUp.
        assertEquals("01:00", ((TextView) audio.findViewById(R.id.audioPlay_totalTime)).getText().toString());
    }

    @Test
    public void oneCallListenerWatchesCallsUntilTheScreenCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseAudioActivity.class).putExtra("downAudioUrl", "k7013.3.10");
        ActivityController<CourseAudioActivity> controller = Robolectric.buildActivity(CourseAudioActivity.class, intent).setup();
        // Two phone-state broadcasts, each settled, check that a repeated broadcast does not
        // register a second call listener.
        for (int i = 0; i < 2; i++) {
            controller.get().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            DownloadSteps.settle();
        }
        TelephonyManager telephony = controller.get().getSystemService(TelephonyManager.class);
        assertEquals(1, callListeners(telephony));
        // Destroying the screen must unregister it, leaving no call listener.
        controller.destroy();
        assertEquals(0, callListeners(telephony));
    }

    @Test
    public void playingALessonWhoseFileIsGoneDoesNotCrash() throws Exception {
        // No file was downloaded for this key, so pressing play must leave the play button shown
        // and throw nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseAudioActivity.class).putExtra("downAudioUrl", "gone.3.10");
        CourseAudioActivity audio = Screens.open(CourseAudioActivity.class, intent);
        DownloadSteps.settle();
        audio.findViewById(R.id.audioPlay_playBtn).performClick();
        assertTrue(audio.findViewById(R.id.audioPlay_playBtn).isShown());
    }

    private static int callListeners(TelephonyManager telephony) throws Exception {
        // The shadow keeps this method private, so it is called through reflection and whatever it
        // returns for LISTEN_CALL_STATE is counted by iterating.
        Method listeners = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
        listeners.setAccessible(true);
        int count = 0;
        for (Object listener : (Iterable<?>) listeners.invoke(shadowOf(telephony), PhoneStateListener.LISTEN_CALL_STATE)) {
            count++;
        }
        return count;
    }
}
