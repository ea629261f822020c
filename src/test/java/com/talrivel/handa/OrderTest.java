/*
 * Follows a purchase from course details through order confirmation and payment, and checks both
 * the screens and the orders array in the server's data. confirm opens details for a course,
 * presses buy and returns the confirmation activity that follows. lastOrder reads the newest
 * stored order, and ListValue builds a list row to read its texts. One test leaves a WeChat
 * payment unfinished and pays again from My Orders; the other applies the first offered coupon and
 * checks the stored price.
 */
package com.talrivel.handa;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void server() throws Exception {
        Screens.server();
        Screens.login(1);
    }

    private static ConfirmOrderActivity confirm(int courseId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetails96kActivity.class).putExtra("courseId", courseId);
        CourseDetails96kActivity details = Screens.open(CourseDetails96kActivity.class, intent);
        details.findViewById(R.id.buy_btn).performClick();
        // Screens.next returns the activity started by the buy click, typed as the confirmation
        // screen.
        return Screens.next(ConfirmOrderActivity.class);
    }

    /**
     * Walks the whole orders array and keeps the last element, so the result is the most recently
     * appended order, or null when the array is empty.
     */
    private static JsonObject lastOrder() throws Exception {
        JsonObject last = null;
        for (JsonElement e : AppServer.start().db().getAsJsonArray("orders")) {
            last = e.getAsJsonObject();
        }
        return last;
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void unpaidPaymentLeavesTheOrderUnpaidUnderMyOrdersWhereItCanBePaidAgain() throws Exception {
        ConfirmOrderActivity confirm = confirm(402);
        confirm.findViewById(R.id.wxpay_layout).performClick();
        Screens.settle();
        confirm.findViewById(R.id.submitOrder).performClick();
        Screens.settle();
        PayActivity pay = Screens.next(PayActivity.class);
        assertEquals("¥199.00", text(pay.needPay));
        pay.findViewById(R.id.promptly_pay).performClick();
        Screens.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付未完成"));
        // After the unfinished payment, the stored order stays in the INIT status and records the
        // pay type that was chosen.
        assertEquals("INIT", lastOrder().get("status").getAsString());
        assertEquals("WXPAY", lastOrder().get("payType").getAsString());

        MyOrderActivity orders = Screens.open(MyOrderActivity.class);
        ListValue first = new ListValue(orders.recordListView, 0);
        assertEquals("高考数学冲刺班", first.text(R.id.order_course_name));
        assertEquals("待支付", first.text(R.id.order_state));
        first.view.findViewById(R.id.order_pay).performClick();
        Screens.settle();
        PayActivity again = Screens.next(PayActivity.class);
        assertEquals(lastOrder().get("orderNo").getAsString(), text(again.orderNumber));

        // Clicks the third status filter (position 2). The test then counts user 1's SUCCESS
        // orders in the server data and expects the list to hold exactly that many.
        orders.statucListView.performItemClick(null, 2, 2);
        Screens.settle();
        int paid = 0;
        for (JsonElement e : AppServer.start().db().getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("userId").getAsInt() == 1 && "SUCCESS".equals(order.get("status").getAsString())) {
                paid++;
            }
        }
        assertEquals(paid, orders.recordListView.getAdapter().getCount());
        assertEquals("已支付", new ListValue(orders.recordListView, 0).text(R.id.order_state));
    }

    @Test
    public void aChosenCouponLowersThePriceOfTheOrder() throws Exception {
        ConfirmOrderActivity confirm = confirm(402);
        confirm.findViewById(R.id.coupon_layout).performClick();
        Screens.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        Screens.settle();
        assertEquals("满100减20", text(confirm.couponText));
        // Worked number: the course price of 199.00 minus the 20 off from the first coupon gives
        // 179.00. The submitted order stores that price together with the coupon's code.
        assertEquals("¥179.00", text(confirm.realityPrice));
        confirm.findViewById(R.id.submitOrder).performClick();
        Screens.settle();
        assertEquals("179.00", lastOrder().get("price").getAsString());
        assertEquals("C20-461", lastOrder().get("couponCode").getAsString());
    }

    /** A row of a list as the list shows it. */
    private static class ListValue {
        final android.view.View view;

        ListValue(ListView list, int position) {
            // The row view is built once, at construction, with no recycled view. Clicks on its
            // children act on this detached view, as the pay button click on the first order does.
            view = list.getAdapter().getView(position, null, list);
        }

        String text(int id) {
            return OrderTest.text(view.findViewById(id));
        }
    }
}
