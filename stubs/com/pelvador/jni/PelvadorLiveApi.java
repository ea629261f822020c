// Stand-in for the pelvador live native layer (push side). Nothing is encoded or sent: it checks
// the parameters SetParam gets, accepts a publish to an rtmp/http address, counts the audio and
// video bytes pushed while publishing, and reports its events through the registered
// PelvadorLiveObs (until it is removed) with the ids LivePusher handles (0 connected, 1 connect
// failed, 6 bad params).
package com.pelvador.jni;

import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PelvadorLiveApi {

    public enum LiveCreateType {
        kLivePublish(1);

        private final int value;

        LiveCreateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final String TAG = "PelvadorLiveApi";
    private static final int EVENT_CONNECTED = 0;
    private static final int EVENT_CONNECT_FAILED = 1;
    private static final int EVENT_PARAM_ERROR = 6;

    private static PelvadorLiveApi sPushInstance;

    private final List<PelvadorLiveObs> mObservers = new CopyOnWriteArrayList<>();
    private JSONObject mParam;
    private String mMonitorLogParam;
    private volatile String mPublishUrl;
    private float mVolumeAmplificateSize = 1f;
    private boolean mNoiseCancelling;
    private long mAudioBytes;
    private long mVideoBytes;

    public static synchronized PelvadorLiveApi getPushInstance() {
        if (sPushInstance == null) sPushInstance = new PelvadorLiveApi();
        return sPushInstance;
    }

    public void AddPushObs(PelvadorLiveObs obs) {
        if (obs != null && !mObservers.contains(obs)) mObservers.add(obs);
    }

    public void RemovePushObs(PelvadorLiveObs obs) {
        mObservers.remove(obs);
    }

    /** Returns 0 when the JSON holds every value a publish needs, in range; -1 otherwise. */
    public synchronized int SetParam(String json, int type) {
        if (type != LiveCreateType.kLivePublish.getValue()) {
            Log.e(TAG, "SetParam: unknown create type " + type);
            return -1;
        }
        JSONObject param;
        try {
            param = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "SetParam: not JSON");
            return -1;
        }
        String bad = null;
        String[] positive = {"width", "height", "frame_rate", "bit_rate", "sample_rate", "audio_bitrate"};
        for (String key : positive) {
            if (param.optInt(key, 0) <= 0) {
                bad = key;
                break;
            }
        }
        if (bad == null) {
            int ch = param.optInt("ch_num", 0);
            if (ch != 1 && ch != 2) bad = "ch_num";
            else if (!inRange(param.optInt("live_publish_model", -1), 1, 3)) bad = "live_publish_model";
            else if (!inRange(param.optInt("live_format", -1), 1, 2)) bad = "live_format";
            else if (!inRange(param.optInt("encode_type", -1), 0, 2)) bad = "encode_type";
        }
        if (bad != null) {
            Log.e(TAG, "SetParam: bad or missing " + bad);
            return -1;
        }
        mParam = param;
        return 0;
    }

    public void SetMonitorLogParam(String param) {
        mMonitorLogParam = param;
    }

    /** Connects (event 0) when the parameters were accepted and the address is rtmp/http(s). */
    public void StartPublish(String url) {
        if (mParam == null) {
            notifyEvent(EVENT_PARAM_ERROR, "no parameters set");
            return;
        }
        Uri uri = url == null ? null : Uri.parse(url);
        String scheme = uri == null ? null : uri.getScheme();
        boolean ok = scheme != null && uri.getHost() != null && !uri.getHost().isEmpty()
                && (scheme.equals("rtmp") || scheme.equals("http") || scheme.equals("https"));
        if (!ok) {
            notifyEvent(EVENT_CONNECT_FAILED, url);
            return;
        }
        synchronized (this) {
            mAudioBytes = 0;
            mVideoBytes = 0;
        }
        mPublishUrl = url;
        notifyEvent(EVENT_CONNECTED, url);
    }

    public void StopPublish() {
        mPublishUrl = null;
    }

    public void PushAudioData(byte[] data, int len) {
        countAudio(data, len);
    }

    public void PushVideoData(byte[] data, int len) {
        countVideo(data, len);
    }

    public void PushH264Data(byte[] data, int len, int type) {
        countVideo(data, len);
    }

    public int PushAACDataTs(byte[] data, int len, int pts, long timestamp) {
        return countAudio(data, len) ? 0 : -1;
    }

    public int PushH264DataTs(byte[] data, int len, int type, long timestamp) {
        return countVideo(data, len) ? 0 : -1;
    }

    public int SetVolumeAmplificateSize(float size) {
        if (size <= 0) return -1;
        mVolumeAmplificateSize = size;
        return 0;
    }

    public int OpenNoiseCancelling(boolean status) {
        mNoiseCancelling = status;
        return 0;
    }

    /** Audio bytes pushed since the last StartPublish. */
    public synchronized long getAudioBytesPushed() {
        return mAudioBytes;
    }

    /** Video bytes pushed since the last StartPublish. */
    public synchronized long getVideoBytesPushed() {
        return mVideoBytes;
    }

    private synchronized boolean countAudio(byte[] data, int len) {
        if (mPublishUrl == null || data == null || len <= 0) return false;
        mAudioBytes += Math.min(len, data.length);
        return true;
    }

    private synchronized boolean countVideo(byte[] data, int len) {
        if (mPublishUrl == null || data == null || len <= 0) return false;
        mVideoBytes += Math.min(len, data.length);
        return true;
    }

    private void notifyEvent(int id, String msg) {
        for (PelvadorLiveObs obs : mObservers) obs.notifyEvent(id, msg);
    }

    private static boolean inRange(int v, int min, int max) {
        return v >= min && v <= max;
    }
}
