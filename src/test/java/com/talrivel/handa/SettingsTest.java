/*
 * Tests the settings, feedback, system message and study statistics screens, with user 1 logged in
 * before each test. Results are read back from shared preferences, the app's cache directory, the
 * latest dialog or toast, started services and the server's JSON db. click, text and type are
 * borrowed from LoginTest and RegisterTest.
 */
package com.talrivel.handa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.Screens;
import com.talrivel.base.DemoApplication;
import com.talrivel.entity.EntityPublic;
import com.talrivel.server.AppServer;
import com.talrivel.service.UpdateService;
import com.talrivel.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.talrivel.handa.LoginTest.click;
import static com.talrivel.handa.RegisterTest.text;
import static com.talrivel.handa.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The application context, used for the preferences, the cache directory and size formatting.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        Screens.server();
        // User 1 is logged in first, which gives the exit check a user to log out.
        Screens.login(1);
    }

    @Test
    public void wifiSwitchesThePreferenceAndExitLogsOut() throws Exception {
        SystemSettingActivity settings = Screens.open(SystemSettingActivity.class);
        // The default true passed to getParam is returned only while the key is unset, so reading
        // false after the first click shows the switch wrote the preference. The second click
        // writes it back to true.
        click(settings, R.id.system_wifi_img);
        assertEquals(false, SharedPreferencesUtils.getParam(app, "wifi", true));
        click(settings, R.id.system_wifi_img);
        assertEquals(true, SharedPreferencesUtils.getParam(app, "wifi", true));

        click(settings, R.id.system_exit);
        assertTrue(settings.isFinishing());
        // After exit, userId and memTime read back as the defaults passed here, -1 and the empty
        // string.
        assertEquals(-1, SharedPreferencesUtils.getParam(app, "userId", -1));
        assertEquals("", SharedPreferencesUtils.getParam(app, "memTime", ""));
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        // 4096 bytes are written before the screen opens, and the assertion right after opening
        // expects exactly that size.
        File cached = new File(app.getCacheDir(), "picture.bin");
        Files.write(cached.toPath(), new byte[4096]);
        SystemSettingActivity settings = Screens.open(SystemSettingActivity.class);
        // The expected label comes from Formatter.formatFileSize, so it matches however the size
        // is formatted for the current locale.
        assertEquals(Formatter.formatFileSize(app, 4096), text(settings, R.id.system_eliminate_text2));
        click(settings, R.id.system_eliminate);
        // Clearing deletes the file and the label then shows the formatted size of 0.
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(app, 0), text(settings, R.id.system_eliminate_text2));
    }

    @Test
    public void theAgreementsShowTheServersTexts() throws Exception {
        SystemSettingActivity settings = Screens.open(SystemSettingActivity.class);
        click(settings, R.id.tv_privacy_agreement);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("我们只收集"));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        SystemSettingActivity settings = Screens.open(SystemSettingActivity.class);
        // The update dot is already visible before any click, so the version is compared when the
        // screen opens.
        assertTrue(settings.findViewById(R.id.version_point).isShown());
        click(settings, R.id.system_Testing);
        // The update dialog is looked up as the fragment tagged "update".
        DialogFragment update = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("update");
        assertEquals("1. 新增学习统计\n2. 修复已知问题",
                ((TextView) update.getDialog().findViewById(R.id.app_update_msg)).getText().toString());
        update.getDialog().findViewById(R.id.update_yes).performClick();
        Screens.settle();

        // Robolectric records the service start without running it, so the test builds
        // UpdateService from that intent and calls startCommand itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        File file = new File(DemoApplication.downloadPath, "handa-1.1.0.apk");
        // Waits up to 500 × 10 ms = 5 s for the file to exist and have content. The extra 50 ms
        // afterwards lets the remaining bytes be written before the contents are compared.
        for (int i = 0; i < 500 && !(file.exists() && file.length() > 0); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        assertEquals("handa 1.1.0\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void feedbackIsSentUnlessEmpty() throws Exception {
        OpinionFeedbackActivity feedback = Screens.open(OpinionFeedbackActivity.class);
        // Sending with no content shows the toast and stores nothing, so the feedbacks array stays
        // empty.
        click(feedback, R.id.feedback_button);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppServer.start().db().getAsJsonArray("feedbacks").size());

        type(feedback, R.id.feedback_content, "希望增加夜间模式");
        type(feedback, R.id.feedback_number, "13800000001");
        click(feedback, R.id.feedback_button);
        assertTrue(feedback.isFinishing());
        // The first stored feedback holds the typed content, and the screen finishes after
        // sending.
        assertEquals("希望增加夜间模式", AppServer.start().db().getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void systemMessagesAndStudyFiguresComeFromTheServer() throws Exception {
        SystemAcmActivity messages = Screens.open(SystemAcmActivity.class);
        BaseQuickAdapter<EntityPublic, ?> adapter = (BaseQuickAdapter<EntityPublic, ?>) ((RecyclerView) messages.findViewById(R.id.swipe_target)).getAdapter();
        // The server has 3 system messages, and row 0 is the one checked here.
        assertEquals(3, adapter.getItemCount());
        assertEquals("新课程《高效学习方法》已上线，欢迎学习。", adapter.getItem(0).getContent());

        StudyStatisticsActivity figures = Screens.open(StudyStatisticsActivity.class);
        // The statistics figures are shown with their units appended, for example 12 logins shown
        // as "12次".
        assertEquals("12次", text(figures, R.id.login_number));
        assertEquals("1个", text(figures, R.id.look_video));
        assertEquals("2025-09-01 10:00:00", text(figures, R.id.regist_time));
    }
}
