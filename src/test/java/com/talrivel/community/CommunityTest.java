/*
 * Robolectric tests of the community screens against the local server's seed data with user 1
 * logged in: the square, hot and my-circle pages of the main screen, group details, members,
 * adding topics and search. The shared steps read texts and rows, count list items, find a page's
 * fragment view, open a group by id, count server records and fill the add-topic dialog; each step
 * that acts ends with Screens.settle so requests it made are answered before the test reads the
 * screen or the server.
 */
package com.talrivel.community;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.community.fragment.CommunityHotTopics;
import com.talrivel.community.fragment.CommunitySquare;
import com.talrivel.community.fragment.MySocialCircle;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.handa.R;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void server() throws Exception {
        // Resets the server's seed data before every test, so one test's joins and topics never
        // reach the next.
        Screens.server();
        Screens.login(1);
    }

    // ---- steps the community tests share

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) throws Exception {
        // Settles after the click so any request it started has been answered.
        root.findViewById(id).performClick();
        Screens.settle();
    }

    /** The text of a row of a RecyclerView or ListView. */
    static String row(View list, int position, int id) {
        // A RecyclerView row must already be bound and laid out, since
        // findViewHolderForAdapterPosition returns null otherwise; a ListView row is built fresh
        // from the adapter with no recycled view, so any position works.
        View row = list instanceof RecyclerView
                ? ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView
                : ((ListView) list).getAdapter().getView(position, null, (ListView) list);
        return text(row, id);
    }

    static int count(View list) {
        // Counts adapter items, not child views, so rows off the screen are counted too.
        return list instanceof RecyclerView
                ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((ListView) list).getAdapter().getCount();
    }

    static View page(ConmunityMainActivity main, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the given type; if there is none, the
        // AssertionError names the type and fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    static GroupDetailActivity group(int groupId) throws Exception {
        // Opens the detail screen with the groupId extra and settles, as the app does.
        return Screens.open(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", groupId));
    }

    static int records(String array, String field, int value) throws Exception {
        // Counts entries in the server's stored array whose integer field equals the value: topics
        // with groupId 802 number 2 in the seed data and 3 after a topic is sent.
        int n = 0;
        for (JsonElement e : AppServer.start().db().getAsJsonArray(array)) {
            n += e.getAsJsonObject().get(field).getAsInt() == value ? 1 : 0;
        }
        return n;
    }

    /** Fills the add-topic dialog and presses its send button. */
    static void sendTopic(String title, String content) throws Exception {
        // Takes the latest dialog, so it must be the add-topic dialog just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.topic_title_edit)).setText(title);
        ((EditText) dialog.findViewById(R.id.topic_content_edit)).setText(content);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    // ---- jobs

    @Test
    public void squareShowsTheNewestTopicsAndItsSearchOpensTheSearch() throws Exception {
        ConmunityMainActivity main = Screens.open(ConmunityMainActivity.class);
        View square = page(main, CommunitySquare.class);
        RecyclerView list = square.findViewById(R.id.swipe_target);
        // Four topics in the seed data, newest first.
        assertEquals(4, count(list));
        assertEquals("春天拍花的几个技巧", row(list, 0, R.id.topic_title));
        assertEquals("摄影爱好者 · 王老师 · 2025-03-08 15:00:00 · 200浏览", row(list, 0, R.id.topic_info));
        // The search button starts CommunitySearch; next asserts that type.
        click(square, R.id.course_search);
        Screens.next(CommunitySearch.class);
    }

    @Test
    public void hotPageShowsGroupsByMembersAndTopicsByViewsAndAGroupOpensItsDetails() throws Exception {
        ConmunityMainActivity main = Screens.open(ConmunityMainActivity.class);
        View hot = page(main, CommunityHotTopics.class);
        RecyclerView groups = hot.findViewById(R.id.hot_group_list);
        // The group with the most members comes first, and the topic with the most views leads the
        // topic list.
        assertEquals("考研英语", row(groups, 0, R.id.group_name));
        assertEquals("每天背 50 个单词", row(hot.findViewById(R.id.swipe_target), 0, R.id.topic_title));
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        GroupDetailActivity detail = Screens.next(GroupDetailActivity.class);
        assertEquals("考研英语", text(detail.getWindow().getDecorView(), R.id.group_detail_name));
        // User 1 already belongs to this group, so its button reads as joined.
        assertEquals("成员 2", detail.groupDetailMembers.getText().toString());
        assertEquals("已加入", detail.joinGroup.getText().toString());
        assertEquals(2, count(detail.topicListview));
    }

    @Test
    public void myCircleShowsTheJoinedGroupsTopicsAndOpensMyTopics() throws Exception {
        ConmunityMainActivity main = Screens.open(ConmunityMainActivity.class);
        View circle = page(main, MySocialCircle.class);
        assertEquals("已加入1个小组", text(circle, R.id.join_group_tv));
        assertEquals("发表了1个话题", text(circle, R.id.all_topic_tv));
        assertEquals("考研英语", row(circle.findViewById(R.id.group_image_list), 0, R.id.group_name));
        assertEquals(2, count(circle.findViewById(R.id.swipe_target)));
        assertEquals(View.GONE, circle.findViewById(R.id.nodata).getVisibility());
        click(circle, R.id.new_topic_layout);
        TopicOfMyActivity mine = Screens.next(TopicOfMyActivity.class);
        assertEquals(1, count(mine.swipeTarget));
        assertEquals("每天背 50 个单词", row(mine.swipeTarget, 0, R.id.topic_title));
    }

    @Test
    public void moreMembersListsAllMembersInTheOrderTheyJoined() throws Exception {
        GroupDetailActivity detail = group(802);
        detail.moreMembers.performClick();
        Screens.settle();
        GroupMenberActivity members = Screens.next(GroupMenberActivity.class);
        assertEquals("小组成员(2)", members.titleText.getText().toString());
        // Members come in joining order, so the second row shows the later join time.
        assertEquals("学员小林", row(members.rvStickyExample, 0, R.id.member_name));
        assertEquals("2025-03-03 09:30:00 加入", row(members.rvStickyExample, 1, R.id.member_time));
    }

    @Test
    public void aGroupIsJoinedOnceEvenFromTwoScreens() throws Exception {
        GroupDetailActivity first = group(801);
        // Both screens load before any join, so the second still offers joining when it is pressed
        // below.
        GroupDetailActivity second = group(801);
        assertEquals("加入小组", first.joinGroup.getText().toString());
        click(first.getWindow().getDecorView(), R.id.join_group);
        assertEquals("已加入", first.joinGroup.getText().toString());
        // After the join the first screen shows 2 members without being reopened.
        assertEquals("成员 2", first.groupDetailMembers.getText().toString());
        click(second.getWindow().getDecorView(), R.id.join_group);
        // The server refuses the second join, and the loop below checks that exactly one
        // membership record for user 1 and group 801 exists.
        assertEquals("你已加入该小组", ShadowToast.getTextOfLatestToast());
        int joined = 0;
        for (JsonElement e : AppServer.start().db().getAsJsonArray("groupMembers")) {
            JsonObject m = e.getAsJsonObject();
            joined += m.get("groupId").getAsInt() == 801 && m.get("userId").getAsInt() == 1 ? 1 : 0;
        }
        assertEquals(1, joined);
    }

    @Test
    public void aMemberAddsATopicButNotAnEmptyOneNorOutsideTheGroup() throws Exception {
        GroupDetailActivity detail = group(802);
        click(detail.getWindow().getDecorView(), R.id.add_topic);
        // A title of only spaces is refused with a toast and no topic is stored.
        sendTopic("  ", "内容");
        assertEquals("请填写话题标题和内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, records("topics", "groupId", 802));

        click(detail.getWindow().getDecorView(), R.id.add_topic);
        sendTopic("作文模板", "开头、正文、结尾。");
        assertEquals(3, records("topics", "groupId", 802));
        // The new topic shows first in the list and the topic count reads 3.
        assertEquals("作文模板", row(detail.topicListview, 0, R.id.topic_title));
        assertEquals("话题 3", detail.groupDetailTopic.getText().toString());

        GroupDetailActivity other = group(801);
        // User 1 has not joined 801, so pressing add must open no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(other.getWindow().getDecorView(), R.id.add_topic);
        assertEquals("请先加入小组", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void searchFindsCoursesAndArticlesByWordsAndACourseOpensItsDetails() throws Exception {
        CommunitySearch search = Screens.open(CommunitySearch.class);
        search.edSearch.setText("java");
        click(search.getWindow().getDecorView(), R.id.tv_sure);
        assertEquals(View.VISIBLE, search.layoutSearchIng.getVisibility());
        int course = -1;
        // Every course found must contain java in any case; course keeps the index of the last
        // name starting Java 入门, or -1 when none does.
        for (int i = 0; i < count(search.lvKecheng); i++) {
            String name = String.valueOf(search.lvKecheng.getAdapter().getItem(i));
            assertTrue(name, name.toLowerCase().contains("java"));
            course = name.startsWith("Java 入门") ? i : course;
        }
        assertEquals(1, count(search.lvWenzhang));
        assertEquals("如何高效学习 Java\n从小项目开始，边写边学。", search.lvWenzhang.getAdapter().getItem(0));
        // Clicking that course starts CourseDetails96kActivity with courseId 841 as an int extra.
        search.lvKecheng.performItemClick(null, course, course);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetails96kActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(841, started.getIntExtra("courseId", 0));
    }

    @Test
    public void anEmptySearchIsRefusedAndAWordFoundNowhereShowsNoSection() throws Exception {
        CommunitySearch search = Screens.open(CommunitySearch.class);
        // Spaces only are refused with a toast and the results section stays hidden.
        search.edSearch.setText("   ");
        click(search.getWindow().getDecorView(), R.id.tv_sure);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.layoutSearchIng.getVisibility());

        // Two words found together nowhere give a toast and hide both sections, and the screen
        // stays open.
        search.edSearch.setText("java 英语");
        click(search.getWindow().getDecorView(), R.id.tv_sure);
        assertEquals("没有找到相关内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.showCourseLinear.getVisibility());
        assertEquals(View.GONE, search.showArticleLinear.getVisibility());
        assertFalse(search.isFinishing());
    }
}
