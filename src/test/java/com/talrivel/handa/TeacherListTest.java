/*
 * Tests the teacher list that the home page's more button opens. Each test launches MainActivity
 * with the launcher intent and clicks small_teacher_more. view() then reads views from the
 * fragment in main_container and asserts that it is a TeacherHomeFragment. choose opens a filter
 * and taps the tag with the given text, and name reads a row's title.
 */
package com.talrivel.handa;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrivel.Screens;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherListTest {

    private MainActivity main;

    @Before
    public void open() throws Exception {
        Screens.server();
        Context app = RuntimeEnvironment.getApplication();
        main = Screens.open(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(R.id.small_teacher_more);
    }

    /**
     * Settles after the click so the data the click loads is bound before the next check.
     */
    private void click(int id) throws Exception {
        main.findViewById(id).performClick();
        Screens.settle();
    }

    /** A view of the teacher list, which the home page opened in the main screen's content area. */
    private <T extends View> T view(int id) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof TeacherHomeFragment);
        return shown.getView().findViewById(id);
    }

    /**
     * The filter click fills tag_flow_layout. Tags are matched by exact text, and an
     * AssertionError naming the missing tag is thrown when none matches.
     */
    private void choose(int filter, String name) throws Exception {
        view(filter).performClick();
        Screens.settle();
        TagFlowLayout tags = view(R.id.tag_flow_layout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(name)) {
                tags.getChildAt(i).performClick();
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /**
     * Works only for rows that are laid out, because findViewHolderForAdapterPosition gives no
     * holder for the others.
     */
    private String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void levelAndSubjectTagsNarrowTheTeachersAndARowOpensOne() throws Exception {
        RecyclerView list = view(R.id.swipe_target);
        // At least 5 teachers are shown before any filter is applied.
        assertTrue(list.getAdapter().getItemCount() >= 5);
        choose(R.id.lin_seniority, "初中");
        assertEquals("初中", ((TextView) view(R.id.tv_seniority)).getText().toString());
        // The expected count is taken from the server's db instead of a constant: the number of
        // teachers whose isStar is 3.
        int juniors = 0;
        for (com.google.gson.JsonElement teacher : com.talrivel.server.AppServer.start().db().getAsJsonArray("teachers")) {
            juniors += teacher.getAsJsonObject().get("isStar").getAsInt() == 3 ? 1 : 0;
        }
        assertEquals(juniors, list.getAdapter().getItemCount());
        choose(R.id.lin_project, "英语");
        // Adding the subject tag on top of the level tag narrows the list to 2 teachers.
        assertEquals(2, list.getAdapter().getItemCount());
        choose(R.id.lin_sort, "最新");
        // Sorting by newest puts this teacher first, and tapping that row opens teacher 303,
        // passed as the teacherId extra.
        assertEquals("陈静", name(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(303, Screens.next(TeacherDeatailsActivity.class).getIntent().getExtras().getInt("teacherId"));
    }
}
