/*
 * Robolectric tests of the teacher details activity, which is opened with a teacherId extra. They
 * cover its header fields and its comment tab. They also cover booking a time slot on a chosen
 * calendar day: the test expects the slot to record the user and an INIT order to be created,
 * after which TeacherPayAct leads to PayActivity. The helpers find views by their shown text.
 * pickDay opens the appointment tab and taps a day, cell searches the view tree depth-first, and
 * slot matches a row by its start time. Results are checked on the records that
 * AppServer.start().find returns, not only on the screen.
 */
package com.talrivel.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.talrivel.Screens;
import com.talrivel.adapter.TeacherCommentAdapter;
import com.talrivel.adapter.viewholder.TeacherCommentViewHolder;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.handa.PayActivity;
import com.talrivel.handa.R;
import com.talrivel.handa.TeacherDeatailsActivity;
import com.talrivel.handa.TeacherPayAct;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher details pages: description, comments, and booking a slot of a day. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    /**
     * Each call starts a new activity, so two calls give two independent screens over the same
     * server data.
     */
    private static TeacherDeatailsActivity openTeacher(int teacherId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDeatailsActivity.class);
        intent.putExtra("teacherId", teacherId);
        return Screens.open(TeacherDeatailsActivity.class, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the appointment page and taps the day in its calendar, a month on if need be. */
    private static View pickDay(TeacherDeatailsActivity activity, LocalDate day) throws Exception {
        activity.findViewById(R.id.course_zhang).performClick();
        Screens.settle();
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // Only one tap on the forward arrow is made, so the day must be in the calendar's current
        // month or the next; the tests use days one to three ahead. Only month numbers are
        // compared, so a December-to-January step still counts as different and moves forward.
        if (day.getMonthValue() != calendar.getCurMonth()) {
            cell(calendar, "›").performClick();
        }
        cell(calendar, String.valueOf(day.getDayOfMonth())).performClick();
        Screens.settle();
        // The calendar's grandparent is used as the appointment page. The slot grid, the no_time
        // view and the to_yuyue button are all looked up inside it.
        return (View) calendar.getParent().getParent();
    }

    private static View cell(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A match needs both the exact text and a click listener, so a TextView with the same
            // text but no listener is skipped.
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString()) && child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = cell((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches. Callers click the result at once, so a missing cell
        // surfaces as a NullPointerException.
        return null;
    }

    /** The slot row of the page's grid that starts at the time ("09:00"). */
    private static View slot(View page, String from) {
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only laid-out rows are scanned, and the time label's id comes from the
            // com.just.library resources rather than the app's own R.
            if (text(grid.getChildAt(i), com.just.library.R.id.time).startsWith(from)) {
                return grid.getChildAt(i);
            }
        }
        // An AssertionError names the missing time, instead of a null reaching the caller.
        throw new AssertionError("no slot at " + from);
    }

    private static JsonObject record(String array, int id) throws Exception {
        return AppServer.start().find(array, String.valueOf(id));
    }

    @Test
    public void detailsShowTheTeacherItsDescriptionAndComments() throws Exception {
        TeacherDeatailsActivity activity = openTeacher(500);
        assertEquals("王老师", text(activity.getWindow().getDecorView(), R.id.teacher_name));
        // The price text shows 50.0 for 30 minutes, the same 50.0 that is later passed to
        // PayActivity as currentPrice.
        assertEquals("¥50.0元/30分钟", text(activity.getWindow().getDecorView(), R.id.price));
        assertEquals("初中", text(activity.getWindow().getDecorView(), R.id.teacher_title));
        assertEquals("教龄12年，市级骨干教师，初中数学教研组长", text(activity.getWindow().getDecorView(), R.id.seniority));

        activity.findViewById(R.id.course_discuss).performClick();
        Screens.settle();
        RecyclerView comments = activity.findViewById(R.id.rec_list);
        assertEquals(1, comments.getAdapter().getItemCount());
        View row = comments.getChildAt(0);
        assertEquals("讲解清晰，很有耐心", text(row, com.pelvador.uilibs.R.id.content));
        // Only the length is compared, so the row may change the characters of the writer's name
        // but must keep its length.
        assertEquals("学员小林".length(), text(row, R.id.user_name).length());
    }

    @Test
    public void aCommentWithoutItsWriterShowsItsOwnTextInAReusedRow() throws Exception {
        Gson gson = new Gson();
        TeacherCommentAdapter adapter = new TeacherCommentAdapter(Arrays.asList(
                gson.fromJson("{content:'讲解清晰',addTime:'2025-05-10 16:02:11',userExpandDto:{nickname:'学员小林'}}", EntityPublic.class),
                gson.fromJson("{content:'很有耐心',addTime:'2025-05-11 09:00:00'}", EntityPublic.class)),
                RuntimeEnvironment.getApplication());
        // One holder is created and then bound to position 0 and then to position 1, as a recycled
        // row would be. The parent is null because no RecyclerView is involved.
        TeacherCommentViewHolder row = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("很有耐心", row.content.getText().toString());
        assertEquals("2025-05-11 09:00:00", row.time.getText().toString());
        // The second comment has no userExpandDto, so the name must be cleared to empty rather
        // than keep the first writer's name.
        assertEquals("", row.user_name.getText().toString());
    }

    @Test
    public void bookingASlotMakesAnUnpaidOrderAndGoesToPay() throws Exception {
        Screens.login(1);
        TeacherDeatailsActivity activity = openTeacher(500);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        View page = pickDay(activity, tomorrow);
        slot(page, "09:00").performClick();
        page.findViewById(R.id.to_yuyue).performClick();
        Screens.settle();
        // Booking writes the logged-in user's id 1 onto slot record 500, which is tomorrow's 09:00
        // slot in this test data.
        assertEquals(1, record("teacherReleasetimes", 500).get("userId").getAsInt());

        TeacherPayAct pay = Screens.next(TeacherPayAct.class);
        // Month and day are joined as plain ints with no zero padding, so a booking on 3 June
        // expects 6月3日. The slot runs thirty minutes.
        assertEquals(tomorrow.getYear() + "年" + tomorrow.getMonthValue() + "月" + tomorrow.getDayOfMonth() + "日 09:00 - 09:30",
                text(pay.getWindow().getDecorView(), R.id.time));
        pay.findViewById(R.id.toPay).performClick();
        Screens.settle();

        // The pay screen starts PayActivity. The order id for the server lookup comes from the
        // serialized publicEntity extra.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PublicEntity order = (PublicEntity) started.getSerializableExtra("publicEntity");
        assertEquals(50.0, started.getDoubleExtra("currentPrice", 0), 0);
        JsonObject saved = record("orders", order.getEntity().getTrxorder().getId());
        // The new order is saved unpaid as INIT and is tied to slot 500 and user 1.
        assertEquals("INIT", saved.get("status").getAsString());
        assertEquals(500, saved.get("releasetimeId").getAsInt());
        assertEquals(1, saved.get("userId").getAsInt());
    }

    @Test
    public void aDayWithNoFreeSlotsBooksNothing() throws Exception {
        Screens.login(1);
        TeacherDeatailsActivity activity = openTeacher(500);
        // its one slot is booked: shown, but a tap picks nothing
        View page = pickDay(activity, LocalDate.now().plusDays(2));
        slot(page, "09:00").performClick();
        page.findViewById(R.id.to_yuyue).performClick();
        Screens.settle();
        // Because the tap on a booked slot selected nothing, booking is refused with the
        // select-a-slot toast and no pay screen opens.
        assertEquals("需先选中咨询时间段", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // no slots at all
        page = pickDay(activity, LocalDate.now().plusDays(3));
        // The same page view is reused. A day with no slots shows no_time and takes the grid out
        // of layout entirely (GONE, not just hidden).
        assertTrue(page.findViewById(R.id.no_time).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void aDayWhoseSlotsFailToLoadOffersNoneOfTheDayBefore() throws Exception {
        Screens.login(1);
        TeacherDeatailsActivity activity = openTeacher(500);
        pickDay(activity, LocalDate.now().plusDays(1));
        // The fault is set after tomorrow's slots have loaded, so it is the next slot request, for
        // day three, that fails.
        AppServer.start().fault("TEACHER_RELEASE");
        View page = pickDay(activity, LocalDate.now().plusDays(3));
        // Neither the grid nor the empty view shows, so the earlier day's slots do not linger
        // under the new date; only the error toast appears.
        assertFalse(page.findViewById(R.id.recyclerView).isShown());
        assertFalse(page.findViewById(R.id.no_time).isShown());
        assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSlotBookedTwiceIsRefusedTheSecondTime() throws Exception {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        Screens.login(1);
        // This screen only selects 10:00 and does not book yet.
        View first = pickDay(openTeacher(500), tomorrow);
        slot(first, "10:00").performClick();
        // Logging in as user 500 before the second screen lets the slot record show which booking
        // won.
        Screens.login(500);
        View second = pickDay(openTeacher(500), tomorrow);
        slot(second, "10:00").performClick();
        second.findViewById(R.id.to_yuyue).performClick();
        Screens.settle();
        // The second screen books first and reaches its pay screen.
        assertNotNull(Screens.next(TeacherPayAct.class));

        first.findViewById(R.id.to_yuyue).performClick();
        Screens.settle();
        // The first screen still holds its earlier selection, but booking now is refused with the
        // already-booked toast and starts nothing.
        assertEquals("该时间段已被预约", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Slot record 501, the 10:00 slot, keeps user 500.
        assertEquals(500, record("teacherReleasetimes", 501).get("userId").getAsInt());
    }
}
