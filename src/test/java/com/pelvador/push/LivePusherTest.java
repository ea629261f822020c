/*
 * Robolectric tests that drive LivePusher through a fake video capture and the real audio capture,
 * logging each listener callback as a short string in heard so a test can compare the whole
 * sequence at once. Each test builds its pusher through the helper, calls start and then settle so
 * work posted to the main looper has run, and checks the state, the callbacks and the engine's
 * pushed-byte counters. The shared audio capture is released after every test.
 */
package com.pelvador.push;

import android.media.AudioRecord;
import android.os.Looper;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.listener.OnDataReceivedListener;
import com.pelvador.vhallrtc.client.VHTool;
import com.pelvador.vhallrtc.common.LogManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivePusherTest {

    private static final String ADDRESS = "rtmp://127.0.0.1/live/test";

    /** A caller's own video capture: hands a frame on start, or fails with the given code. */
    static class FrameCapture implements IVHCapture {
        /**
         * Set by the pusher; the tests call it directly to hand in a frame.
         */
        OnDataReceivedListener listener;
        /**
         * Returned by startCapture: with -1 the push starts, and with 5 the pusher reports error
         * 2/5 and stays IDLE.
         */
        int startResult = -1;

        @Override
        public void setOnDataReceivedListener(OnDataReceivedListener l) {
            listener = l;
        }

        @Override
        public boolean setEnable(boolean enable) {
            // Echoes the request, reporting every enable or disable as done.
            return enable;
        }

        @Override
        public void init(VHLivePushConfig config) {
        }

        @Override
        public int startCapture() {
            return startResult;
        }

        @Override
        public int stopCapture() {
            return -1;
        }

        @Override
        public int releaseCapture() {
            return -1;
        }
    }

    private final List<String> heard = new ArrayList<>();
    private final FrameCapture video = new FrameCapture();
    /**
     * One per test instance; the second test reaches into it to fake a failed microphone.
     */
    private final VHAudioCapture audio = new VHAudioCapture();

    private LivePusher pusher(VHLivePushConfig config) {
        LivePusher pusher = new LivePusher(video, audio, config);
        pusher.setListener(new VHPlayerListener() {
            @Override
            public void onError(int errorCode, int innerCode, String msg) {
                heard.add("error " + errorCode + "/" + innerCode);
            }

            @Override
            public void onEvent(int eventCode, String msg) {
                heard.add("event " + eventCode);
            }

            @Override
            public void onStateChanged(Constants.State state) {
                heard.add("state " + state);
            }
        });
        return pusher;
    }

    private static void settle() {
        // Runs what the pusher posted to the main looper, such as state callbacks, before a test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopAudio() {
        // Runs after every test, passed or failed, so the recorder is released each time.
        audio.releaseCapture();
    }

    @Test
    public void pushStartsPausesResumesStopsAndReleases() throws Exception {
        LivePusher pusher = pusher(new VHLivePushConfig());
        pusher.start(ADDRESS);
        settle();
        assertEquals(Constants.State.START, pusher.getState());
        video.listener.onData(new byte[100]);
        // Audio reaches the engine asynchronously, so this polls every 10 ms for at most 5 s until
        // the first audio bytes are counted.
        long deadline = System.currentTimeMillis() + 5000;
        while (PelvadorLiveApi.getPushInstance().getAudioBytesPushed() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(PelvadorLiveApi.getPushInstance().getAudioBytesPushed() > 0);
        // Exactly the one 100-byte frame handed in above.
        assertEquals(100, PelvadorLiveApi.getPushInstance().getVideoBytesPushed());

        pusher.pause();
        // Pause takes effect at once, without a settle; the resume below needs one before START
        // shows.
        assertEquals(Constants.State.STOP, pusher.getState());
        pusher.resume();
        settle();
        assertEquals(Constants.State.START, pusher.getState());

        pusher.stop();
        // Unlike an engine error, stop leaves nothing to resume, so the resume below keeps STOP.
        assertFalse(pusher.resumeAble());
        pusher.resume();
        assertEquals(Constants.State.STOP, pusher.getState());

        pusher.release();
        assertEquals(Constants.State.END, pusher.getState());
        // Release reaches END without a state callback, so heard holds only the four changes.
        assertEquals("[state START, state STOP, state START, state STOP]", heard.toString());
        pusher.start(ADDRESS);
        // A start after release is refused with error 3/1 instead of starting.
        assertEquals("error 3/1", heard.get(heard.size() - 1));
    }

    @Test
    public void captureThatFailsToStartIsReportedAndNothingIsPublished() {
        video.startResult = 5;
        LivePusher pusher = pusher(new VHLivePushConfig());
        pusher.start(ADDRESS);
        settle();
        assertEquals("[error 2/5]", heard.toString());
        assertEquals(Constants.State.IDLE, pusher.getState());

        // a microphone that failed to initialize (no permission) is reported, not thrown
        video.startResult = -1;
        // Forces the real recorder's state field to uninitialized through reflection; the start
        // below then yields error 3/2 and the state stays IDLE.
        AudioRecord recorder = ReflectionHelpers.getField(audio, "mAudioRecorder");
        ReflectionHelpers.setField(recorder, "mState", AudioRecord.STATE_UNINITIALIZED);
        pusher.start(ADDRESS);
        settle();
        assertEquals("[error 2/5, error 3/2]", heard.toString());
        assertEquals(Constants.State.IDLE, pusher.getState());
    }

    @Test
    public void aReleasedPusherNoLongerHearsTheEngine() {
        LivePusher released = pusher(new VHLivePushConfig());
        released.release();
        // A second pusher, with no listener and null audio, makes the engine emit events; the
        // released pusher's listener hears none of them and its state stays END.
        new LivePusher(new FrameCapture(), null, new VHLivePushConfig()).start(ADDRESS);
        settle();
        assertEquals("[]", heard.toString());
        assertEquals(Constants.State.END, released.getState());
    }

    @Test
    public void badParametersAreRefused() {
        VHLivePushConfig config = new VHLivePushConfig();
        // Three audio channels are refused at start as error 2/3.
        config.audioChannelNum = 3;
        LivePusher pusher = pusher(config);
        pusher.start(ADDRESS);
        settle();
        assertEquals("[error 2/3]", heard.toString());
    }

    @Test
    public void engineErrorEventPausesThePush() {
        LivePusher pusher = pusher(new VHLivePushConfig());
        // A non-rtmp address fails in the engine as error 1/-1, which pauses the push to STOP and,
        // unlike stop(), leaves it resumable.
        pusher.start("ftp://nowhere");
        settle();
        assertEquals("[error 1/-1, state STOP]", heard.toString());
        assertEquals(Constants.State.STOP, pusher.getState());
        assertTrue(pusher.resumeAble());
    }

    @Test
    public void configGivesParametersByPresetAndOrientation() throws Exception {
        // Preset 3 in the default orientation gives 1280x720; preset 2 in portrait gives 540 wide
        // by 960 high.
        JSONObject landscape = new JSONObject(new VHLivePushConfig(3).toString());
        assertEquals(1280, landscape.getInt("width"));
        assertEquals(720, landscape.getInt("height"));
        VHLivePushConfig portrait = new VHLivePushConfig(2);
        portrait.screenOri = VHLivePushFormat.SCREEN_ORI_PORTRAIT;
        JSONObject param = new JSONObject(portrait.toString());
        assertEquals(540, param.getInt("width"));
        assertEquals(960, param.getInt("height"));
        VHLivePushConfig kbps = new VHLivePushConfig();
        kbps.videoBitrate = 800;
        // Constructing a pusher rewrites the config's bitrate in place, multiplying 800 by 1000.
        new LivePusher(null, null, kbps);
        assertEquals(800000, kbps.videoBitrate);
    }

    @Test
    public void toolSwitchesDebugLogAndTellsItsVersion() throws Exception {
        // enableDebugLog sets the static LogManager.isDebug flag both ways.
        VHTool.enableDebugLog(true);
        assertTrue(LogManager.isDebug);
        VHTool.enableDebugLog(false);
        assertFalse(LogManager.isDebug);
        assertTrue(new JSONObject(VHTool.versionInfo()).has("version"));
    }
}
