/*
 * Robolectric tests of the appointment history screen, opened after Screens.login with a userType
 * extra: account 1 with type 1 is the student view here, and account 2 with type 2 the teacher
 * view. They also cover the screens the history leads to: cancelling with a reason, commenting on
 * a finished appointment, entering a live room or a replay, and paying an unpaid order again. Tab
 * clicks refilter the list, and rows are read from the BaseQuickAdapter's data. row() scrolls an
 * appointment into layout so its buttons can be clicked. Outcomes are checked on the orders,
 * teacherReleasetimes, users and teacherEvaluates records, and on toasts and started activities.
 */
package com.talrivel.handa;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.watch.WatchActivity;
import com.talrivel.Screens;
import com.talrivel.entity.EntityPublic;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The appointment history: its lists, cancelling, commenting, entering the room, paying again. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    /**
     * Logs in first, so the screen loads that user's history; userType chooses between the student
     * and teacher views.
     */
    private static AppointmentHistoryAct openHistory(int userId, int userType) throws Exception {
        Screens.login(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentHistoryAct.class);
        intent.putExtra("userType", userType);
        return Screens.open(AppointmentHistoryAct.class, intent);
    }

    private static List<EntityPublic> tab(AppointmentHistoryAct activity, int tabId) throws Exception {
        activity.findViewById(tabId).performClick();
        Screens.settle();
        return rows(activity);
    }

    @SuppressWarnings("unchecked")
    private static List<EntityPublic> rows(AppointmentHistoryAct activity) {
        RecyclerView list = activity.findViewById(R.id.rec_list);
        // getData is the adapter's backing list, so its size counts every row of the current tab,
        // whether laid out or not.
        return ((BaseQuickAdapter<EntityPublic, ?>) list.getAdapter()).getData();
    }

    /** The shown row of the appointment with that order id. */
    private static View row(AppointmentHistoryAct activity, int orderId) throws Exception {
        List<EntityPublic> data = rows(activity);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getOrderId() == orderId) {
                RecyclerView list = activity.findViewById(R.id.rec_list);
                // A holder exists only for a laid-out position, so the row is scrolled into view
                // and settled first; otherwise findViewHolderForAdapterPosition returns null.
                list.scrollToPosition(i);
                Screens.settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for order " + orderId);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject record(String array, int id) throws Exception {
        return AppServer.start().find(array, String.valueOf(id));
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void historyListsTheAppointmentsByType() throws Exception {
        AppointmentHistoryAct student = openHistory(1, 1);
        // Student 1 has seven appointments: one unpaid, two finished, one cancelled and three
        // upcoming, which add up to the seven rows of the first tab.
        assertEquals(7, rows(student).size());
        assertEquals(1, tab(student, R.id.all_noPay_lin).size());
        assertEquals(2, tab(student, R.id.all_success_lin).size());
        assertEquals(1, tab(student, R.id.all_cancel_lin).size());
        assertEquals("取消原因：临时有事", text(row(student, 505), R.id.cancel_content));
        assertEquals(3, tab(student, R.id.all_nocourse_lin).size());
        View tomorrow = row(student, 500);
        // The time shows the month and day, then the start and end times; a slot on 3 June at
        // 14:00 reads 06-03 14:00-14:30.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM-dd")) + " 14:00-14:30",
                text(tomorrow, R.id.appintment_time));
        assertEquals("待上课", text(tomorrow, R.id.appintment_state));
        assertEquals("王老师", text(tomorrow, R.id.appintment_name));

        AppointmentHistoryAct teacher = openHistory(2, 2);
        // The teacher view hides the unpaid tab, lists five appointments, and names each row by
        // the student rather than the teacher.
        assertFalse(teacher.findViewById(R.id.all_noPay_lin).isShown());
        assertEquals(5, rows(teacher).size());
        assertEquals("林晓", text(row(teacher, 500), R.id.appintment_name));
    }

    /** A finger's pull: the spinner shows and the list's refresh listener is called. */
    private static SwipeRefreshLayout pull(AppointmentHistoryAct activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // setRefreshing(true) shows the spinner but does not call the listener, so the private
        // mListener field is read by reflection and called directly. This relies on
        // SwipeRefreshLayout keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Screens.settle();
        return refresh;
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() throws Exception {
        AppointmentHistoryAct activity = openHistory(1, 1);
        AppServer.start().fault("TEACHER_BESPOKE_RECORD");
        // When the record request fails, the spinner must stop, the failure toast must show, and
        // the seven rows already loaded must stay.
        assertFalse(pull(activity).isRefreshing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(7, rows(activity).size());
        // refused by the server: nobody is logged in
        Screens.server();
        assertFalse(pull(openHistory(0, 1)).isRefreshing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelWithEachReasonKind() throws Exception {
        // A button id of 0 marks the case with no preset button, where the reason is typed
        // instead; reasons[i] is the text expected in the stored order.
        int[] buttons = {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, 0};
        String[] reasons = {"时间有冲突", "临时有事", "预约错了老师", "暂时不需要了", "孩子生病了"};
        for (int i = 0; i < buttons.length; i++) {
            // Every case cancels the same order 500, so each one starts again from
            // Screens.server() with a new screen.
            Screens.server();
            AppointmentHistoryAct activity = openHistory(1, 1);
            tab(activity, R.id.all_nocourse_lin);
            row(activity, 500).findViewById(R.id.btnNo).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (buttons[i] != 0) {
                dialog.findViewById(buttons[i]).performClick();
            } else {
                EditText content = dialog.findViewById(com.pelvador.uilibs.R.id.content);
                // The box is tapped before typing, as a user would do to reach it.
                content.performClick();
                content.setText(reasons[i]);
            }
            dialog.findViewById(R.id.btn_cancel_yes).performClick();
            Screens.settle();
            assertEquals("CANCEL", record("orders", 500).get("status").getAsString());
            assertEquals(reasons[i], record("orders", 500).get("cancelContent").getAsString());
            assertFalse(dialog.isShowing());
            // The upcoming tab drops from three rows to two after the cancel.
            assertEquals(2, rows(activity).size());
        }
        // After the last case, slot record 502 has its userId set back to 0, and user 1's balance
        // reads as the two-decimal string 178.50.
        assertEquals(0, record("teacherReleasetimes", 502).get("userId").getAsInt());
        assertEquals("178.50", record("users", 1).get("balance").getAsString());

        // the cancel screen's own fourth reason
        Screens.login(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentCancelLive.class);
        // Opened directly for order 501, the standalone cancel screen uses its own fourth button
        // and must finish once the cancel is sent.
        intent.putExtra("orderId", 501);
        intent.putExtra("userType", 1);
        AppointmentCancelLive screen = Screens.open(AppointmentCancelLive.class, intent);
        screen.findViewById(R.id.btn_four).performClick();
        Screens.settle();
        screen.findViewById(R.id.btn_cancel_yes).performClick();
        Screens.settle();
        assertEquals("暂时不需要了", record("orders", 501).get("cancelContent").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReasonLeftEmptyCancelsNothing() throws Exception {
        AppointmentHistoryAct activity = openHistory(1, 1);
        tab(activity, R.id.all_nocourse_lin);
        row(activity, 500).findViewById(R.id.btnNo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.pelvador.uilibs.R.id.content).performClick();
        // Tapping the box without typing leaves no reason, so the cancel is refused: the toast
        // shows, the dialog stays open, and order 500 keeps SUCCESS.
        dialog.findViewById(R.id.btn_cancel_yes).performClick();
        Screens.settle();
        assertEquals("需选择或填写取消预约理由", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("SUCCESS", record("orders", 500).get("status").getAsString());
    }

    @Test
    public void aFinishedAppointmentTakesOneComment() throws Exception {
        AppointmentHistoryAct activity = openHistory(1, 1);
        tab(activity, R.id.all_success_lin);
        row(activity, 503).findViewById(R.id.btnNo).performClick();
        // peek leaves the intent in Robolectric's queue, and keeping it lets the test open the
        // same comment screen a second time below.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        TeacherCommentAct comment = Screens.next(TeacherCommentAct.class);
        // The third preset button supplies the comment text that is checked below.
        comment.findViewById(R.id.btn_three).performClick();
        Screens.settle();
        comment.findViewById(R.id.btn_comment).performClick();
        Screens.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());
        // Order 503 is marked as evaluated once the comment is accepted.
        assertEquals(1, record("orders", 503).get("isEvaluate").getAsInt());

        // the same screen again: refused, nothing added
        TeacherCommentAct again = Screens.open(TeacherCommentAct.class, started);
        again.findViewById(R.id.btn_comment).performClick();
        Screens.settle();
        assertEquals("您已评价过本次预约", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        int count = 0;
        for (JsonElement e : AppServer.start().db().getAsJsonArray("teacherEvaluates")) {
            // Comments are linked by releasetimeId 505, the slot of order 503. Exactly one such
            // comment must exist, holding the preset text.
            if (e.getAsJsonObject().get("releasetimeId").getAsInt() == 505) {
                count++;
                assertEquals("准时守约", e.getAsJsonObject().get("content").getAsString());
            }
        }
        assertEquals(1, count);
    }

    @Test
    public void textTypedAfterAFirstTapThatOnlyFocusedTheBoxIsSent() throws Exception {
        AppointmentHistoryAct activity = openHistory(1, 1);
        tab(activity, R.id.all_success_lin);
        row(activity, 503).findViewById(R.id.btnNo).performClick();
        TeacherCommentAct comment = Screens.next(TeacherCommentAct.class);
        EditText box = comment.findViewById(R.id.content);
        // Focus is given without a click, and the typed text must still be the one sent.
        box.requestFocus();
        box.setText("板书工整");
        comment.findViewById(R.id.btn_comment).performClick();
        Screens.settle();
        for (JsonElement e : AppServer.start().db().getAsJsonArray("teacherEvaluates")) {
            if (e.getAsJsonObject().get("releasetimeId").getAsInt() == 505) {
                assertEquals("板书工整", e.getAsJsonObject().get("content").getAsString());
            }
        }
        assertEquals(1, record("orders", 503).get("isEvaluate").getAsInt());

        tab(activity, R.id.all_nocourse_lin);
        row(activity, 500).findViewById(R.id.btnNo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText reason = dialog.findViewById(com.pelvador.uilibs.R.id.content);
        reason.requestFocus();
        // The cancel reason box gets the same focus-then-type treatment, and its text must be
        // stored as the reason.
        reason.setText("孩子生病了");
        dialog.findViewById(R.id.btn_cancel_yes).performClick();
        Screens.settle();
        assertEquals("孩子生病了", record("orders", 500).get("cancelContent").getAsString());
    }

    @Test
    public void theRoomOpensOnlyFromItsTime() throws Exception {
        AppointmentHistoryAct activity = openHistory(1, 1);
        tab(activity, R.id.all_nocourse_lin);
        // tomorrow's: not yet
        row(activity, 500).findViewById(R.id.btnYes).performClick();
        Screens.settle();
        // Order 500 is tomorrow, so entering is refused with a toast saying the room opens ten
        // minutes before the start, and no activity starts.
        assertEquals("还未到预约时间，开始前10分钟可进入", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // started ten minutes ago: the live room
        row(activity, 502).findViewById(R.id.btnYes).performClick();
        Screens.settle();
        WatchActivity live = Screens.next(WatchActivity.class);
        // The live WatchActivity receives the room id inside its serializable Param extra, and
        // type 1; the replay below uses type 2.
        assertEquals("room-504", ((Param) live.getIntent().getSerializableExtra("param")).watchId);
        assertEquals(1, live.getIntent().getIntExtra("type", 0));

        // over: its replay, when there is one
        tab(activity, R.id.all_success_lin);
        row(activity, 503).findViewById(R.id.btnYes).performClick();
        Screens.settle();
        Intent replay = nextStarted();
        // A finished appointment with a replay opens it through the next started intent, using its
        // own room id.
        assertEquals("room-505", ((Param) replay.getSerializableExtra("param")).watchId);
        assertEquals(2, replay.getIntExtra("type", 0));
        row(activity, 504).findViewById(R.id.btnYes).performClick();
        Screens.settle();
        // Order 504 has no replay, so only a toast shows and no activity starts.
        assertEquals("暂无直播回放", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void anUnpaidAppointmentShowsItsOrderToPayAgain() throws Exception {
        AppointmentHistoryAct activity = openHistory(1, 1);
        tab(activity, R.id.all_noPay_lin);
        View row = row(activity, 506);
        row.findViewById(R.id.btnNo).performClick();
        TeacherPayAct pay = Screens.next(TeacherPayAct.class);
        // The pay screen repeats the row's time text exactly and also shows the teacher's name and
        // the 50.0 price.
        assertEquals(text(row, R.id.appintment_time), text(pay.getWindow().getDecorView(), R.id.time));
        assertEquals("王老师", text(pay.getWindow().getDecorView(), R.id.teacher_name));
        assertEquals("¥50.0", text(pay.getWindow().getDecorView(), R.id.price_pay));
    }
}
