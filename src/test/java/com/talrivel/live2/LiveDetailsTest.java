/*
 * Tests the live course details screen for courses 600, 610, 620 and 630 from the test server. It
 * covers the introduction, directory and discussion fragments, what tapping a session does for its
 * state, the replay page, the free lesson player, the login and buy prompts, and fragments of the
 * older live.fragment set hosted in the same screen. view and text find the first fragment of a
 * class among the screen's fragments and read a view inside it. room reads the last started
 * WatchActivity intent as "watchId type N".
 */
package com.talrivel.live2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.watch.WatchActivity;
import com.talrivel.Screens;
import com.talrivel.server.AppServer;
import com.talrivel.handa.ConfirmOrderLiveActivity;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.live2.activity.JLLiveLookBackActivity;
import com.talrivel.live2.activity.LivePlayActivity;
import com.talrivel.live2.fragment.DetailsDirectoryFragment;
import com.talrivel.live2.fragment.DetailsDiscussionFragment;
import com.talrivel.live2.fragment.DetailsIntroductionFragment;
import com.talrivel.widget.AnimRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveDetailsTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    private static JLLiveDetailsActivity details(int courseId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JLLiveDetailsActivity.class);
        intent.putExtra("courseId", courseId);
        return Screens.open(JLLiveDetailsActivity.class, intent);
    }

    /**
     * Takes the first fragment of the given class. If there is none, it throws an AssertionError
     * that names the class.
     */
    private static View view(JLLiveDetailsActivity screen, Class<? extends Fragment> type, int id) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(JLLiveDetailsActivity screen, Class<? extends Fragment> type, int id) {
        return ((TextView) view(screen, type, id)).getText().toString();
    }

    /** Clicks a view and lets the screen settle (bound clicks stay off until the looper runs). */
    private static void click(View view) throws Exception {
        view.performClick();
        Screens.settle();
    }

    /** Taps a session of the directory. */
    private static void tapSession(JLLiveDetailsActivity screen, int position) throws Exception {
        // The item click is given a view the adapter builds for that position, so the directory's
        // item listener runs without a laid-out list.
        ListView list = (ListView) view(screen, DetailsDirectoryFragment.class, R.id.list_view);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screens.settle();
    }

    /** The room and mode of the watch screen the app started last. */
    private static String room() {
        // getNextStartedActivity removes the intent it returns, so each call to room reads one new
        // start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WatchActivity.class.getName(), intent.getComponent().getClassName());
        // For example, watchId 630-1 with type extra 1 gives "630-1 type 1".
        return ((Param) intent.getSerializableExtra("param")).watchId + " type " + intent.getIntExtra("type", 0);
    }

    /**
     * Collects text depth-first in child order, so the text of each child of a group comes before
     * the text of the group's later children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void lockedCourseShowsIntroAndDirectoryAndAsksToBuyBeforeEntering() throws Exception {
        Screens.login(1);
        JLLiveDetailsActivity screen = details(600);
        assertEquals("高考数学冲刺直播课", text(screen, DetailsIntroductionFragment.class, R.id.name));
        // For this locked course, the introduction shows the name, price and web text, and the
        // directory's count is split across one_text "1" and two_text "/3节".
        assertEquals("¥99.0", text(screen, DetailsIntroductionFragment.class, R.id.price));
        assertTrue(text(screen, DetailsIntroductionFragment.class, R.id.course_web_view).contains("高频考点"));
        assertEquals("1", text(screen, DetailsDirectoryFragment.class, R.id.one_text));
        assertEquals("/3节", text(screen, DetailsDirectoryFragment.class, R.id.two_text));
        // get_into stays GONE while the course is not bought.
        assertEquals(View.GONE, view(screen, DetailsIntroductionFragment.class, R.id.get_into).getVisibility());

        click(screen.findViewById(R.id.free_live_layout));
        // Tapping session 1 of the unbought course shows the buy toast and starts no screen.
        tapSession(screen, 1);
        assertEquals("请购买后观看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The buy button opens the order screen, which carries the course as its publicEntity
        // extra.
        click(view(screen, DetailsIntroductionFragment.class, R.id.immediately));
        ConfirmOrderLiveActivity order = Screens.next(ConfirmOrderLiveActivity.class);
        assertTrue(order.getIntent().hasExtra("publicEntity"));
    }

    @Test
    public void boughtCoursesLiveSessionEntersTheRoom() throws Exception {
        Screens.login(1);
        JLLiveDetailsActivity screen = details(630);
        assertEquals("进入直播间", text(screen, DetailsIntroductionFragment.class, R.id.get_into));
        click(view(screen, DetailsIntroductionFragment.class, R.id.get_into));
        // The enter button and tapping session 0 both open room 630-1 with type 1.
        assertEquals("630-1 type 1", room());
        tapSession(screen, 0);
        assertEquals("630-1 type 1", room());
    }

    @Test
    public void sessionStateDecidesLiveReplayOrNothing() throws Exception {
        Screens.login(1);
        JLLiveDetailsActivity past = details(620);
        tapSession(past, 0);
        // In ended course 620, session 0 opens its room with type 2, while session 1 only gives
        // the no-replay toast.
        assertEquals("620-1 type 2", room());
        tapSession(past, 1);
        assertEquals("没有回看视频", ShadowToast.getTextOfLatestToast());

        JLLiveDetailsActivity bought = details(630);
        tapSession(bought, 1);
        // In course 630, session 1 gives the no-live-video toast. The null check that follows
        // shows that neither toast case started a screen.
        assertEquals("没有直播视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void endedCourseOpensItsReplayPage() throws Exception {
        Screens.login(1);
        JLLiveDetailsActivity screen = details(620);
        assertEquals("查看回放", text(screen, DetailsIntroductionFragment.class, R.id.get_into));
        click(view(screen, DetailsIntroductionFragment.class, R.id.get_into));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The replay screen is built from the started intent so its lifecycle can be driven step
        // by step.
        ActivityController<JLLiveLookBackActivity> controller = Robolectric.buildActivity(JLLiveLookBackActivity.class, started).setup();
        JLLiveLookBackActivity replay = controller.get();
        String url = replay.getIntent().getStringExtra("wacthBackUrl");
        // The URL is passed as the failure message so a mismatch shows the actual value.
        assertTrue(url, url.endsWith("/app/live/replay?courseId=620"));
        // The WebView is searched for anywhere below contener, and it must have loaded the same
        // URL.
        WebView web = findWebView(replay.findViewById(R.id.contener));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // leaving with back pauses the page and lets it go
        controller.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    /**
     * Depth-first search returning the first WebView found, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void freeLessonPlaysAndThePlayersReturnClosesIt() throws Exception {
        // No login here: the free lesson still plays for a logged-out user.
        JLLiveDetailsActivity screen = details(600);
        assertEquals("试听：函数的单调性", text(screen, DetailsDirectoryFragment.class, R.id.tv_name));
        click(view(screen, DetailsDirectoryFragment.class, R.id.tv_play));
        LivePlayActivity play = Screens.next(LivePlayActivity.class);
        View player = play.findViewById(R.id.superVodPlayerView);
        // The player's texts are joined with "|" so one assertion can check the title, the fileId
        // and the playing state.
        String shown = String.join("|", texts(player));
        assertTrue(shown, shown.contains("试听：函数的单调性") && shown.contains("fileId live-600-free") && shown.contains("播放中"));

        View back = null;
        // Scans only the player's direct children and keeps the last TextView whose text is "返回".
        for (int i = 0; i < ((ViewGroup) player).getChildCount(); i++) {
            View child = ((ViewGroup) player).getChildAt(i);
            if (child instanceof TextView && "返回".contentEquals(((TextView) child).getText())) {
                back = child;
            }
        }
        click(back);
        // Returning closes only the player, and the details screen underneath keeps running.
        assertTrue(play.isFinishing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFreeCourseIsOpenToAnyoneAndAPaidOneSendsTheLoggedOutToLogin() throws Exception {
        // Without a login, the free course 610 already shows its enter button.
        JLLiveDetailsActivity free = details(610);
        assertEquals(View.VISIBLE, view(free, DetailsIntroductionFragment.class, R.id.get_into).getVisibility());

        JLLiveDetailsActivity paid = details(600);
        // Logged out, the buy button on paid course 600 opens the login screen.
        click(view(paid, DetailsIntroductionFragment.class, R.id.immediately));
        Screens.next(LoginActivity.class);
    }

    /** Adds a fragment of the older details set to a details screen, which gives it its courseId. */
    private static <T extends Fragment> T host(JLLiveDetailsActivity screen, T fragment) throws Exception {
        // commitNow adds the fragment at once, and the settle then lets its loading finish before
        // the fragment is returned.
        screen.getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commitNow();
        Screens.settle();
        return fragment;
    }

    @Test
    public void olderIntroductionsEnterButtonStartsOnePlayFlow() throws Exception {
        Screens.login(1);
        JLLiveDetailsActivity screen = details(630);
        // Both permissions are granted before the click, so the flow runs with them already
        // present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.talrivel.live.fragment.DetailsIntroductionFragment intro = new com.talrivel.live.fragment.DetailsIntroductionFragment();
        // The older introduction takes the arguments of the newer one found on the screen.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetailsIntroductionFragment) {
                intro.setArguments(fragment.getArguments());
            }
        }
        // The toast count is taken before the click so that only toasts from this flow are
        // counted.
        int toasts = ShadowToast.shownToastCount();
        click(host(screen, intro).getView().findViewById(R.id.get_into));
        // a lookup that fails shows a toast; one that succeeds starts a screen
        int flows = ShadowToast.shownToastCount() - toasts;
        // Every queued start is drained and counted. Toasts plus starts must come to exactly 1, so
        // one tap leads to a single flow.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            flows++;
        }
        assertEquals(1, flows);
    }

    @Test
    public void olderDiscussionEndsItsLoadingWhenTheServerFailsAndGivesTheCommentBack() throws Exception {
        Screens.login(1);
        JLLiveDetailsActivity screen = details(600);
        // Both the comment list and adding a comment fail for this test.
        AppServer.start().fault("COURSE_COMMENT_LIST");
        AppServer.start().fault("ADD_COURSE_COMMENT");
        View discussion = host(screen, new com.talrivel.live.fragment.DetailsDiscussionFragment()).getView();
        // The latest dialog after hosting is the loading dialog, and it must already be closed
        // after the failed load.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());

        EditText edit = discussion.findViewById(R.id.discuss_setEdit);
        edit.setText("老师讲得清楚");
        click(discussion.findViewById(R.id.send_message));
        assertFalse(loading.isShowing());
        // After the failed send, the loading dialog is closed, the typed comment stays in the box
        // and the network toast is shown.
        assertEquals("老师讲得清楚", edit.getText().toString());
        assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Needs the course area's COURSE_COMMENT_LIST and ADD_COURSE_COMMENT answers (shared "comments"). */
    @Test
    public void aCommentWithStarsAppearsInTheDiscussion() throws Exception {
        Screens.login(1);
        JLLiveDetailsActivity screen = details(600);
        // After before_live_layout is clicked, the discussion list shows an existing five-star
        // comment.
        click(screen.findViewById(R.id.before_live_layout));
        View list = view(screen, DetailsDiscussionFragment.class, R.id.live_list);
        assertTrue(texts(list).toString(), texts(list).contains("★★★★★"));

        click(view(screen, DetailsDiscussionFragment.class, R.id.discuss_setEdit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("第二讲的例题很好");
        // Child 2 of the rating bar is the third star. It sets the rating shown below and the
        // description text.
        click(((AnimRatingBar) dialog.findViewById(R.id.rating_bar)).getChildAt(2));
        assertEquals("（课程效果一般）", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        click(dialog.findViewById(R.id.btn_cancel_no));

        List<String> shown = texts(view(screen, DetailsDiscussionFragment.class, R.id.live_list));
        int at = shown.indexOf("第二讲的例题很好");
        // The stars come right before the comment text, so the comment must be found at an index
        // above 0, with "★★★☆☆" just before it.
        assertTrue(shown.toString(), at > 0 && shown.get(at - 1).equals("★★★☆☆"));
        assertFalse(dialog.isShowing());
    }
}
