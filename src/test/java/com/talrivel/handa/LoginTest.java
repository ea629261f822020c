/*
 * Tests login, including what is stored, the session-check service it starts, and the dialog that
 * ends a session when the same account logs in elsewhere. logIn() types credentials into
 * LoginActivity and taps login; values are read back through SharedPreferencesUtils. check()
 * starts CheckLoginLimitService, stops its own scheduled poll through reflection and calls the
 * private checkLoginLimit once, so each check happens exactly when the test asks. loginElsewhere()
 * posts the login form over OkHttp outside the app, which leaves the app's stored memTime
 * unchanged.
 */
package com.talrivel.handa;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.Screens;
import com.talrivel.server.AppServer;
import com.talrivel.service.CheckLoginLimitService;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The application context these tests use to read stored preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    private LoginActivity logIn(String userName, String password) throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.userName_edit)).setText(userName);
        ((EditText) login.findViewById(R.id.passWord_edit)).setText(password);
        click(login, R.id.loginText);
        return login;
    }

    /** Clicks and lets the answer arrive (the bindings' clicks are taken again once the looper has run). */
    static void click(android.app.Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loginStoresTheUserStartsTheCheckAndFinishes() throws Exception {
        LoginActivity login = logIn("13800000002", "654321");

        // The error text is the failure message, so a refused login shows its reason.
        assertTrue(text(login, R.id.error_message), login.isFinishing());
        assertEquals(2, SharedPreferencesUtils.getParam(app, "userId", -1));
        // The stored memTime must equal the server's value for user 2.
        assertEquals(AppServer.start().find("users", "2").get("memTime").getAsString(),
                SharedPreferencesUtils.getParam(app, "memTime", ""));
        assertEquals(true, SharedPreferencesUtils.getParam(app, "isSaler", false));
        assertEquals("王老师", SharedPreferencesUtils.getParam(app, "userName", ""));
        // A successful login also starts the session-check service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CheckLoginLimitService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void failedLoginShowsTheReasonAndStoresNothing() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        // Tapping login with empty fields shows the account prompt without a successful login.
        click(login, R.id.loginText);
        assertEquals("请输入账号", text(login, R.id.error_message));

        login = logIn("13800000001", "wrong");
        assertEquals("账号或密码错误", text(login, R.id.error_message));
        assertFalse(login.isFinishing());
        // -1 is the default, so this means no userId was stored.
        assertEquals(-1, SharedPreferencesUtils.getParam(app, "userId", -1));

        click(login, R.id.weixinImage);
        assertEquals("微信登录暂不可用", text(login, R.id.error_message));
    }

    @Test
    public void aSecondLoginElsewhereEndsTheFirstWithTheQuitDialog() throws Exception {
        logIn("13800000001", "123456");
        // the app's start with a stored user starts the check too
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        MainActivity main = Screens.open(MainActivity.class);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CheckLoginLimitService.class.getName(), start.getComponent().getClassName());

        check(start);
        // With no other login yet, a check shows no AlertDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        loginElsewhere("13800000001", "123456");
        check(start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // a later check while the dialog waits for the user adds no second one
        check(start);
        // Only one dialog is showing, although check() has run twice since the other login.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // Confirming the dialog clears the stored userId and sends the user to LoginActivity.
        assertEquals(-1, SharedPreferencesUtils.getParam(app, "userId", -1));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the service as the system would and runs once what its 10-second poll runs. */
    private void check(Intent start) throws Exception {
        // Starts the service as a start command with flags 0 and start id 1, as the system would.
        CheckLoginLimitService service = Robolectric.buildService(CheckLoginLimitService.class, start).create().startCommand(0, 1).get();
        Field executor = CheckLoginLimitService.class.getDeclaredField("service");
        executor.setAccessible(true);
        ((ScheduledExecutorService) executor.get(service)).shutdownNow();
        Method poll = CheckLoginLimitService.class.getDeclaredMethod("checkLoginLimit", long.class, String.class);
        poll.setAccessible(true);
        // The stored userId comes back as an int; it is unboxed and widened to long for the
        // method's long parameter.
        poll.invoke(service, (long) (int) SharedPreferencesUtils.getParam(app, "userId", -1),
                SharedPreferencesUtils.getParam(app, "memTime", ""));
        // Lets the result of the check, such as the dialog, land before the caller asserts.
        Screens.settle();
    }

    /** The same user logs in on another device. */
    private static void loginElsewhere(String userName, String password) throws Exception {
        // Posts the same form fields the app sends, from a client of its own, so the app's stored
        // preferences are not touched.
        Request request = new Request.Builder().url(Address.LOGIN)
                .post(new FormBody.Builder().add("userName", userName).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only checks that the raw JSON reports success.
            assertTrue(response.body().string().contains("\"success\":true"));
        }
    }
}
