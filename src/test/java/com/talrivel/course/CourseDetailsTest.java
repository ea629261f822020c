/*
 * Drives the course details screen under Robolectric against AppServer, checking the introduction,
 * the lesson directory, buying, collecting, commenting and the playback state across pause and
 * resume. Each test opens the screen with a courseId extra built by course(). It acts through the
 * screen's views and calls Screens.settle() after each click so queued work runs. It then checks
 * either the views or the JSON arrays in AppServer's db, which count and lastOrderStatus read
 * directly. Payment answers come from PayClient's answerer: one test sets it, and the @After
 * method clears it.
 */
package com.talrivel.course;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.standin.pay.PayClient;
import com.talrivel.Screens;
import com.talrivel.course.download.entity.StudyRecordBean;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.handa.ConfirmOrderActivity;
import com.talrivel.handa.PayActivity;
import com.talrivel.handa.PaySuccessActivity;
import com.talrivel.handa.R;
import com.talrivel.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {

    /**
     * Screens.server and Screens.login(1) run before every test, and the study-record check below
     * filters on userId 1 to match that login.
     */
    @Before
    public void server() throws Exception {
        Screens.server();
        Screens.login(1);
    }

    @After
    public void noPaymentService() {
        // Clearing the answerer after each test keeps the always-successful payment set in one
        // test from deciding payments in later tests.
        PayClient.setAnswerer(null);
    }

    /**
     * The screen takes the course to show from the int extra courseId; course(401) is the free
     * course and course(402) the one whose lessons must be bought.
     */
    private static Intent course(int courseId) {
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetails96kActivity.class).putExtra("courseId", courseId);
    }

    /** Clicks the lesson at that row of the directory tab. */
    private static void playLesson(CourseDetails96kActivity activity, int row) throws Exception {
        // The directory list is only reached after switching to its tab, and the settle lets the
        // tab switch finish before the list is read.
        activity.findViewById(R.id.course_zhang).performClick();
        Screens.settle();
        ListView list = activity.findViewById(R.id.directory_list_view);
        // Builds the row view at that adapter position and clicks it; positions are zero-based, so
        // row 1 is the second lesson, shown as 第2讲 in the first test.
        list.getAdapter().getView(row, null, list).performClick();
        Screens.settle();
    }

    private static String player(CourseDetails96kActivity activity) {
        // The player's first child is read as a TextView whose lines give the lesson title, the
        // appId and file address, and the play state, as the first test's expected text shows.
        return ((TextView) activity.mSuperPlayerView.getChildAt(0)).getText().toString();
    }

    /**
     * Counts elements of a db array whose int field equals value; for example, count("collects",
     * "courseId", 402) goes 1 then 0 across two collect clicks. Each element must carry that
     * field, or get(field) yields null and the call throws.
     */
    private static int count(String array, String field, int value) throws Exception {
        int n = 0;
        for (JsonElement e : AppServer.start().db().getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) {
                n++;
            }
        }
        return n;
    }

    /**
     * Walks the whole orders array and keeps the last element, then returns its courseId and
     * status joined by a space, for example "402 SUCCESS"; with no orders, last stays null and the
     * call throws.
     */
    private static String lastOrderStatus() throws Exception {
        JsonObject last = null;
        for (JsonElement e : AppServer.start().db().getAsJsonArray("orders")) {
            last = e.getAsJsonObject();
        }
        return last.get("courseId").getAsInt() + " " + last.get("status").getAsString();
    }

    @Test
    public void showsIntroductionAndDirectoryAndPlaysAFreeLesson() throws Exception {
        CourseDetails96kActivity activity = Screens.open(CourseDetails96kActivity.class, course(401));
        assertEquals("Python 零基础入门", ((TextView) activity.findViewById(R.id.introduce_name)).getText().toString());
        assertEquals("免费", ((TextView) activity.findViewById(R.id.introduce_price)).getText().toString());
        assertEquals(3, ((ListView) activity.findViewById(R.id.directory_list_view)).getAdapter().getCount());

        // In the free course the second lesson plays at once, with the file address /video/412.mp4
        // followed by the playing state.
        playLesson(activity, 1);
        assertTrue(player(activity), player(activity).startsWith("第2讲 变量与类型\nappId 0 / fileId /video/412.mp4\n播放中"));
    }

    @Test
    public void paidLessonRefusedBeforeBuyingAndPlayedAfterAPaidOrder() throws Exception {
        CourseDetails96kActivity activity = Screens.open(CourseDetails96kActivity.class, course(402));
        playLesson(activity, 1);
        // Before buying, the paid lesson is refused with a toast asking to buy first, and the
        // player never reaches the playing state.
        assertEquals("请先购买该课程", ShadowToast.getTextOfLatestToast());
        assertFalse(player(activity).contains("播放中"));

        // From here every payment request succeeds, with a transaction number made by putting T
        // before the order number.
        PayClient.setAnswerer((payType, orderNo, amount) -> new PayClient.Result(true, "T" + orderNo, ""));
        // The purchase runs buy button, order confirmation, submit, pay and success screen, each
        // Screens.next naming the screen that step must lead to.
        activity.buyBtn.performClick();
        ConfirmOrderActivity confirm = Screens.next(ConfirmOrderActivity.class);
        confirm.findViewById(R.id.submitOrder).performClick();
        Screens.settle();
        PayActivity pay = Screens.next(PayActivity.class);
        pay.findViewById(R.id.promptly_pay).performClick();
        Screens.settle();
        Screens.next(PaySuccessActivity.class);
        assertEquals("402 SUCCESS", lastOrderStatus());

        // Reopening the course picks up the paid order: the buy button now shows the liji_look
        // text and the same lesson plays.
        activity = Screens.open(CourseDetails96kActivity.class, course(402));
        assertEquals(activity.getString(R.string.liji_look), activity.buyBtn.getText().toString());
        playLesson(activity, 1);
        assertTrue(player(activity).startsWith("第2讲 数列"));
    }

    @Test
    public void collectThenUncollect() throws Exception {
        CourseDetails96kActivity activity = Screens.open(CourseDetails96kActivity.class, course(402));
        // The collect control toggles, so the first click adds one collects entry for course 402
        // and the second removes it.
        activity.findViewById(R.id.collect_layout).performClick();
        Screens.settle();
        assertEquals(1, count("collects", "courseId", 402));
        activity.findViewById(R.id.collect_layout).performClick();
        Screens.settle();
        assertEquals(0, count("collects", "courseId", 402));
    }

    @Test
    public void emptyCommentRefusedAndACommentIsListed() throws Exception {
        CourseDetails96kActivity activity = Screens.open(CourseDetails96kActivity.class, course(402));
        activity.findViewById(R.id.course_discuss).performClick();
        Screens.settle();
        EditText input = activity.findViewById(R.id.discuss_edit_text);
        // Spaces alone count as empty: the send is refused with a toast and the course keeps the
        // single comment it started with.
        input.setText("   ");
        activity.findViewById(R.id.send_message).performClick();
        Screens.settle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("comments", "courseId", 402));

        // A real comment raises the stored comments for course 402 from 1 to 2 and appears at
        // position 0 of the discussion list.
        input.setText("数列讲得好");
        activity.findViewById(R.id.send_message).performClick();
        Screens.settle();
        assertEquals(2, count("comments", "courseId", 402));
        ListView list = activity.findViewById(R.id.discuss_list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("数列讲得好", ((com.talrivel.entity.EntityPublic) list.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void playedPositionIsSavedOnPauseAndTabsAreNotAddedAgainOnResume() throws Exception {
        // An ActivityController lets the test pause and resume this same activity instance instead
        // of opening a new one.
        ActivityController<CourseDetails96kActivity> controller = Robolectric.buildActivity(CourseDetails96kActivity.class, course(401)).setup();
        Screens.settle();
        CourseDetails96kActivity activity = controller.get();
        playLesson(activity, 0);
        // Moving the main looper's clock on 30 seconds advances the playing lesson before the
        // pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Pausing must store the played position in the study record with id 411 for user 1; saved
        // starts at -1, so a missing record also fails the check of 30 or more.
        controller.pause();
        int saved = -1;
        for (StudyRecordBean bean : GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao().loadAll()) {
            if (bean.getRecordId() == 411 && bean.getUserId() == 1) {
                saved = bean.getDuration();
            }
        }
        assertTrue("saved " + saved, saved >= 30);

        // Resuming must not add the tabs a second time, so the pager still has exactly three
        // pages.
        controller.resume();
        Screens.settle();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void aHistoryLessonKeepsPlayingAcrossAPauseAndResume() throws Exception {
        // HistoryKpointId 412 with playHistoryTab opens the screen straight on that lesson, which
        // plays without any tap.
        ActivityController<CourseDetails96kActivity> controller = Robolectric.buildActivity(CourseDetails96kActivity.class,
                course(401).putExtra("HistoryKpointId", 412).putExtra("playHistoryTab", true)).setup();
        Screens.settle();
        CourseDetails96kActivity activity = controller.get();
        assertTrue(player(activity), player(activity).contains("/video/412.mp4\n播放中"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 seconds of play, a pause and resume must keep lesson 412 selected and the
        // playback time at 30 or more rather than restarting it.
        controller.pause().resume();
        Screens.settle();
        assertEquals(412, activity.kpointId);
        assertTrue(activity.mSuperPlayerView.getCurrentPlaybackTime() >= 30);
    }

    @Test
    public void anUnknownCourseEndsTheLoading() throws Exception {
        // Course 999 is not on the server, yet the loading dialog must not stay showing after the
        // failed load.
        Screens.open(CourseDetails96kActivity.class, course(999));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
