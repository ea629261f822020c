/*
 * Checks the Me tab for a promoter account against a plain one, and the form a plain user fills in
 * to apply. meTab logs in a user, opens the launcher activity and shows the Me tab.
 * assertDistributorRows expects the four promoter rows shown and the apply row hidden for a
 * promoter, and the reverse for anyone else. apply fills the form by choosing an account type in
 * the picker dialog, typing an account and answering the area screen's result, then sends it and
 * returns the last toast. Other tests cover the per-field checks, a refused applicant, switching
 * users on a live activity and load failures.
 */
package com.talrivel.handa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's rows for a promoter against a plain user, and the application to become one. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {

    /**
     * These four rows should be visible only to a promoter, and the check expects all of them to
     * share one visibility.
     */
    private static final int[] DISTRIBUTOR_ROWS = {R.id.me_shouyi_lin, R.id.me_jiesuan_lin, R.id.me_share_lin, R.id.me_code_lin};

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    /**
     * Logs in before opening the activity, so the Me tab loads for that user. Returns the activity
     * after the tab click has settled.
     */
    static MainActivity meTab(int userId) throws Exception {
        Screens.login(userId);
        Context app = RuntimeEnvironment.getApplication();
        MainActivity activity = Screens.open(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        activity.findViewById(R.id.tab_me).performClick();
        Screens.settle();
        return activity;
    }

    private static void assertDistributorRows(MainActivity activity, boolean distributor) {
        for (int id : DISTRIBUTOR_ROWS) {
            assertEquals(distributor, activity.findViewById(id).isShown());
        }
        assertEquals(!distributor, activity.findViewById(R.id.me_promote_lin).isShown());
    }

    /** Picks an option of the picker dialog shown last. */
    private static void pick(String label) throws Exception {
        // Finds the first ListView in the latest dialog and clicks every row whose adapter item
        // equals the label. If nothing matches, no row is clicked, but settle still runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        Screens.settle();
    }

    /**
     * Depth-first search: returns the view itself if it is a ListView, otherwise the first
     * ListView found among its children in order, or null if there is none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fills the account type, account and area as the user picks them, and sends the form. */
    private static String apply(PromoteActivity form) throws Exception {
        form.findViewById(R.id.ll_account_type).performClick();
        pick("支付宝");
        ((TextView) form.findViewById(R.id.et_account)).setText("lin@example.com");
        form.findViewById(R.id.ll_address).performClick();
        Screens.settle();
        // The area row starts another activity. The test takes that intent and answers it with
        // result code 1, area id 5 and its name, as if the user had chosen that area.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(form).receiveResult(asked, 1, new Intent().putExtra("addressId", 5).putExtra("addressName", "北京市"));
        return send(form);
    }

    private static String send(PromoteActivity form) throws Exception {
        form.findViewById(R.id.btn_send).performClick();
        Screens.settle();
        // Returns the latest toast, which is how the form reports both validation errors and
        // success.
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject user(int id) throws Exception {
        return AppServer.start().find("users", String.valueOf(id));
    }

    @Test
    public void meTabShowsPromoterRowsOnlyToAPromoter() throws Exception {
        // In the server data, user 2 is a promoter and user 1 is not.
        assertDistributorRows(meTab(2), true);
        assertDistributorRows(meTab(1), false);
    }

    @Test
    public void plainUserAppliesAndIsUnderReviewUntilApproved() throws Exception {
        meTab(1).findViewById(R.id.me_promote_lin).performClick();
        PromoteActivity form = Screens.next(PromoteActivity.class);
        assertEquals("林晓", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        assertFalse(form.findViewById(R.id.ll_code).isShown());
        assertEquals("申请已提交，请等待审核", apply(form));
        assertTrue(form.isFinishing());
        // A submitted form sets isAuditing to 1 on the user's record.
        assertEquals(1, user(1).get("isAuditing").getAsInt());

        MainActivity me = meTab(1);
        assertDistributorRows(me, false);
        me.findViewById(R.id.me_promote_lin).performClick();
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        // While the review is pending, the apply row only shows a toast and starts no activity,
        // which the null next intent confirms.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the review, made on the server
        user(1).addProperty("isAuditing", 2);
        // With status 2 and the distributor flag both set, the next load of the Me tab must show
        // the promoter rows.
        user(1).addProperty("isDistributor", 1);
        assertDistributorRows(meTab(1), true);
    }

    @Test
    public void formChecksEachFieldBeforeSending() throws Exception {
        // Clearing user 1's mobile and logging in again makes the form show the code row, which
        // stays hidden for user 1 as stored.
        user(1).addProperty("mobile", "");
        Screens.login(1);
        PromoteActivity form = Screens.open(PromoteActivity.class);
        assertTrue(form.findViewById(R.id.ll_code).isShown());
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900000001");
        // Each send, after one more field is filled, reports the next missing item in this order:
        // code, account, account type, area. Through all of this the form stays open and
        // isAuditing stays 0.
        assertEquals("请输入验证码", send(form));
        ((TextView) form.findViewById(R.id.et_code)).setText("1234");
        assertEquals("请输入提现账号", send(form));
        ((TextView) form.findViewById(R.id.et_account)).setText("6222000000000001");
        assertEquals("请选择提现账号类型", send(form));
        form.findViewById(R.id.ll_account_type).performClick();
        pick("银行卡");
        assertEquals("请选择地区", send(form));
        assertFalse(form.isFinishing());
        assertEquals(0, user(1).get("isAuditing").getAsInt());
    }

    @Test
    public void meTabDropsTheRowsOfTheUserBefore() throws Exception {
        Screens.login(2);
        Context app = RuntimeEnvironment.getApplication();
        // Keeps an ActivityController so the same activity can be paused and resumed after the
        // logged-in user changes, checking that the Me tab follows the new user on resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        main.get().findViewById(R.id.tab_me).performClick();
        Screens.settle();
        assertTrue(main.get().findViewById(R.id.me_counselor_lin).isShown());
        Screens.login(1);
        main.pause().resume();
        Screens.settle();
        assertDistributorRows(main.get(), false);
        Screens.login(2);
        main.pause().resume();
        Screens.settle();
        assertTrue(main.get().findViewById(R.id.me_counselor_lin).isShown());
        // With user 0, the counselor row is expected to be hidden right after resume, without a
        // settle call.
        Screens.login(0);
        main.pause().resume();
        assertFalse(main.get().findViewById(R.id.me_counselor_lin).isShown());
    }

    @Test
    public void meTabEndsItsLoadingWhenTheUserCantBeHad() throws Exception {
        // With a fault set for MY_MESSAGE, the Me tab must close its loading dialog and show a
        // failure toast. After reset, user 999 (absent from the data) gives a different toast,
        // again with the dialog closed.
        AppServer.start().fault("MY_MESSAGE");
        meTab(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        AppServer.start().reset();
        meTab(999);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedApplicantSeesTheReasonAndAppliesAgain() throws Exception {
        // User 203 has a refused application in the server data, so the apply row opens the form
        // with the reason shown. The test fills name, phone and code before calling apply.
        meTab(203).findViewById(R.id.me_promote_lin).performClick();
        PromoteActivity result = Screens.next(PromoteActivity.class);
        TextView reason = result.findViewById(R.id.tv_result);
        assertTrue(reason.isShown());
        assertTrue(reason.getText().toString().contains("结算账号与姓名不符"));
        ((TextView) result.findViewById(R.id.et_name)).setText("赵云");
        ((TextView) result.findViewById(R.id.et_phone)).setText("13800000203");
        ((TextView) result.findViewById(R.id.et_code)).setText("1234");
        assertEquals("申请已提交，请等待审核", apply(result));
        assertEquals(1, user(203).get("isAuditing").getAsInt());
    }
}
