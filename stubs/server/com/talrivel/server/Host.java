/*
 * Stand-in for the device: runs the app under Robolectric from its launcher and takes steps from
 * standard input, one a line:
 *   click <id name> | type <id name> <text> | back | show | shot <file.png> | open <Activity class> | quit
 * After each step it lets pending requests and the main looper settle, brings up any activity the
 * app started and hands a finished one's result back to the one that asked, runs the services the
 * app started, and answers the system's picture picker with a small generated PNG. A dialog shown
 * over the front screen is shown and clicked first. It holds no app logic.
 */
package com.talrivel.server;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    public static void main(String[] args) throws Exception {
        AppServer.start();
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** For each screen of the stack, the intent that started it and whether a result was asked. */
    private final Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
    /** The running services, by class, as the system keeps one of each. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    @Test
    public void session() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        open(new ShadowActivity.IntentForResult(launch, -1, null));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] step = line.trim().split(" ", 3);
            if (step[0].isEmpty() || step[0].equals("quit")) {
                if (step[0].equals("quit")) {
                    break;
                }
                continue;
            }
            try {
                run(step);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.flush();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(ShadowActivity.IntentForResult start) throws Exception {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Intent intent = start.intent;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        started.push(start);
        settle();
    }

    private Activity front() {
        return stack.peek().get();
    }

    private void run(String[] step) throws Exception {
        // what arrived while waiting for this step (answers to the app's background work) first
        settle();
        switch (step[0]) {
            case "click":
                find(step[1]).performClick();
                break;
            case "type":
                ((EditText) find(step[1])).setText(step.length > 2 ? step[2] : "");
                break;
            case "back":
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    front().onBackPressed();
                }
                break;
            case "open":
                Intent intent = new Intent().setClassName(front(), step[1]);
                open(new ShadowActivity.IntentForResult(intent, -1, null));
                break;
            case "show":
                System.out.println("screen " + front().getClass().getName());
                print(front().getWindow().getDecorView());
                if (dialog() != null) {
                    System.out.println("dialog");
                    print(dialog().getWindow().getDecorView());
                }
                break;
            case "shot":
                View root = front().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(step[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("shot " + step[1]);
                break;
            default:
                System.out.println("! unknown step " + step[0]);
        }
        settle();
    }

    private View find(String idName) {
        Activity activity = front();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        View view = id == 0 || dialog() == null ? null : find(dialog().getWindow().getDecorView(), id);
        if (view == null && id != 0) {
            view = find(activity.getWindow().getDecorView(), id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no shown view " + idName);
        }
        return view;
    }

    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog showing over the front screen, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        android.content.Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == front() ? dialog : null;
    }

    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /** Runs the main looper until no request is pending, then follows started and finished activities. */
    private void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkHttpUtils.getPendingCount() == 0) {
                break;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < deadline);
        while (front().isFinishing() && stack.size() > 1) {
            Activity done = front();
            ShadowActivity.IntentForResult start = started.pop();
            stack.pop().pause().stop().destroy();
            if (start.requestCode >= 0) {
                shadowOf(front()).receiveResult(start.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            stack.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            startService(service);
        }
        ShadowActivity.IntentForResult next = shadowOf(front()).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            open(next);
        } else if (next != null && isPicturePicker(next.intent) && next.requestCode >= 0) {
            shadowOf(front()).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(picture()));
            settle();
        } else if (next != null) {
            System.out.println("! not on this device: " + next.intent);
        }
    }

    /** Creates the service the first time, then hands it each start, as the system does. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, service);
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private static boolean isPicturePicker(Intent intent) {
        String type = intent.getType();
        return (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction()))
                && (type == null || type.startsWith("image/"));
    }

    /** The picture the picker hands back: a small PNG file of one colour. */
    private static Uri picture() throws Exception {
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x38, 0xf7, 0xcf));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
