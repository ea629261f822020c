/*
 * Tests the live course lists. These are the Live tab's three pages split by session status, the
 * MyLive screen's spinners and page counter when the server fails, and the Me tab's live row,
 * which lists user 1's own courses by status even after the screen is recreated. names reads the
 * course names from a fragment's list_view, whose items may be EntityPublic or EntityCourse.
 */
package com.talrivel.live;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.Screens;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.MainActivity;
import com.talrivel.handa.R;
import com.talrivel.live.fragment.MyLiveChildFragment;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    /**
     * Opens the main screen with the launcher intent, the same way the app starts.
     */
    private static MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return Screens.open(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The names a fragment's list_view shows. */
    private static List<String> names(Fragment fragment) {
        Adapter adapter = ((AdapterView<?>) fragment.getView().findViewById(R.id.list_view)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items are cast to EntityCourse unless they are EntityPublic, so any other item type
            // throws ClassCastException.
            names.add(item instanceof EntityPublic ? ((EntityPublic) item).getName() : ((EntityCourse) item).getName());
        }
        return names;
    }

    @Test
    public void liveTabListsTheServersCoursesByStatusAndARowOpensItsDetails() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.tab_live).performClick();
        Screens.settle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Takes the first three pages from the pager's adapter, in their order: live now,
            // coming and past.
            pages.add(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i));
        }
        // 正在直播 (a session is live), 直播预告 (sessions still to come), 往期回顾 (all ended)
        assertEquals(Arrays.asList("高考数学冲刺直播课", "初中化学实验直播"), names(pages.get(0)));
        List<String> preview = names(pages.get(1));
        assertTrue(preview.contains("英语口语公开课"));
        // The preview page leaves out the course that is live now and the course that has ended.
        assertFalse(preview.contains("高考数学冲刺直播课") || preview.contains("物理竞赛专题直播"));
        assertEquals(Collections.singletonList("物理竞赛专题直播"), names(pages.get(2)));

        AdapterView<?> past = pages.get(2).getView().findViewById(R.id.list_view);
        // The item click is given a view made by the adapter for row 0, the only past course,
        // which is 620.
        past.performItemClick(past.getAdapter().getView(0, null, past), 0, 0);
        JLLiveDetailsActivity details = Screens.next(JLLiveDetailsActivity.class);
        assertEquals(620, details.getIntent().getIntExtra("courseId", 0));
    }

    @Test
    public void myLiveListsSpinnersStopAndLoadMoreGivesItsPageBackWhenTheServerFails() throws Exception {
        Screens.login(1);
        MyLiveActivity screen = Screens.open(MyLiveActivity.class);
        Fragment child = screen.getSupportFragmentManager().getFragments().get(0);
        SwipeToLoadLayout layout = child.getView().findViewById(R.id.swipeToLoadLayout);
        // With LIVE_USER failing, both the refresh and the load-more below get a failure back.
        AppServer.start().fault("LIVE_USER");
        layout.setRefreshing(true);
        Screens.settle();
        // The refresh spinner has to stop after the failure. The load-more spinner is checked the
        // same way below.
        assertFalse(layout.isRefreshing());
        layout.setLoadingMore(true);
        Screens.settle();
        assertFalse(layout.isLoadingMore());
        // The private page field is read by reflection. A value of 1 after the failed load-more
        // shows the page it asked for was not kept.
        assertEquals(1, (int) ReflectionHelpers.getField(child, "page"));
    }

    @Test
    public void meTabsLiveRowListsTheUsersOwnCoursesByStatusAlsoAfterTheScreenIsRecreated() throws Exception {
        Screens.login(1);
        MainActivity main = launch();
        main.findViewById(R.id.tab_me).performClick();
        Screens.settle();
        main.findViewById(R.id.me_live_lin).performClick();
        // The click only records the start, so the test reads the intent and builds MyLiveActivity
        // with a controller that can recreate it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyLiveActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MyLiveActivity> controller = Robolectric.buildActivity(MyLiveActivity.class, started).setup();
        Screens.settle();
        // Recreating tears the screen down and rebuilds it with its fragments, and the lists are
        // read only after that.
        controller.recreate();
        Screens.settle();
        MyLiveActivity screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.settle();
        List<String> shown = new ArrayList<>();
        for (Fragment child : screen.getSupportFragmentManager().getFragments()) {
            if (child instanceof MyLiveChildFragment) {
                // Each entry is "status [names]". Sorting makes the result independent of the
                // order in which the fragment manager keeps the children.
                shown.add(child.getArguments().getInt("status") + " " + names(child));
            }
        }
        Collections.sort(shown);
        // user 1 bought 630 (live now), booked the free 610 (to come) and bought 620 (past); 600 is
        // only an unpaid order
        assertEquals(Arrays.asList("1 [英语口语公开课]", "2 [初中化学实验直播]", "3 [物理竞赛专题直播]"), shown);
    }
}
