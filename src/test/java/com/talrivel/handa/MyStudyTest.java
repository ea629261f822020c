/*
 * Checks the study screens for user 1, who is logged in before each test. Coupon and voucher lists
 * change with their status tabs, the course list holds the bought course and opens its details,
 * and a lesson played from a course directory shows up in play history. Each test opens an
 * activity through Screens, clicks views, calls Screens.settle and then reads rows built by the
 * list's own adapter.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.Screens;
import com.talrivel.course.CourseDetails96kActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyStudyTest {

    @Before
    public void server() throws Exception {
        Screens.server();
        Screens.login(1);
    }

    /**
     * Builds a fresh row view from the adapter at the given position, with no recycled view, and
     * reads the text of one child. This shows what the list would draw without needing layout.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void couponsAndVouchersByStatus() throws Exception {
        DiscontActivity activity = Screens.open(DiscontActivity.class);
        ListView list = activity.findViewById(R.id.record_list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("满100减20", row(list, 0, R.id.coupon_name));
        activity.findViewById(R.id.past_coupon_layout).performClick();
        Screens.settle();
        list = activity.findViewById(R.id.record_list_view);
        assertEquals("满200减50", row(list, 0, R.id.coupon_name));

        // Two clicks, each followed by settle, pick the voucher kind and then the used status,
        // which gives the used voucher list.
        activity.findViewById(R.id.voucher_layout).performClick();
        Screens.settle();
        activity.findViewById(R.id.used_coupon_layout).performClick();
        Screens.settle();
        list = activity.findViewById(R.id.record_list_view);
        assertEquals("5元代金券", row(list, 0, R.id.coupon_name));
    }

    @Test
    public void myCoursesAreTheBoughtOnes() throws Exception {
        MyCourseActivity activity = Screens.open(MyCourseActivity.class);
        ListView list = activity.findViewById(R.id.my_course_list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Java Web 实战", row(list, 0, R.id.study_course_name));
        // performItemClick with a null view and position 0 fires the list's item listener. The
        // started intent is then taken from the application's shadow, and its courseId extra must
        // be 404.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(404, intent.getIntExtra("courseId", 0));
    }

    @Test
    public void aPlayedLessonIsInThePlayRecordsAndOpensItsCourse() throws Exception {
        CourseDetails96kActivity details = Screens.open(CourseDetails96kActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetails96kActivity.class).putExtra("courseId", 402));
        // Opens course 402's directory tab and clicks its first lesson, which is what puts that
        // course into play history.
        details.findViewById(R.id.course_zhang).performClick();
        Screens.settle();
        ListView lessons = details.findViewById(R.id.directory_list_view);
        lessons.getAdapter().getView(0, null, lessons).performClick();
        Screens.settle();

        HistoryPlayAct history = Screens.open(HistoryPlayAct.class);
        ListView list = history.findViewById(R.id.record_list_view);
        // Expects two play records, with the course just played in the first row.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("高考数学冲刺班", row(list, 0, R.id.study_course_name));
        assertTrue(row(list, 0, R.id.study_course_info).startsWith("第1讲 函数与导数（试听）"));
        list.performItemClick(null, 0, 0);
        // Clicking the record opens course details again. The player view's first child is a
        // TextView whose text must name the lesson's file and a playing state.
        CourseDetails96kActivity again = Screens.next(CourseDetails96kActivity.class);
        String player = ((TextView) ((ViewGroup) again.findViewById(R.id.superVodPlayerView)).getChildAt(0)).getText().toString();
        assertTrue(player, player.contains("fileId /video/421.mp4\n播放中"));
    }
}
