/*
 * Tests gift browsing and exchange against the test server, using the address-book test's helpers
 * to click, pick rows and return from the address list. One test follows the whole path: a gift,
 * its detail screen, a new address, the exchange, then the points balance and exchange records.
 * Other tests check refusals for too few points or a deleted address, and that a failed page or
 * pull does not leave a list loading. count() reads the server's stored arrays, so refusals are
 * checked against stored data and not only against toasts.
 */
package com.talrivel.handa;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.talrivel.Screens;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talrivel.handa.AddressBookTest.click;
import static com.talrivel.handa.AddressBookTest.clickRow;
import static com.talrivel.handa.AddressBookTest.returnTo;
import static com.talrivel.handa.AddressBookTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GiftExchangeTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    /**
     * Counts the entries in a stored array that belong to one user; every entry must have a
     * "userId" or this throws.
     */
    private static int count(String array, int userId) throws Exception {
        int n = 0;
        for (JsonElement e : AppServer.start().db().getAsJsonArray(array)) {
            n += e.getAsJsonObject().get("userId").getAsInt() == userId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void giftListOpensAGiftsDetail() throws Exception {
        ExchangeCenterActivity center = Screens.open(ExchangeCenterActivity.class);
        // The gift list has three gifts, and the second row opens the notebook.
        assertEquals(3, ((RecyclerView) center.findViewById(R.id.view_main)).getAdapter().getItemCount());
        clickRow(center, 1);
        PresentActivity present = Screens.next(PresentActivity.class);
        assertEquals("笔记本", text(present, R.id.tv_title));
        assertEquals("30金币", text(present, R.id.tv_count));
        // trim() lets the detail text carry surrounding whitespace.
        assertEquals("A5 笔记本，80 页。", text(present, R.id.tv_context).trim());
    }

    /** The whole way: a gift, a new address through the area picker, the exchange, the points and records after it. */
    @Test
    public void exchangingAGiftWithANewAddressSpendsItsPoints() throws Exception {
        Screens.login(1);
        ExchangeCenterActivity center = Screens.open(ExchangeCenterActivity.class);
        clickRow(center, 0);
        PresentActivity present = Screens.next(PresentActivity.class);
        click(present, R.id.btn_exchange);
        ExchangePresentActivity exchange = Screens.next(ExchangePresentActivity.class);
        // For this user the address block starts hidden, and the "get address" row is tapped
        // instead.
        assertEquals(View.GONE, exchange.findViewById(R.id.ll_address).getVisibility());
        click(exchange, R.id.ll_get_address);
        AddressListActivity list = Screens.next(AddressListActivity.class);
        AddressBookTest.addAddress(list, "林晓", "13800000001", "文三路 1 号");
        clickRow(list, 0);
        // Picking the new address in the list hands it back to the exchange screen.
        returnTo(exchange, list);
        // The name and phone are joined by two tab characters.
        assertEquals("林晓\t\t13800000001", text(exchange, R.id.tv_name));
        // The address line comes from the area picked in the picker followed by the typed street.
        assertEquals("浙江省杭州市西湖区文三路 1 号", text(exchange, R.id.tv_address));

        click(exchange, R.id.btn_exchange);
        assertEquals("保温杯", text(Screens.next(ExchangeSuccessActivity.class), R.id.tv_name));
        // After the exchange, the points screen shows a balance of 85.
        assertEquals("85", text(Screens.open(MyGoldActivity.class), R.id.tv_gold));
        ExchangeRecordActivity records = Screens.open(ExchangeRecordActivity.class);
        // The user had one record before, so the new exchange makes two; the first row shown is
        // the new one, still 待发货.
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.view_main)).getAdapter().getItemCount());
        assertEquals("待发货", text(records, R.id.tv_status));
    }

    @Test
    public void exchangeRecordsShowTheUsersGiftsNewestFirst() throws Exception {
        Screens.login(1);
        ExchangeCenterActivity center = Screens.open(ExchangeCenterActivity.class);
        click(center, R.id.menu_exchange_record);
        ExchangeRecordActivity records = Screens.next(ExchangeRecordActivity.class);
        assertEquals("笔记本", text(records, R.id.tv_title));
        // The order number shown is the courier name followed by the tracking number.
        assertEquals("顺丰SF100200300", text(records, R.id.tv_order_number));
        assertEquals("已发货", text(records, R.id.tv_status));
        assertEquals("合计：30", text(records, R.id.tv_count));
        assertEquals("2025-03-10 09:00", text(records, R.id.tv_date));
    }

    @Test
    public void exchangeIsRefusedForTooFewPointsAndForAnAddressNoLongerThere() throws Exception {
        Screens.login(2);
        ExchangePresentActivity exchange = Screens.open(ExchangePresentActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExchangePresentActivity.class).putExtra("giftId", 171L));
        assertEquals("王老师\t\t13800000002", text(exchange, R.id.tv_name));
        click(exchange, R.id.btn_exchange);
        // User 2 has too few points for gift 171, and the toast gives the 120 points it costs.
        assertEquals("积分不足，兑换需要120积分", ShadowToast.getTextOfLatestToast());

        // the shown address is deleted from the address book, then the exchange is tried again
        click(exchange, R.id.ll_address);
        AddressListActivity list = Screens.next(AddressListActivity.class);
        AddressBookTest.delete(list, 0);
        returnTo(exchange, list);
        click(exchange, R.id.btn_exchange);
        // The retry is refused for lack of an address, and the exchange screen stays open.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());
        // Neither refusal stores anything: user 2 has no gift records and still has the same two
        // point records.
        assertEquals(0, count("giftRecords", 2));
        assertEquals(2, count("integralRecords", 2));
    }

    /** The second page fails, then a pull: neither leaves the screen loading, and the next pull lists them again. */
    private static void failAPageThenAPull(Class<? extends android.app.Activity> type, String address, int rows) throws Exception {
        // Makes requests to this address fail when they ask for page 2.
        AppServer.start().fault(address, "currentPage", "2");
        android.app.Activity screen = Screens.open(type);
        RecyclerView list = screen.findViewById(R.id.view_main);
        // After the failed page, the adapter must not still be marked as loading.
        assertFalse(((BaseQuickAdapter) list.getAdapter()).isLoading());
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh);
        // Without a parameter, the fault also covers the first-page request a pull sends.
        AppServer.start().fault(address);
        Screens.pull(refresh);
        assertFalse(refresh.isRefreshing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // Once the faults are cleared, a pull must list the full count again.
        AppServer.start().reset();
        Screens.pull(refresh);
        assertEquals(rows, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void failedPagesAndPullsEndTheirLoading() throws Exception {
        Screens.login(1);
        failAPageThenAPull(ExchangeCenterActivity.class, "getGiftList", 3);
        // One record matches user 1's only gift record before any exchange.
        failAPageThenAPull(ExchangeRecordActivity.class, "getGiftRecordList", 1);
    }
}
