/*
 * Stand-in for the device: runs the app under Robolectric from its launcher and takes steps from
 * standard input, one a line:
 *   click <id name> [n] | tap <text> | row <list id name> <position> | swipe <pager id name> left|right
 *   | type <id name> <text> | back | show
 *   | shot <file.png> | open <Activity class> | quit
 * After each step it lets pending requests and the main looper settle, brings up any activity the
 * app started, runs the services it started or bound (made when first started or bound, anew after
 * they ended), hands a finished one's result back to the one that asked, answers the system's
 * picture picker with a small generated PNG, and prints a toast shown.
 * A dialog shown over the front screen is shown and clicked first. It holds no app logic.
 */
package com.talrivel.server;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.Binding.class)
public class Host {

    public static void main(String[] args) throws Exception {
        AppServer.start();
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The running services, by class, as the system keeps one of each. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** For each screen of the stack, the intent that started it and whether a result was asked. */
    private final Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();

    @Test
    public void session() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // the device's media player plays whatever source it is given, for a minute
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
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

    /** The running service of the intent's class, made first if it is not running, as the system makes it. */
    @SuppressWarnings("unchecked")
    private static ServiceController<? extends Service> service(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            try {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            services.put(name, controller);
        }
        return controller;
    }

    /** The system's side of a bind: the app is handed the binder of the running service, made for the bind if need be. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Binding extends ShadowContextImpl {
        @Implementation
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, intent.getComponent(), service(intent).get().onBind(intent));
            return super.bindService(intent, connection, flags);
        }
    }

    /** Runs the services the app started and ends the ones it stopped. */
    private void runServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service(intent).withIntent(intent).startCommand(0, ++startId);
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    private Activity front() {
        return stack.peek().get();
    }

    private void run(String[] step) throws Exception {
        // what arrived while waiting for this step (answers to the app's background work) first
        settle();
        switch (step[0]) {
            case "click":
                // the n-th shown view of that id, counted from 0 (e.g. a button of a later row)
                find(step[1], step.length > 2 ? Integer.parseInt(step[2]) : 0).performClick();
                break;
            case "tap":
                View shown = withText(dialog() != null ? dialog() : front().getWindow().getDecorView(), line(step));
                if (shown == null) {
                    throw new IllegalArgumentException("no shown text " + line(step));
                }
                shown.performClick();
                break;
            case "row":
                View list = find(step[1]);
                int position = Integer.parseInt(step[2]);
                if (list instanceof AdapterView) {
                    AdapterView<?> rows = (AdapterView<?>) list;
                    View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
                    if (rows.getOnItemClickListener() != null) {
                        rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
                    } else {
                        row.performClick();
                    }
                } else {
                    // the finger scrolls the row into view first
                    ((RecyclerView) list).scrollToPosition(position);
                    settle();
                    ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
                }
                break;
            case "swipe":
                // a finger's swipe: left shows the next page, right the one before
                ViewPager pager = (ViewPager) find(step[1]);
                pager.setCurrentItem(pager.getCurrentItem() + ("left".equals(step[2]) ? 1 : -1));
                break;
            case "type":
                ((EditText) find(step[1])).setText(step.length > 2 ? step[2] : "");
                break;
            case "back":
                if (dialog() != null) {
                    ShadowDialog.getLatestDialog().onBackPressed();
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
                    print(dialog());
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

    /** The window of the dialog shown over the front screen, if any. */
    private View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == front() ? dialog.getWindow().getDecorView() : null;
    }

    private View find(String idName) {
        return find(idName, 0);
    }

    private View find(String idName, int n) {
        Activity activity = front();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        List<View> found = new ArrayList<>();
        if (id != 0 && dialog() != null) {
            collect(dialog(), id, found);
        }
        if (id != 0) {
            collect(activity.getWindow().getDecorView(), id, found);
        }
        if (found.size() <= n) {
            throw new IllegalArgumentException("no shown view " + idName + (n > 0 ? " " + n : ""));
        }
        return found.get(n);
    }

    private static String line(String[] step) {
        return step.length > 2 ? step[1] + " " + step[2] : step[1];
    }

    private static View withText(View view, String text) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<View> into) {
        if (!onScreen(view)) {
            return;
        }
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, into);
            }
        }
    }

    /** A view on the screen: shown, and not on a pager's page that is out of sight. */
    private static boolean onScreen(View view) {
        if (!view.isShown()) {
            return false;
        }
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) child.getParent();
                if (child.getRight() <= pager.getScrollX() || child.getLeft() >= pager.getScrollX() + pager.getWidth()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void print(View view) {
        if (!onScreen(view)) {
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

    /**
     * Runs the main looper until no request is pending, follows finished and started activities
     * (waiting again for what the screen then in front asks), and prints a toast that was shown.
     */
    private void settle() throws Exception {
        boolean moved;
        do {
            long deadline = System.currentTimeMillis() + 10000;
            // a step takes a moment of the user's time, drawn as it passes: animations (a pager's
            // page turn) run to their end
            for (int frame = 0; frame < 8; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                View root = front().getWindow().getDecorView();
                Picture picture = new Picture();
                root.draw(picture.beginRecording(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1)));
                picture.endRecording();
            }
            do {
                runServices();
                shadowOf(Looper.getMainLooper()).idle();
                if (OkHttpUtils.getPendingCount() == 0) {
                    break;
                }
                Thread.sleep(10);
            } while (System.currentTimeMillis() < deadline);
            moved = false;
            while (front().isFinishing() && stack.size() > 1) {
                Activity done = front();
                ShadowActivity.IntentForResult start = started.pop();
                stack.pop().pause().stop().destroy();
                if (start.requestCode >= 0) {
                    shadowOf(front()).receiveResult(start.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                stack.peek().restart().resume();
                moved = true;
            }
            ShadowActivity.IntentForResult next = shadowOf(front()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                open(next);
            } else if (next != null && isPicturePicker(next.intent) && next.requestCode >= 0) {
                shadowOf(front()).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(picture()));
                moved = true;
            } else if (next != null) {
                System.out.println("! not on this device: " + next.intent);
            }
        } while (moved);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    private Toast lastToast;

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
