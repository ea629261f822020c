/*
 * Tests the Me tab's account row. The first test logs a saler in through the login screen while
 * one MainActivity instance is kept by an ActivityController, then brings that instance back so
 * the row leads to the wallet and its screens. The second test opens the personal account for user
 * 1, which has records, and then for user 201, which has none. record reads list rows by binding
 * them directly.
 */
package com.talrivel.handa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Me tab's account row: the wallet for a saler, the personal account for others. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Creates a holder of the row's view type and binds it at position, so any row can be read
     * whether or not it is laid out.
     */
    private static String record(PersonalAcountActivity account, int position, int id) {
        RecyclerView list = account.findViewById(R.id.swipe_target);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void salerWalletShowsThePointsAndLeadsToTheAccountPointsAndSettlement() throws Exception {
        // the saler logs in from the Me tab while the app runs, and comes back to it
        Context app = RuntimeEnvironment.getApplication();
        // Built with a controller instead of Screens.open so the same instance can be paused,
        // stopped, restarted and resumed around the login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        main.get().findViewById(R.id.tab_me).performClick();
        Screens.settle();
        main.get().findViewById(R.id.me_nick).performClick();
        // Stopped as if left for the login screen. The restart and resume below bring it back so
        // the Me tab can show the logged-in saler.
        main.pause().stop();
        LoginActivity login = Screens.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.userName_edit)).setText("13800000002");
        ((EditText) login.findViewById(R.id.passWord_edit)).setText("654321");
        login.findViewById(R.id.loginText).performClick();
        Screens.settle();
        main.restart().resume();
        Screens.settle();
        // For the saler, the account row opens MyWalletActivity.
        main.get().findViewById(R.id.me_zhanghu_lin).performClick();
        MyWalletActivity wallet = Screens.next(MyWalletActivity.class);
        assertEquals("余额 : ¥ 0.00", text(wallet, R.id.wallet_gerenmoney));
        // Both score fields show 15 for this saler.
        assertEquals("15", text(wallet, R.id.currentScore));
        assertEquals("15", text(wallet, R.id.windupScore));
        // Each entry on the wallet is tapped in turn, and Screens.next is given the class of the
        // screen it should open.
        wallet.findViewById(R.id.awardLayout).performClick();
        Screens.next(ExchangeCenterActivity.class);
        wallet.findViewById(R.id.recordLayout).performClick();
        Screens.next(MyGoldActivity.class);
        wallet.findViewById(R.id.personAccountLayout).performClick();
        PersonalAcountActivity account = Screens.next(PersonalAcountActivity.class);
        assertEquals("0.00", text(account, R.id.tv_accountcash));
        // The saler's personal account has a cash balance of 0.00 and 2 records.
        assertEquals(2, account.swipeTarget.getAdapter().getItemCount());
        wallet.findViewById(R.id.wallet_settlement).performClick();
        Screens.next(MeJieSuanAct.class);
    }

    @Test
    public void accountShowsTheBalanceAndRecordsNewestFirstOrNone() throws Exception {
        PromoteTest.meTab(1).findViewById(R.id.me_zhanghu_lin).performClick();
        PersonalAcountActivity account = Screens.next(PersonalAcountActivity.class);
        // The balance matches the two records: +200.00 − 71.50 = 128.50. Row 0 is the newer
        // purchase and row 1 the older top-up.
        assertEquals("128.50", text(account, R.id.tv_accountcash));
        assertEquals("购买课程《初级会计实务精讲》", record(account, 0, R.id.account_item_content));
        assertEquals("-71.50", record(account, 0, R.id.account_item_money));
        assertEquals("+200.00", record(account, 1, R.id.account_item_money));
        // When there are records, the empty image stays hidden.
        assertFalse(account.showImg.isShown());

        // User 201 has no records, so the list is empty and showImg is shown.
        Screens.login(201);
        account = Screens.open(PersonalAcountActivity.class);
        assertEquals(0, account.swipeTarget.getAdapter().getItemCount());
        assertTrue(account.showImg.isShown());
    }
}
