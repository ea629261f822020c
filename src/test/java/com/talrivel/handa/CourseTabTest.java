/*
 * Checks the course tab of MainActivity under Robolectric against the test server by tapping
 * filter tags and reading the course names the list adapter holds. Before each test, open() starts
 * the server, launches the app through its launch intent and switches to the course tab, so every
 * test begins with all six courses. choose() opens a filter panel and taps the tag with the
 * matching text. shown() reads names from the adapter, so it counts every row the filters keep,
 * laid out or not.
 */
package com.talrivel.handa;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.Screens;
import com.talrivel.entity.EntityCourse;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {

    /**
     * Set anew for each test by open(); every helper finds its views in this activity.
     */
    private MainActivity main;

    @Before
    public void open() throws Exception {
        Screens.server();
        Context app = RuntimeEnvironment.getApplication();
        // Starts from the package's launch intent, the same way the system starts the app.
        main = Screens.open(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The tests below expect the course tab to be showing, so the tab is switched before any
        // test runs.
        click(R.id.tab_course);
    }

    private void click(int id) throws Exception {
        main.findViewById(id).performClick();
        // Settling after the click lets the click's effects land before the caller asserts on
        // them.
        Screens.settle();
    }

    /** Opens a filter and taps its tag of that name. */
    private void choose(int filter, String name) throws Exception {
        click(filter);
        TagFlowLayout tags = main.findViewById(R.id.tag_flow_layout);
        // Each child is cast to TextView, so a tag of any other view type would throw here rather
        // than be skipped.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(name)) {
                tags.getChildAt(i).performClick();
                Screens.settle();
                return;
            }
        }
        // A name with no matching tag fails the test, so a misspelled tag cannot pass by doing
        // nothing.
        throw new AssertionError("no tag " + name);
    }

    private List<String> shown() {
        ListView list = main.findViewById(R.id.course_list_view);
        List<String> names = new ArrayList<>();
        // Counts adapter items rather than ListView children, which would leave out rows that are
        // not laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((EntityCourse) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void aSubjectAndItsMaterialNarrowTheList() throws Exception {
        assertEquals(6, shown().size());
        choose(R.id.subject_layout, "数学");
        assertEquals("数学", ((TextView) main.findViewById(R.id.subject_text)).getText().toString());
        // Choosing the subject alone still leaves all six, so only the material tag narrows the
        // list to two.
        assertEquals(6, shown().size());
        choose(R.id.material_layout, "北师大版");
        assertEquals(2, shown().size());
        assertTrue(shown().contains("小学数学应用题精讲"));
        // the chosen tag again clears that filter
        choose(R.id.material_layout, "北师大版");
        assertEquals(6, shown().size());
    }

    @Test
    public void teacherAndSortTags() throws Exception {
        choose(R.id.teacher_layout, "陈静");
        assertEquals(2, shown().size());
        choose(R.id.sort_layout, "价格最低");
        // After the price sort, the cheaper of the two courses must come first.
        assertEquals("英语听力入门", shown().get(0));
        assertEquals("英语口语每日练", shown().get(1));
    }

    @Test
    public void aRowOpensItsCourseAndSearchOpensTheSearch() throws Exception {
        choose(R.id.subject_layout, "英语");
        ListView list = main.findViewById(R.id.course_list_view);
        // Taps the first laid-out row and compares it with adapter item 0, so the list must not be
        // scrolled.
        list.getChildAt(0).performClick();
        EntityCourse first = (EntityCourse) list.getAdapter().getItem(0);
        // The detail screen must get the tapped course's id as "courseId"; the default 0 is
        // returned only when the extra is missing.
        assertEquals(first.getId(), Screens.next(com.talrivel.course.CourseDetails96kActivity.class).getIntent().getIntExtra("courseId", 0));
        click(R.id.course_search);
        // Only the class name of the next started activity is checked, not any extras.
        assertEquals(SearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
