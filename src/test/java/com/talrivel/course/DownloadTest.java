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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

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

    private static File file(String name) {
        return new File(DemoApplication.downloadPath, name);
    }

    @Test
    public void twoPickedLessonsDownloadOneAfterTheOtherIntoTheDownloadedList() throws Exception {
        MeDownLoadAct list;
        // the server holds the files back until the lessons' states are seen
        synchronized (AppServer.start()) {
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
        await("both lessons", () -> {
            assertFalse("two at a time", status("k7011.1.10") == 3 && status("k7012.1.10") == 3);
            return status("k7011.1.10") == 4 && status("k7012.1.10") == 4;
        });
        assertEquals(393216, file("k7011.1.10").length());
        assertEquals(524288, file("k7012.1.10").length());

        list.findViewById(R.id.downloaded_layout).performClick();
        DownloadSteps.settle();
        ListView downloaded = list.findViewById(R.id.downloaded_list_view);
        assertEquals(2, downloaded.getAdapter().getCount());
        assertTrue(texts(row(downloaded, R.id.kpiont_name, "第二讲")).contains("英语听力离线精讲(视频)"));
        assertEquals(0, ((ListView) list.findViewById(R.id.downloading_list_view)).getAdapter().getCount());
    }
}
