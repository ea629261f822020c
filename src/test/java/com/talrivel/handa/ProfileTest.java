/*
 * Checks the profile screens for logged-in user 1 against that user's server record, read through
 * user1. One test goes from the Me tab to the profile, edits nickname and gender, and sees both on
 * a newly opened profile. Another picks an image file as the avatar and checks the stored path,
 * and a third toggles account bindings and binds phone and email. Edits are confirmed by reading
 * the server record rather than the screen.
 */
package com.talrivel.handa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.talrivel.handa.LoginTest.click;
import static com.talrivel.handa.RegisterTest.text;
import static com.talrivel.handa.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void server() throws Exception {
        Screens.server();
        Screens.login(1);
    }

    /**
     * Looks up id "1" in the users collection on every call, so each call sees the record as the
     * server holds it at that moment.
     */
    private static JsonObject user1() throws Exception {
        return AppServer.start().find("users", "1");
    }

    @Test
    public void theMeTabLeadsToTheProfileWhoseRowsChangeIt() throws Exception {
        MainActivity main = Screens.open(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.me_nick);
        PersonalInformationActivity info = Screens.next(PersonalInformationActivity.class);
        assertEquals("学员小林", text(info, R.id.user_nickname));
        assertEquals("林晓", text(info, R.id.user_name));
        assertEquals("男", text(info, R.id.user_sex));
        assertEquals("13800000001", text(info, R.id.binding_phone_text));
        assertEquals("未绑定", text(info, R.id.binding_email_text));

        click(info, R.id.nickNameLayout);
        AmendUserMessageActivity amend = Screens.next(AmendUserMessageActivity.class);
        assertEquals("学员小林", text(amend, R.id.chenage_EditText));
        type(amend, R.id.chenage_EditText, "小林同学");
        click(amend, R.id.save_message);
        assertTrue(amend.isFinishing());
        // The saved nickname is stored in the record's showname field.
        assertEquals("小林同学", user1().get("showname").getAsString());

        // Gender editing reuses the amend screen with the text field hidden. Choosing the woman
        // row stores gender 1, and the profile then shows the matching label.
        click(info, R.id.sex_layout);
        amend = Screens.next(AmendUserMessageActivity.class);
        assertFalse(amend.findViewById(R.id.chenage_EditText).isShown());
        click(amend, R.id.womanLayout);
        click(amend, R.id.save_message);
        assertEquals(1, user1().get("gender").getAsInt());

        // A new profile activity is opened so its labels come from a fresh load after both edits.
        PersonalInformationActivity again = Screens.open(PersonalInformationActivity.class);
        assertEquals("小林同学", text(again, R.id.user_nickname));
        assertEquals("女", text(again, R.id.user_sex));
    }

    @Test
    public void theAvatarIsThePicturePickedAndUploaded() throws Exception {
        PersonalInformationActivity info = Screens.open(PersonalInformationActivity.class);
        click(info, R.id.personal_image);
        // The avatar click starts a pick activity for a result. The test answers it with a
        // temporary file's Uri, as if the user had picked that picture.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'});
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.settle();

        assertEquals("头像已更新", ShadowToast.getTextOfLatestToast());
        // The stored path contains the user id and a number, so it is matched by pattern because
        // the number can vary.
        assertTrue(user1().get("avatar").getAsString().matches("/avatar/1-\\d+\\.png"));
    }

    @Test
    public void bindingsFollowTheServer() throws Exception {
        RemoveBindingActivity bindings = Screens.open(RemoveBindingActivity.class);
        assertEquals("已绑定", text(bindings, R.id.weixinBinding));
        assertEquals("未绑定", text(bindings, R.id.QQBinding));
        // Clicking the bound weixin row unbinds it: the label flips and the server's bindings
        // array becomes empty.
        click(bindings, R.id.weixin_relat);
        assertEquals("未绑定", text(bindings, R.id.weixinBinding));
        assertEquals(0, user1().getAsJsonArray("bindings").size());
        click(bindings, R.id.qq_relat);
        assertEquals("QQ绑定暂不可用", ShadowToast.getTextOfLatestToast());

        PersonalInformationActivity info = Screens.open(PersonalInformationActivity.class);
        click(info, R.id.binding_phone_layout);
        PhoneOrEmailActivity phone = Screens.next(PhoneOrEmailActivity.class);
        assertEquals("13800000001", text(phone, R.id.content_text));
        // Binding a phone number that another account already holds is refused with a toast, and
        // the stored mobile stays unchanged.
        type(phone, R.id.content_text, "13800000002");
        click(phone, R.id.binding_button);
        assertEquals("已被其他账号绑定", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", user1().get("mobile").getAsString());

        click(info, R.id.binding_email_layout);
        PhoneOrEmailActivity email = Screens.next(PhoneOrEmailActivity.class);
        // An unused email is accepted: the screen finishes and the record's email field holds the
        // new address.
        type(email, R.id.content_text, "lin@handa.local");
        click(email, R.id.binding_button);
        assertTrue(email.isFinishing());
        assertEquals("lin@handa.local", user1().get("email").getAsString());
    }
}
