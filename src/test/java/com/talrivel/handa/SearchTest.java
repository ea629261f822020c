/*
 * Tests the search screen. Every search types into search_edit, presses search_sure, settles and
 * reads search_list_view. One test checks that every result contains the searched word and that
 * adding a second word narrows the results to a single course. The other checks that a blank
 * search is refused and leaves the earlier results in place.
 */
package com.talrivel.handa;

import android.widget.EditText;
import android.widget.ListView;

import com.talrivel.Screens;
import com.talrivel.entity.EntityCourse;
import com.talrivel.live2.activity.JLLiveDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SearchActivity search;

    @Before
    public void open() throws Exception {
        Screens.server();
        search = Screens.open(SearchActivity.class);
    }

    /**
     * Returns the same ListView on every call, so counts from different searches can be compared.
     */
    private ListView search(String words) throws Exception {
        ((EditText) search.findViewById(R.id.search_edit)).setText(words);
        search.findViewById(R.id.search_sure).performClick();
        Screens.settle();
        return search.findViewById(R.id.search_list_view);
    }

    @Test
    public void findsCoursesByAWordOfTheirNameAndOpensOne() throws Exception {
        ListView list = search("直播");
        assertTrue(list.getAdapter().getCount() >= 3);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((EntityCourse) list.getAdapter().getItem(i)).getName().contains("直播"));
        }
        // With two space-separated words, one course is left, and tapping it opens live details
        // for course 311.
        list = search("口语 直播");
        assertEquals(1, list.getAdapter().getCount());
        list.getChildAt(0).performClick();
        assertEquals(311, Screens.next(JLLiveDetailsActivity.class).getIntent().getIntExtra("courseId", 0));
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        ListView list = search("英语");
        int found = list.getAdapter().getCount();
        // Spaces alone count as empty. The toast is shown and the list keeps the count from the
        // earlier search.
        search("   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(found, list.getAdapter().getCount());
    }
}
