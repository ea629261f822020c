/*
 * Covers registration by phone and by email, plus helpers that other test classes import. type and
 * text set and read a view's text, codeSentTo finds the code the server recorded for a phone or
 * mailbox, and userBy finds a user record by one field. Tests go from login to the phone form,
 * choose an area through a result, request and enter a code, and check the new user record. Others
 * walk through each refusal message and open the agreement dialog.
 */
package com.talrivel.handa;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.talrivel.handa.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    /**
     * Casts the view to EditText, so the id must name an editable field.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Works for any TextView, including an EditText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The code the server sent to that phone or mailbox. */
    static String codeSentTo(String to) throws Exception {
        // Returns the code of the first entry whose "to" field matches, so the earliest code wins
        // if several were sent. Returns null if no code was recorded for that address.
        for (JsonElement e : AppServer.start().db().getAsJsonArray("codes")) {
            if (e.getAsJsonObject().get("to").getAsString().equals(to)) {
                return e.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }

    /**
     * Compares value against each record's field read as a string and returns the first match, or
     * null. Every user record is expected to carry the field.
     */
    static JsonObject userBy(String field, String value) throws Exception {
        for (JsonElement e : AppServer.start().db().getAsJsonArray("users")) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void registerByPhoneInTheChosenAreaThenBackToLogin() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        click(login, R.id.goto_register);
        RegistrActivity register = Screens.next(RegistrActivity.class);

        click(register, R.id.select_address);
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(RegistAddressAct.class.getName(), pick.intent.getComponent().getClassName());
        // Answers the area picker with result code 1 and area id 7. That id later shows up as
        // userAreaId "7" on the stored user.
        shadowOf(register).receiveResult(pick.intent, 1, new Intent().putExtra("addressId", 7).putExtra("addressName", "杭州市"));
        assertEquals("杭州市", text(register, R.id.address_name));

        type(register, R.id.userName_edit, "13900000009");
        click(register, R.id.get_obtain_code);
        String code = codeSentTo("13900000009");
        assertNotNull(code);
        // On the phone form, the code is typed into the field with id email_edit.
        type(register, R.id.email_edit, code);
        type(register, R.id.passWord_edit, "secret9");
        type(register, R.id.confirm_passWord_edit, "secret9");
        click(register, R.id.registerText);

        assertTrue(register.isFinishing());
        JsonObject user = userBy("mobile", "13900000009");
        assertEquals("secret9", user.get("password").getAsString());
        assertEquals("7", user.get("userAreaId").getAsString());
    }

    @Test
    public void registrationRefusesWhatIsMissingOrWrong() throws Exception {
        RegistrActivity register = Screens.open(RegistrActivity.class);
        // With every field empty, the missing-phone message is the one shown.
        click(register, R.id.registerText);
        assertEquals("请输入手机号", text(register, R.id.error_message));

        type(register, R.id.userName_edit, "13900000008");
        // The code 000000 is typed without requesting one. The messages that follow show the
        // checks run in this order: password match, agreement box, then a wrong code.
        type(register, R.id.email_edit, "000000");
        type(register, R.id.passWord_edit, "secret8");
        type(register, R.id.confirm_passWord_edit, "secret9");
        click(register, R.id.registerText);
        assertEquals("两次输入的密码不一致", text(register, R.id.error_message));

        type(register, R.id.confirm_passWord_edit, "secret8");
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(false);
        click(register, R.id.registerText);
        assertEquals("请阅读并同意用户协议", text(register, R.id.error_message));

        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(true);
        click(register, R.id.registerText);
        assertEquals("验证码错误", text(register, R.id.error_message));

        // a registered number gets no code
        type(register, R.id.userName_edit, "13800000001");
        // The error appears on the form, and codeSentTo finds nothing for that number.
        click(register, R.id.get_obtain_code);
        assertEquals("该账号已注册", text(register, R.id.error_message));
        assertNull(codeSentTo("13800000001"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerByEmailWithTheCodeSentThere() throws Exception {
        RegistrEmailActivity register = Screens.open(RegistrEmailActivity.class);
        type(register, R.id.userName_edit, "new@handa.local");
        click(register, R.id.get_obtain_code);
        type(register, R.id.email_edit, codeSentTo("new@handa.local"));
        type(register, R.id.passWord_edit, "secret7");
        type(register, R.id.confirm_passWord_edit, "secret7");
        click(register, R.id.registerText);

        assertTrue(register.isFinishing());
        // The email form finishes with a success toast, and a user with that email now exists.
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(userBy("email", "new@handa.local"));
    }

    @Test
    public void theAgreementLinkShowsTheServersText() throws Exception {
        RegistrActivity register = Screens.open(RegistrActivity.class);
        click(register, R.id.agreementText);
        // The agreement click opens a dialog whose message view must hold the server's text,
        // checked by its opening words.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("欢迎使用本应用"));
    }
}
