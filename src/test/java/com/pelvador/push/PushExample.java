/*
 * Drives one LivePusher through start, pause, resume, stop, a start to an address with no host,
 * and release, printing the state and the engine's cumulative byte counters half a second after
 * each step, with every listener callback printed as it arrives. It has no assertions, so it fails
 * only on an exception; main runs it through JUnit so a script can call it.
 */
package com.pelvador.push;

import android.os.Looper;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.listener.OnDataReceivedListener;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The push library from a caller's side: a push to an address on this machine with the microphone
 * and a video capture of the caller's own, paused, resumed and stopped, then a push to an address
 * that can't be reached. Run it with `build/start.sh com.pelvador.push.PushExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample {

    public static void main(String[] args) {
        // Exit status 0 when every test passed, 1 otherwise.
        System.exit(JUnitCore.runClasses(PushExample.class).wasSuccessful() ? 0 : 1);
    }

    /** Hands a grey frame of the configured size every 1/15 s while started. */
    static class TestPatternCapture implements IVHCapture {
        private OnDataReceivedListener listener;
        private byte[] frame;
        /**
         * Volatile so the capture thread sees stopCapture clearing it; the loop runs only while
         * the field still names that thread, so clearing or replacing it ends the old loop within
         * one sleep.
         */
        private volatile Thread thread;

        @Override
        public void setOnDataReceivedListener(OnDataReceivedListener l) {
            listener = l;
        }

        @Override
        public boolean setEnable(boolean enable) {
            return enable;
        }

        @Override
        public void init(VHLivePushConfig config) {
            // Width times height times 3/2 bytes, the size of a 4:2:0 frame: 640x480 gives 460800.
            frame = new byte[config.videoWidth * config.videoHeight * 3 / 2];
            java.util.Arrays.fill(frame, (byte) 0x80);
        }

        @Override
        public int startCapture() {
            thread = new Thread(() -> {
                while (thread == Thread.currentThread()) {
                    listener.onData(frame);
                    try {
                        // Integer division gives 66 ms, so about 15 frames a second.
                        Thread.sleep(1000 / 15);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            thread.start();
            // The same -1 the tests' capture returns when the push should start.
            return -1;
        }

        @Override
        public int stopCapture() {
            thread = null;
            return -1;
        }

        @Override
        public int releaseCapture() {
            return stopCapture();
        }
    }

    private static void step(String what, LivePusher pusher) throws InterruptedException {
        // Gives capture and engine half a second, then runs posted callbacks before reading the
        // shared counters, which keep growing across steps.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        PelvadorLiveApi api = PelvadorLiveApi.getPushInstance();
        System.out.println(what + ": state " + pusher.getState() + ", audio bytes " + api.getAudioBytesPushed()
                + ", video bytes " + api.getVideoBytesPushed());
    }

    @Test
    public void run() throws Exception {
        VHLivePushConfig config = new VHLivePushConfig(1);
        LivePusher pusher = new LivePusher(new TestPatternCapture(), new VHAudioCapture(), config);
        pusher.setListener(new VHPlayerListener() {
            @Override
            public void onError(int errorCode, int innerCode, String msg) {
                System.out.println("  listener: error " + errorCode + "/" + innerCode + " " + msg);
            }

            @Override
            public void onEvent(int eventCode, String msg) {
                System.out.println("  listener: event " + eventCode + " " + msg);
            }

            @Override
            public void onStateChanged(Constants.State state) {
                System.out.println("  listener: state " + state);
            }
        });
        pusher.start("rtmp://127.0.0.1/live/example");
        step("started", pusher);
        pusher.pause();
        step("paused", pusher);
        pusher.resume();
        step("resumed", pusher);
        pusher.stop();
        step("stopped", pusher);
        // The same pusher, started again after stop, to an address with no host.
        pusher.start("rtmp:///no-host");
        step("unreachable address", pusher);
        pusher.release();
        step("released", pusher);
    }
}
