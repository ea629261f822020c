package com.talrivel.course;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.base.DemoApplication;
import com.talrivel.course.download.DownloadCourseActivity;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.video.Const96k;
import com.talrivel.handa.R;
import com.talrivel.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the download tests share: a device whose download folder starts empty, services run as the
 * system would run them, and waiting for downloads that happen on their own threads.
 */
public class DownloadSteps {

    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    /** An empty download folder (the one the players read) and no app state from earlier tests. */
    public static void freshDevice() throws Exception {
        DemoApplication.downloadPath = Const96k.DOWNLOAD_PATH;
        delete(new File(DemoApplication.downloadPath));
        restartApp();
    }

    /** Drops what the app keeps in memory, as a new process would: the SDK and the database reload. */
    public static void restartApp() throws Exception {
        stopServices();
        java.lang.reflect.Field folder = DownloadManager.class.getDeclaredField("sFolder");
        folder.setAccessible(true);
        // a folder that isn't there: the SDK reads its list anew, and a download of the old
        // process still finishing writes nowhere
        folder.set(null, DemoApplication.downloadPath + ".gone");
        java.lang.reflect.Field dao = GreenDaoManager.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
    }

    public static void stopServices() {
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
    }

    /** Creates a service ahead of its start and lets the app bind to it. */
    public static <T extends Service> T bindable(Class<T> type) {
        ServiceController<T> controller = Robolectric.buildService(type).create();
        services.put(type, controller);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), type), controller.get().onBind(new Intent()));
        return controller.get();
    }

    /** Delivers the services the app started, then runs the main looper. */
    @SuppressWarnings("unchecked")
    public static void settle() throws Exception {
        Screens.settle();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> controller = services.get(type);
            if (controller == null) {
                controller = Robolectric.buildService(type, intent).create();
                services.put(type, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the condition holds (downloads run on their own threads). */
    public static void await(String what, BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    public static int status(String fileName) {
        for (DownloadInfo info : DownloadManager.listDownloadInfo()) {
            if (info.getId().endsWith("/" + fileName)) {
                return info.getStatus();
            }
        }
        return -1;
    }

    /** The download screen of a course, as the course details screen opens it. */
    public static DownloadCourseActivity openDownloadScreen(int courseId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadCourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("listId", courseId);
        DownloadCourseActivity activity = Screens.open(DownloadCourseActivity.class, intent);
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Taps "下载" on the lesson row of that name. */
    public static void pick(DownloadCourseActivity activity, String lesson) throws Exception {
        View row = row(activity.findViewById(R.id.download_expandablelist), R.id.kpoint_name, lesson);
        row.findViewById(R.id.kpoint_download).performClick();
        settle();
    }

    /** The row of a list that shows that text in the view of that id. */
    public static View row(View list, int id, String text) {
        layout(list.getRootView());
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView label = group.getChildAt(i).findViewById(id);
            if (label != null && label.getText().toString().contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
