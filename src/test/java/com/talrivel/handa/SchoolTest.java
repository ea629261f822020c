/*
 * Robolectric tests for the school list and for a school's detail screen, run against the test
 * server that Screens.server sets up before each test. Lists are paged by scrolling to their last
 * row and idling the main looper. Each tap is checked by the extra on the next started screen.
 * AppServer faults make one page request and then a pull fail. failAPageThenAPull runs once per
 * screen with that screen's request name, so both lists go through the same failure check.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talrivel.Screens;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.server.AppServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

    /**
     * Runs before every test, so each screen opens against a server that Screens.server has just
     * set up.
     */
    @Before
    public void server() throws Exception {
        Screens.server();
    }

    /** Shows the last row, then runs the screen until the list holds that many rows. */
    private static void loadTo(RecyclerView list, int rows) throws Exception {
        // Showing the last row makes the list ask for its next page. With the 6 rows of a first
        // page, this scrolls to position 5.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Polls every 10 ms for at most 10 seconds. Each pass idles the main looper so the page
        // answer can reach the adapter. The loop stops early once the count reaches rows.
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() < rows && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the deadline passes first, this fails and reports the count that was reached.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void theSchoolListPagesToItsLastPageAndStops() throws Exception {
        SchoolListActivity schools = Screens.open(SchoolListActivity.class);
        RecyclerView list = schools.findViewById(R.id.view_main);
        // The first page holds 6 rows, so the second page has to add 2 to reach 8.
        assertEquals(6, list.getAdapter().getItemCount());
        loadTo(list, 8);
        // the second page is the last: showing its last row asks for no further page
        list.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        // A pending count of 0 right after the scroll shows that no request for a third page was
        // started.
        assertEquals(0, OkHttpUtils.getPendingCount());
        Screens.settle();
        assertEquals(8, list.getAdapter().getItemCount());
        // Row 7 is the eighth school. Tapping it must open the detail screen with schoolId 307.
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals(307, Screens.next(SchoolDetailActivity.class).getIntent().getIntExtra("schoolId", 0));
    }

    @Test
    public void aSchoolShowsItsCoursesAndItsInfo() throws Exception {
        // The content extra carries the HTML that the info page shows later in tv_content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailActivity.class)
                .putExtra("schoolId", 300).putExtra("content", "<p>启明教育创办于2010年</p>");
        SchoolDetailActivity school = Screens.open(SchoolDetailActivity.class, intent);
        assertEquals("启明教育", ((TextView) school.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("8门课", ((TextView) school.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView courses = school.findViewById(R.id.view_main);
        // The course list starts with a 6-row first page, just like the school list, and is paged
        // to 8 below.
        assertEquals(6, courses.getAdapter().getItemCount());
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping course row 0 opens the course screen with courseId 300.
        assertEquals(300, Screens.next(CourseDetails96kActivity.class).getIntent().getIntExtra("courseId", 0));
        loadTo(courses, 8);

        ((ViewPager) school.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.settle();
        TextView info = school.findViewById(R.id.tv_content);
        assertTrue(info.getText().toString().contains("启明教育创办于2010年"));
    }

    /** Fails the second page and then a pull: the page is asked for again, the pull stops spinning. */
    private static void failAPageThenAPull(android.app.Activity screen, String address) throws Exception {
        // The fault applies only to requests whose page.currentPage is 2, so the first page still
        // loads and the next one fails.
        AppServer.start().fault(address, "page.currentPage", "2");
        RecyclerView list = screen.findViewById(R.id.view_main);
        // Position 5 is the last row of the 6-row first page, so this scroll asks for the failing
        // second page.
        list.scrollToPosition(5);
        Screens.settle();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // Once reset, the retry is expected to bring the list to 8 rows.
        AppServer.start().reset();
        Screens.retry(list);
        assertEquals(8, list.getAdapter().getItemCount());
        // This fault has no page condition, so the pull's reload fails as well.
        AppServer.start().fault(address);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh);
        Screens.pull(refresh);
        // The spinner has to stop even though the reload failed.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void theSchoolListAndASchoolsCoursesEndTheirLoadingOnFailure() throws Exception {
        // Each screen is checked with its own request name: BRANDSCHOOLLIST for the list and
        // BRANDSCHOOLCOURSE for a school's courses.
        failAPageThenAPull(Screens.open(SchoolListActivity.class), "BRANDSCHOOLLIST");
        failAPageThenAPull(Screens.open(SchoolDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SchoolDetailActivity.class).putExtra("schoolId", 300)), "BRANDSCHOOLCOURSE");
    }
}
