package com.talrivel.audio;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.talrivel.course.DownloadSteps.await;
import static com.talrivel.course.DownloadSteps.pick;
import static com.talrivel.course.DownloadSteps.row;
import static com.talrivel.course.DownloadSteps.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        await("two audio lessons", () -> status("k7013.3.10") == 4 && status("k7014.3.10") == 4);
        DownloadSteps.bindable(LessonService.class);

        MeDownLoadAct list = Screens.open(MeDownLoadAct.class);
        row(list.findViewById(R.id.downloaded_list_view), R.id.kpiont_name, "第三讲").findViewById(R.id.tv_play).performClick();
        CourseAudioActivity audio = Screens.next(CourseAudioActivity.class);
        DownloadSteps.settle();
        View play = audio.findViewById(R.id.audioPlay_playBtn);
        View pause = audio.findViewById(R.id.audioPlay_pauseBtn);

        play.performClick();
        await("playing", pause::isShown);
        pause.performClick();
        await("paused", play::isShown);

        audio.findViewById(R.id.audioPlay_playnext).performClick();
        await("the next lesson playing", pause::isShown);
        assertTrue(((TextView) audio.findViewById(R.id.audioPlay_title)).getText().toString().contains("第四讲"));
        assertEquals("01:00", ((TextView) audio.findViewById(R.id.audioPlay_totalTime)).getText().toString());
    }
}
