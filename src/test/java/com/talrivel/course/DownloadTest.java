/*
 * Tests downloading lessons of course 701 through the download screen, the SDK's DownloadManager
 * and the MeDownLoadAct lists, plus one check of DataBaseManager's insert-or-replace. Before each
 * test, freshDevice empties the download folder and reloads the SDK and the database, and tearDown
 * destroys the services the test started. Downloads run on their own threads, so tests poll with
 * await, which settles until the condition holds or 15 seconds pass. As the assertions read the
 * status values, 2 is waiting, 3 running, 4 finished and 5 failed, while -1 means no download info
 * ends with that file name.
 */
package com.talrivel.course;

import android.view.View;
import android.widget.ListView;

import com.talrivel.Screens;
import com.talrivel.base.DemoApplication;
import com.talrivel.course.download.DownloadCourseActivity;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.handa.MeDownLoadAct;
import com.talrivel.handa.R;
import com.talrivel.server.AppServer;
import com.talrivel.course.service.DownloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static com.talrivel.course.DownloadSteps.await;
import static com.talrivel.course.DownloadSteps.openDownloadScreen;
import static com.talrivel.course.DownloadSteps.pick;
import static com.talrivel.course.DownloadSteps.row;
import static com.talrivel.course.DownloadSteps.status;
import static com.talrivel.course.DownloadSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Screens.login(1);
        DownloadSteps.freshDevice();
    }

    @After
    public void tearDown() {
        DownloadSteps.stopServices();
    }

    /**
     * Resolves a name inside the download folder freshDevice set, where finished lesson files are
     * checked.
     */
    private static File file(String name) {
        return new File(DemoApplication.downloadPath, name);
    }

    @Test
    public void twoPickedLessonsDownloadOneAfterTheOtherIntoTheDownloadedList() throws Exception {
        DownloadCourseActivity screen = openDownloadScreen(701);
        MeDownLoadAct list;
        // the server holds the files back until the lessons' states are seen
        synchronized (AppServer.start()) {
            // With the server lock held, the first pick is running (3) while the second waits (2),
            // and the downloading tab shows the second lesson as 等待.
            pick(screen, "第一讲");
            pick(screen, "第二讲");
            assertEquals(3, status("k7011.1.10"));
            assertEquals(2, status("k7012.1.10"));
            list = Screens.open(MeDownLoadAct.class);
            list.findViewById(R.id.downloading_layout).performClick();
            DownloadSteps.settle();
            View waiting = row(list.findViewById(R.id.downloading_list_view), R.id.kpiont_name, "第二讲");
            assertTrue(texts(waiting).contains("等待"));
        }
        // Each poll also asserts that the two are never running together, so lessons download one
        // at a time; the wait ends once both report 4.
        await("both lessons", () -> {
            assertFalse("two at a time", status("k7011.1.10") == 3 && status("k7012.1.10") == 3);
            return status("k7011.1.10") == 4 && status("k7012.1.10") == 4;
        });
        // Full lengths of the two files, so a download that stopped early fails here.
        assertEquals(393216, file("k7011.1.10").length());
        assertEquals(524288, file("k7012.1.10").length());

        // Once both finish, the downloaded tab lists two rows carrying the course title, and the
        // downloading list is empty.
        list.findViewById(R.id.downloaded_layout).performClick();
        DownloadSteps.settle();
        ListView downloaded = list.findViewById(R.id.downloaded_list_view);
        assertEquals(2, downloaded.getAdapter().getCount());
        assertTrue(texts(row(downloaded, R.id.kpiont_name, "第二讲")).contains("英语听力离线精讲(视频)"));
        assertEquals(0, ((ListView) list.findViewById(R.id.downloading_list_view)).getAdapter().getCount());
    }

    @Test
    public void aFailedDownloadIsMarkedFailedAndFreesTheSlotForTheNext() throws Exception {
        DownloadCourseActivity screen = openDownloadScreen(701);
        // the server no longer has lesson 1's file
        AppServer.start().find("courses", "701").getAsJsonArray("kpoints").get(0).getAsJsonObject()
                .addProperty("videoUrl", "/files/download/gone.1.10");
        // Registering this instance lets onDownloadEvent record which downloads are reported as
        // completed while the two picks run.
        EventBus.getDefault().register(this);
        pick(screen, "第一讲");
        pick(screen, "第二讲");
        // Lesson 1 fails (5) and lesson 2 still finishes (4), so a failure frees the slot for the
        // next download and leaves no file behind.
        await("lesson 2 after the failure", () -> status("k7011.1.10") == 5 && status("k7012.1.10") == 4);
        EventBus.getDefault().unregister(this);
        assertFalse(file("k7011.1.10").exists());
        // completed holds only lesson 2's path, so the failed download raised no COMPLETED event.
        assertEquals("the failure is not told as finished", "/files/download/k7012.1.10", completed);

        MeDownLoadAct list = Screens.open(MeDownLoadAct.class);
        list.findViewById(R.id.downloading_layout).performClick();
        DownloadSteps.settle();
        assertTrue(texts(row(list.findViewById(R.id.downloading_list_view), R.id.kpiont_name, "第一讲")).contains("失败"));
    }

    /**
     * Starts empty in every test, since JUnit creates a new instance for each test method.
     */
    private String completed = "";

    @Subscribe
    public void onDownloadEvent(DownloadEvent event) {
        // Appends the id from /files/ onward, for example /files/download/k7012.1.10; an id
        // without /files/ makes indexOf return -1 and substring throw.
        if (event.getType() == DownloadEvent.COMPLETED) {
            String id = event.getDownloadInfo().getId();
            completed += id.substring(id.indexOf("/files/"));
        }
    }

    /** A row of the app's record database. */
    public static class Record {
        /**
         * Every Record has id 1, so each save targets the same row.
         */
        long id = 1;
        String name;
    }

    @Test
    public void recordsSavedAgainReplaceTheOldOnes() {
        Record old = new Record();
        old.name = "第一讲";
        Record now = new Record();
        now.name = "第一讲（新）";
        // Saving a second record with the same id must replace the first, so the query for id 1
        // returns the new name.
        DataBaseManager.getInstance().insertOrReplaceAll(new ArrayList<>(Arrays.asList(old)));
        DataBaseManager.getInstance().insertOrReplaceAll(new ArrayList<>(Arrays.asList(now)));
        assertEquals("第一讲（新）", DataBaseManager.getInstance().getQueryByWhere(Record.class, "id", 1).get(0).name);
    }

    @Test
    public void aSecondDownloadOfTheSameLessonIsRefused() throws Exception {
        DownloadCourseActivity screen = openDownloadScreen(701);
        View download = row(screen.findViewById(R.id.download_expandablelist), R.id.kpoint_name, "第三讲")
                .findViewById(R.id.kpoint_download);
        // Two quick taps on one lesson: the second is refused with a toast, and exactly one entry
        // exists in the app's download table and in the SDK's list.
        download.performClick();
        download.performClick();
        DownloadSteps.settle();
        assertEquals("该课时已在下载列表中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().count());
        assertEquals(1, com.koo96.sdk.DownloadManager.listDownloadInfo().size());
    }

    @Test
    public void downloadsAreKeptAcrossARestartOfTheApp() throws Exception {
        pick(openDownloadScreen(701), "第三讲");
        await("lesson 3", () -> status("k7013.3.10") == 4);

        // restartApp drops the SDK folder and the database instance, so the downloaded list must
        // be rebuilt from what was stored.
        DownloadSteps.restartApp();
        MeDownLoadAct list = Screens.open(MeDownLoadAct.class);
        ListView downloaded = list.findViewById(R.id.downloaded_list_view);
        assertEquals(1, downloaded.getAdapter().getCount());
        assertTrue(texts(row(downloaded, R.id.kpiont_name, "第三讲")).contains("英语听力离线精讲(音频)"));
    }

    @Test
    public void aDownloadedLessonPlaysOfflineAndCanBeDeleted() throws Exception {
        pick(openDownloadScreen(701), "第一讲");
        await("lesson 1", () -> status("k7011.1.10") == 4);

        MeDownLoadAct list = Screens.open(MeDownLoadAct.class);
        ListView downloaded = list.findViewById(R.id.downloaded_list_view);
        row(downloaded, R.id.kpiont_name, "第一讲").findViewById(R.id.tv_play).performClick();
        LocalPlay96KVideoActivity player = Screens.next(LocalPlay96KVideoActivity.class);
        DownloadSteps.await("the local address", () -> String.join(" ", texts(player.getWindow().getDecorView())).contains("播放中"));
        String shown = String.join(" ", texts(player.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("英语听力离线精讲") && shown.contains("http://127.0.0.1:") && shown.contains("k7011.1.10"));

        // Deleting the row empties the list, removes the file and clears the app's download table.
        row(downloaded, R.id.kpiont_name, "第一讲").findViewById(R.id.tv_delete).performClick();
        DownloadSteps.settle();
        assertEquals(0, downloaded.getAdapter().getCount());
        assertFalse(file("k7011.1.10").exists());
        assertEquals(0, GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().count());
    }
}
