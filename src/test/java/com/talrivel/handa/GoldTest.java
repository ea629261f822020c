/*
 * Tests the points screen and the level screen for user 1 against the test server: the paged list
 * of point records, reloading when the screen comes back, the level worked out from earned points,
 * and recovery when a page fails. Paging is driven by scrolling the RecyclerView to its last item
 * and settling, which asks for the next page. The tests expect 12 records on pages of 10 and five
 * level rules.
 */
package com.talrivel.handa;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrivel.Screens;
import com.talrivel.adapter.GoldAdapter;
import com.talrivel.adapter.LevelRuleAdapter;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.talrivel.handa.AddressBookTest.click;
import static com.talrivel.handa.AddressBookTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    @Before
    public void server() throws Exception {
        Screens.server();
        // User 1 has a balance of 205 points and the 12 records these tests count on.
        Screens.login(1);
    }

    @Test
    public void pointsAndRecordsPageToTheLastRecordAndStop() throws Exception {
        MyGoldActivity gold = Screens.open(MyGoldActivity.class);
        assertEquals("205", text(gold, R.id.tv_gold));
        RecyclerView list = gold.findViewById(R.id.view_main);
        GoldAdapter adapter = (GoldAdapter) list.getAdapter();
        assertEquals("分享课程", adapter.getData().get(0).getTemplateName());
        // Three scrolls are more than two pages need, so the count also proves that paging stops
        // at the last record.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            Screens.settle();
        }
        // 12 records on pages of 10: the second page ends the list, with no record twice
        assertEquals(12, adapter.getItemCount());
        // Index 11 is the last record, so its time checks that the order carries over from one
        // page to the next.
        assertEquals("2025-03-01 09:00:00", adapter.getData().get(11).getCreateTime());
    }

    @Test
    public void recordsStartAgainFromTheFirstPageWhenTheScreenComesBack() throws Exception {
        // Built through a controller so the test can move the activity through its lifecycle.
        ActivityController<MyGoldActivity> controller = Robolectric.buildActivity(MyGoldActivity.class).setup();
        Screens.settle();
        RecyclerView list = controller.get().findViewById(R.id.view_main);
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.settle();
        }
        // After the screen comes back, the first row is the newest record again, and one scroll
        // reaches exactly 12. Appending the reload to the old list would give more.
        controller.pause().stop().restart().start().resume();
        Screens.settle();
        GoldAdapter adapter = (GoldAdapter) list.getAdapter();
        assertEquals("分享课程", adapter.getData().get(0).getTemplateName());
        list.scrollToPosition(adapter.getItemCount() - 1);
        Screens.settle();
        assertEquals(12, adapter.getItemCount());
    }

    @Test
    public void levelFollowsTheEarnedPointsAndListsTheRules() throws Exception {
        MyGoldActivity gold = Screens.open(MyGoldActivity.class);
        click(gold, R.id.menu_level);
        MyLevelActivity level = Screens.next(MyLevelActivity.class);
        // 235 points earned (the 30 spent don't count): level 2 of 100..300
        assertEquals("LV2", text(level, R.id.tv_current_level));
        assertEquals("LV3", text(level, R.id.tv_next_level));
        // 65 is 300 minus the 235 points earned.
        assertEquals("当前经验值：\t235\t\t离升级还差：\t65", text(level, R.id.tv_level_info));
        // The bar's maximum is 300, the upper bound of level 2.
        assertEquals(300, ((ProgressBar) level.findViewById(R.id.progress_bar)).getMax());
        RecyclerView rules = level.findViewById(R.id.view_main);
        assertEquals(5, rules.getAdapter().getItemCount());
        // Reads the first laid-out rule row, so the rules must already be laid out when the screen
        // opens.
        assertEquals("每日登录", ((TextView) rules.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPageThatFailsToLoadIsAskedForAgain() throws Exception {
        AppServer.start().fault("getGoldRecordList", "currentPage", "2");
        RecyclerView records = Screens.open(MyGoldActivity.class).findViewById(R.id.view_main);
        records.scrollToPosition(records.getAdapter().getItemCount() - 1);
        Screens.settle();
        // A failed second page is reported by toast.
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        AppServer.start().reset();
        // After the fault is cleared, a retry fetches the missing page, which brings the list to
        // all 12.
        Screens.retry(records);
        assertEquals(12, ((GoldAdapter) records.getAdapter()).getData().size());

        AppServer.start().fault("getLevelRuleList", "currentPage", "2");
        LevelRuleAdapter rules = (LevelRuleAdapter) ((RecyclerView) Screens.open(MyLevelActivity.class)
                .findViewById(R.id.view_main)).getAdapter();
        // The text is the failure message. The check itself requires that a failed second page
        // leaves the rules list not loading, while the five first-page rules stay.
        assertFalse("the failed page leaves the list loading", rules.isLoading());
        assertEquals(5, rules.getData().size());
    }
}
