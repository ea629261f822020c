/*
 * Resets a forgotten password starting from the login screen. The phone number is sent a code, the
 * test reads that code back from the server's store and types it in, and the new password must be
 * entered twice the same. A mismatch shows a toast and keeps the screen open; a match finishes the
 * screen, and the user record on the server then holds the new password.
 */
package com.talrivel.handa;

import com.talrivel.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talrivel.handa.LoginTest.click;
import static com.talrivel.handa.RegisterTest.codeSentTo;
import static com.talrivel.handa.RegisterTest.type;
import static com.talrivel.handa.RegisterTest.userBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        click(login, R.id.forget_pass);
        ForgetPwdActivity forget = Screens.next(ForgetPwdActivity.class);
        type(forget, R.id.userName_edit, "13800000001");
        click(forget, R.id.get_obtain_code);
        type(forget, R.id.verification_code_edit, codeSentTo("13800000001"));
        type(forget, R.id.passWord_edit, "newpass1");
        type(forget, R.id.confirm_passWord_edit, "newpass2");
        click(forget, R.id.config_modify);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch must not close the screen, so the same activity can be corrected and
        // submitted again below.
        assertFalse(forget.isFinishing());

        type(forget, R.id.confirm_passWord_edit, "newpass1");
        click(forget, R.id.config_modify);
        assertTrue(forget.isFinishing());
        assertEquals("newpass1", userBy("mobile", "13800000001").get("password").getAsString());
    }
}
