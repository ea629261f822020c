/*
 * Robolectric tests of the home screen. Each test opens MainActivity with the package's launch
 * intent after Screens.server(). The tests check that every home section is filled, that tapping a
 * row starts the matching detail activity with the expected id extra, and that the "more" links
 * open their screens. Each click goes through a helper that calls Screens.settle() before anything
 * is read. Started intents are taken from Robolectric's queue one at a time, so each test must
 * read them in the order it clicked.
 */
package com.talrivel.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.talrivel.Screens;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.handa.LiveBackWebViewAct;
import com.talrivel.handa.MainActivity;
import com.talrivel.handa.R;
import com.talrivel.handa.SchoolDetailActivity;
import com.talrivel.handa.SchoolListActivity;
import com.talrivel.handa.SubjectCourseActivity;
import com.talrivel.handa.TeacherDeatailsActivity;
import com.talrivel.handa.TeacherHomeFragment;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Reopened before every test, so no test sees another's clicks or fragment changes.
     */
    private MainActivity main;

    @Before
    public void open() throws Exception {
        Screens.server();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is the one the system launcher sends, so the screen starts as on a
        // normal app start.
        main = Screens.open(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private void clickRow(int listId, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only rows already on screen can be clicked this way.
        list(listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    private void click(int id) throws Exception {
        main.findViewById(id).performClick();
        Screens.settle();
    }

    private Intent started() {
        // Removes and returns the oldest intent started since the last call, or null if there is
        // none, so each call must pair with one click in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsEachSectionFromTheServer() {
        // The banner layout's first child is cast to the ViewPager, so any other first child fails
        // the test with a ClassCastException.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner_layout)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.announcementText)).getChildCount());
        assertTrue(list(R.id.recommend_grid_view).getAdapter().getItemCount() > 0);
        assertTrue(list(R.id.rv_subject).getAdapter().getItemCount() >= 4);
        assertTrue(list(R.id.teacher_grid_view).getAdapter().getItemCount() > 0);
        assertTrue(list(R.id.school_recycler_view).getAdapter().getItemCount() > 0);
        // news newest first
        assertEquals(3, list(R.id.zixun_grid_view).getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which is adapter position 0 only while the list
        // is unscrolled.
        TextView firstNews = list(R.id.zixun_grid_view).getChildAt(0).findViewById(R.id.title);
        assertEquals("如何培养孩子的数学思维", firstNews.getText().toString());
        // hot courses: the most viewed first
        Adapter hot = ((GridView) main.findViewById(R.id.hot_grid_view)).getAdapter();
        assertEquals(4, hot.getCount());
        // Neighbours are checked in pairs: view counts of 90, 70, 70, 10 pass because ties are
        // allowed, while 70 followed by 90 fails.
        for (int i = 1; i < hot.getCount(); i++) {
            assertTrue(((EntityCourse) hot.getItem(i - 1)).getPageViewcount() >= ((EntityCourse) hot.getItem(i)).getPageViewcount());
        }
    }

    @Test
    public void eachRowOpensItsItem() throws Exception {
        clickRow(R.id.recommend_grid_view, 0);
        Intent live = started();
        assertEquals(JLLiveDetailsActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getIntExtra("courseId", 0) > 0);

        // Rows are clicked by child index, which equals the adapter position only while all four
        // items are laid out from the top.
        GridView hot = main.findViewById(R.id.hot_grid_view);
        for (int i = 0; i < hot.getCount(); i++) {
            EntityCourse item = (EntityCourse) hot.getAdapter().getItem(i);
            hot.getChildAt(i).performClick();
            Intent course = started();
            // A course whose sellType is "LIVE" must open the live details screen, and any other
            // value opens the course details screen; both carry the course's id.
            assertEquals("LIVE".equals(item.getSellType()) ? JLLiveDetailsActivity.class.getName()
                    : CourseDetails96kActivity.class.getName(), course.getComponent().getClassName());
            assertEquals(item.getId(), course.getIntExtra("courseId", 0));
        }

        clickRow(R.id.teacher_grid_view, 0);
        Intent teacher = started();
        assertEquals(TeacherDeatailsActivity.class.getName(), teacher.getComponent().getClassName());
        assertTrue(teacher.getExtras().getInt("teacherId") > 0);

        clickRow(R.id.school_recycler_view, 0);
        Intent school = started();
        assertEquals(SchoolDetailActivity.class.getName(), school.getComponent().getClassName());
        assertEquals(300, school.getIntExtra("schoolId", 0));

        clickRow(R.id.rv_subject, 1);
        Intent subject = started();
        assertEquals(SubjectCourseActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals(301, subject.getIntExtra("queryCourse.subjectId", 0));

        clickRow(R.id.zixun_grid_view, 0);
        Intent news = started();
        assertEquals(LiveBackWebViewAct.class.getName(), news.getComponent().getClassName());
        assertEquals("资讯", news.getStringExtra("title"));
        // The news screen receives a URL, not the article text, so the URL is fetched to prove it
        // serves the expected article.
        String page = read(news.getStringExtra("wacthBackUrl"));
        assertTrue(page.contains("数学思维从日常生活中的观察开始"));
    }

    @Test
    public void moreLinksOpenTheirScreens() throws Exception {
        click(R.id.tv_school_more);
        assertEquals(SchoolListActivity.class.getName(), started().getComponent().getClassName());

        click(R.id.small_zixun_more);
        Intent news = started();
        // The "more" link passes the list URL unchanged, and that list is fetched to check it
        // holds a known headline.
        assertEquals(Address.NEWS_LIST, news.getStringExtra("wacthBackUrl"));
        assertTrue(read(Address.NEWS_LIST).contains("期中考试复习计划"));

        click(R.id.small_teacher_more);
        // More teachers swaps TeacherHomeFragment into the main container, and Back must pop it so
        // the home banner shows again.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof TeacherHomeFragment);
        main.onBackPressed();
        Screens.settle();
        assertTrue(main.findViewById(R.id.home_banner_layout).isShown());

        // The hot courses link switches to the course list in place, hiding the banner instead of
        // starting an activity.
        click(R.id.hot_recommend_more);
        assertTrue(main.findViewById(R.id.course_list_view).isShown());
        assertFalse(main.findViewById(R.id.home_banner_layout).isShown());
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only the start of input, so the whole stream is one token;
            // an empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
