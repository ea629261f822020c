/*
 * Tests the promoter screens (code picture, settlement, withdrawal application, shared people and
 * earnings) against the test server, logged in as user 2 unless a test switches users. row() binds
 * one adapter row with no convert view, so values can be read without any layout pass.
 * withdrawals() reads the server's stored array directly, so the tests check what a submission
 * stored as well as what the screens show. applyScreen() and submit() together drive the
 * application: open it from the settlement screen, type an amount, submit, and return the toast.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.fragment.MyCodeFragment;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A promoter's screens: code, settlement with its withdrawal application, shared people, earnings. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

    /**
     * User 2 is the promoter these tests expect; one test later switches to user 1 to check a
     * refusal.
     */
    @Before
    public void server() throws Exception {
        Screens.server();
        Screens.login(2);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String row(android.app.Activity activity, int position, int id) {
        ListView list = activity.findViewById(R.id.list_view);
        // A null convert view makes the adapter inflate a fresh row, so no other row's values can
        // leak into it.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JsonArray withdrawals() throws Exception {
        return AppServer.start().db().getAsJsonArray("withdrawals");
    }

    private static WeJiesuanApplyAct applyScreen(MeJieSuanAct settlement) throws Exception {
        settlement.findViewById(R.id.jiesuan_goto).performClick();
        Screens.settle();
        // Returns the application screen started by tapping the settlement button.
        return Screens.next(WeJiesuanApplyAct.class);
    }

    private static String submit(WeJiesuanApplyAct apply, String money) throws Exception {
        ((TextView) apply.findViewById(R.id.we_jiesuan_money)).setText(money);
        apply.findViewById(R.id.we_jiesuan_submit).performClick();
        Screens.settle();
        // The toast text is the only result returned; callers check isFinishing() and the stored
        // data separately.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeScreenSavesTheCodePictureAndOffersSharing() throws Exception {
        MeCodeAct code = Screens.open(MeCodeAct.class, new Intent(RuntimeEnvironment.getApplication(), MeCodeAct.class)
                .putExtra("userName", "王老师"));
        assertEquals("王老师", text(code, R.id.my_code_name));
        code.findViewById(R.id.iv_share).performClick();
        Screens.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        assertEquals("分享功能暂不可用", ShadowToast.getTextOfLatestToast());
        MyCodeFragment fragment = (MyCodeFragment) code.getSupportFragmentManager().findFragmentById(R.id.rl_container);
        // A non-empty file at the fragment's imagePath shows the code picture was written to disk.
        assertTrue(new File(fragment.imagePath).length() > 0);
    }

    @Test
    public void withdrawalApplicationLowersWhatCanBeSettled() throws Exception {
        MeJieSuanAct settlement = Screens.open(MeJieSuanAct.class);
        // Starting state: one withdrawal, ¥100.5 earned and ¥50.50 still settleable.
        assertEquals("1", text(settlement, R.id.jiesuan_num));
        assertEquals("¥100.5", text(settlement, R.id.jiesuan_balence));
        assertEquals("¥50.50", text(settlement, R.id.jiesuan_zonge));
        assertEquals("已打款", row(settlement, 0, R.id.tab));

        WeJiesuanApplyAct apply = applyScreen(settlement);
        // The application screen shows the same settleable amount, without the currency sign.
        assertEquals("50.50", text(apply, R.id.we_jiesuan_price));
        assertEquals("结算申请已提交", submit(apply, "20"));
        assertTrue(apply.isFinishing());
        // The newest withdrawal is the last element of the stored array.
        JsonObject added = withdrawals().get(withdrawals().size() - 1).getAsJsonObject();
        assertEquals(20, added.get("balanceMoney").getAsInt());
        // The account stored with the withdrawal is the user's email, which the form did not ask
        // for.
        assertEquals("wang@example.com", added.get("cashWithdrawalAccountNum").getAsString());

        // Reopening reloads the screen: the count goes from 1 to 2 and the settleable amount falls
        // from 50.50 by 20 to 30.50.
        settlement = Screens.open(MeJieSuanAct.class);
        assertEquals("2", text(settlement, R.id.jiesuan_num));
        assertEquals("¥30.50", text(settlement, R.id.jiesuan_zonge));
        // Newest withdrawal first: the new one is listed as 第2次 and shown as 审核中, while the
        // earlier one was already paid.
        assertEquals("第2次", row(settlement, 0, R.id.jiesuan_item_num_title));
        assertEquals("审核中", row(settlement, 0, R.id.tab));
    }

    @Test
    public void settlementIsRefusedBeyondWhatCanBeSettledAndToOthers() throws Exception {
        WeJiesuanApplyAct apply = applyScreen(Screens.open(MeJieSuanAct.class));
        // 50.51 is one cent over the 50.50 allowed, so it is refused, the screen stays open and
        // nothing is stored.
        assertEquals("结算金额超出可结算金额", submit(apply, "50.51"));
        assertFalse(apply.isFinishing());
        assertEquals(1, withdrawals().size());
        // Exactly the settleable amount is accepted, leaving nothing to settle.
        assertEquals("结算申请已提交", submit(apply, "50.50"));

        MeJieSuanAct settlement = Screens.open(MeJieSuanAct.class);
        settlement.findViewById(R.id.jiesuan_goto).performClick();
        Screens.settle();
        // With a settleable amount of zero, the button only shows a toast and starts no screen.
        assertEquals("暂无可结算金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Screens.login(1);
        settlement = Screens.open(MeJieSuanAct.class);
        settlement.findViewById(R.id.jiesuan_goto).performClick();
        Screens.settle();
        // User 1 gets the non-promoter refusal, and again no screen is started.
        assertEquals("您还不是推广员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sharedPeopleAreListedNewestFirst() throws Exception {
        MeShareListAct shared = Screens.open(MeShareListAct.class);
        assertEquals("分享人员总数：2", text(shared, R.id.share_num));
        // Newest first; a person with no name shows the 暂未完善 placeholder, and the mobile number is
        // still shown.
        assertEquals("暂未完善", row(shared, 0, R.id.share_item_name));
        assertEquals("13800000202", row(shared, 0, R.id.share_item_mobile));
        assertEquals("李明", row(shared, 1, R.id.share_item_name));
    }

    @Test
    public void earningsListEachProfitWithItsBuyer() throws Exception {
        MeShouyiAct earnings = Screens.open(MeShouyiAct.class);
        assertEquals("3", text(earnings, R.id.jiesuan_num));
        // The earnings total matches the ¥100.5 shown on the settlement screen; the row's type
        // field holds the buyer's name.
        assertEquals("¥100.5", text(earnings, R.id.jiesuan_zonge));
        assertEquals("税法真题讲解", row(earnings, 0, R.id.jiesuan_item_num_title));
        assertEquals("¥25.5", row(earnings, 0, R.id.price));
        assertEquals("李明", row(earnings, 0, R.id.type));
        assertEquals("暂未完善", row(earnings, 1, R.id.type));
    }

    @Test
    public void earningsRowWithoutACourseNameShowsNoOtherRowsName() throws Exception {
        // Takes the course name off the record with id "221" before the screen loads, so that row
        // has no name to show.
        AppServer.start().find("profits", "221").remove("dataName");
        ListView list = Screens.open(MeShouyiAct.class).findViewById(R.id.list_view);
        View recycled = list.getAdapter().getView(0, null, list);
        // Binds row 1 into the view first filled for row 0, so the name must be cleared and must
        // not keep row 0's course name.
        TextView name = list.getAdapter().getView(1, recycled, list).findViewById(R.id.jiesuan_item_num_title);
        assertEquals("", name.getText().toString());
    }
}
