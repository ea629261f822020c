// Stand-in for the pelvador live native layer: the observer through which it reports events and
// data back to Java.
package com.pelvador.jni;

public class PelvadorLiveObs {

    public interface LiveCallback {
        void notifyEvent(int msgId, String msg);

        int notifyAudioData(byte[] data, int length);

        void notifyVideoData(byte[] data, int width, int height);

        VideoInfo insertHardDecodedData();

        void onHardDecodeVideoData(byte[] data, int length, int width, int height, long ts);
    }

    private final LiveCallback mCallback;

    public PelvadorLiveObs(LiveCallback callback) {
        mCallback = callback;
    }

    void notifyEvent(int msgId, String msg) {
        if (mCallback != null) mCallback.notifyEvent(msgId, msg);
    }
}
