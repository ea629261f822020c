/*
 * Publishes a live stream by connecting a video and an audio capture to the shared native push
 * instance, and turns that instance's callbacks into listener calls. The constructor gives each
 * capture a listener that forwards every captured byte buffer straight to the native push calls,
 * then initializes the captures with the config. start() starts the captures, hands the config
 * JSON to the native side and begins publishing. Native events reach VHApiEventCallback, are
 * posted to the main looper and are handled by EventHandlerCallback, which updates the state and
 * reports errors to the VHPlayerListener. pause, stop, resume and release drive the same captures
 * and native instance, and mUrl decides whether resume can restart.
 */
package com.pelvador.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.jni.PelvadorLiveObs;
import com.pelvador.jni.VideoInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.coder.VideoHardEnCoder;
import com.pelvador.push.listener.OnDataReceivedListener;

/**
 * 直播推流类
 */
public class LivePusher implements IVHLivePusher {
    private static final String TAG = "LivePusher";
    private IVHCapture mVideoCapture;
    private IVHCapture mAudioCapture;
    /**
     * Set to START by start() and by the connected event, to STOP by pause() and to END by
     * release(); release() reads it to decide whether to stop first.
     */
    private Constants.State mState = Constants.State.IDLE;
    private PelvadorLiveApi mApi;
    private PelvadorLiveObs mObs;
    private String mUrl;
    /**
     * JSON text from config.toString(), built once in the constructor, so later changes to the
     * config object don't reach the native side.
     */
    private String mConfigParam = "";
    /**
     * Optional monitor log parameter; it is applied on a start() only if setLogParam() was called
     * before that start().
     */
    private String mLog;
    
    // 0:soft 1:hard
    private int encodeType = VHLivePushFormat.ENCODE_TYPE_SOFT;
    private VideoHardEnCoder mHardEncoder;
    public LivePusher(IVHCapture videoCapture, IVHCapture audioCapture, VHLivePushConfig config) {
        // Bitrates of 1500 or less are taken as kbps and scaled to bps, so 800 becomes 800000
        // while the default 400000 is kept; the caller's config object is changed in place.
        if (config.videoBitrate <= 1500) {
            config.videoBitrate = config.videoBitrate * 1000;
        }
        mConfigParam = config.toString();
        mAudioCapture = audioCapture;
        mVideoCapture = videoCapture;
        // Posting native events to the main looper means EventHandlerCallback, and so the listener
        // calls and state changes it makes, run on the main thread.
        mDispatcher = new Handler(Looper.getMainLooper(), new EventHandlerCallback());
        mApi = PelvadorLiveApi.getPushInstance();
        mObs = new PelvadorLiveObs(new VHApiEventCallback());
        // Registers this pusher's observer on the shared push instance; release() removes it
        // again.
        mApi.AddPushObs(mObs);

        if (encodeType == VHLivePushFormat.ENCODE_TYPE_HARD) {
            mHardEncoder = new VideoHardEnCoder();
            mHardEncoder.setOnEncodedListener(new VideoHardEnCoder.OnEncodedListener() {
                @Override
                public void onSample(byte[] data, int type) {
                    times = System.currentTimeMillis();
                    mApi.PushH264Data(data,data.length,type);
                }
            });

            // The hard encoder gets a fixed 15 fps and 500000 bps, not the config values; width
            // and height are swapped for portrait, just as in the config JSON.
            int frameRate = 15;
            int bitRate = 500000;
            if( config.screenOri == VHLivePushFormat.SCREEN_ORI_LANDSPACE ){
                mHardEncoder.init(config.videoWidth, config.videoHeight,frameRate,bitRate);
            }else{
                mHardEncoder.init(config.videoHeight, config.videoWidth,frameRate,bitRate);
            }
        }

        if (mAudioCapture != null) {
            mAudioCapture.setOnDataReceivedListener(new OnDataReceivedListener() {
                @Override
                public void onData(byte[] data) {
                    // Runs on the capture's own thread; the buffer goes to the native side as is,
                    // with its full length.
                    mApi.PushAudioData(data,data.length);
                }
            });
            mAudioCapture.init(config);
        }
        if (mVideoCapture != null) {
            mVideoCapture.setOnDataReceivedListener(new OnDataReceivedListener() {
                @Override
                public void onData(byte[] data) {
                    mApi.PushVideoData(data,data.length);
                }
            });
            mVideoCapture.init(config);
        }
    }

    @Override
    public Constants.State getState() {
        return mState;
    }

    /**
     * Order matters: captures start first, then the native parameters are applied, then publishing
     * begins; a failed step stops the captures already started. An empty url is ignored without
     * any error callback.
     */
    @Override
    public void start(String url) {
        if (TextUtils.isEmpty(url)) return;
        this.mUrl = url;
        int rc;
        if (mVideoCapture != null) {
            rc = mVideoCapture.startCapture();
            // Captures report success as -1; any other value is forwarded as the error code, e.g.
            // VHAudioCapture returns 2 when the recorder didn't start and 1 after release.
            if (rc != -1) {
                sendError(2, rc, "视频采集启动失败！");
                return;
            }
        }
        if (mAudioCapture != null) {
            rc = mAudioCapture.startCapture();
            if (rc != -1) {
                if (mVideoCapture != null) mVideoCapture.stopCapture();
                sendError(3, rc, "音频采集启动失败");
                return;
            }
        }
        // Native SetParam returns 0 on success; the config JSON is sent together with the publish
        // create type.
        rc = mApi.SetParam(mConfigParam,PelvadorLiveApi.LiveCreateType.kLivePublish.getValue());
        if (rc != 0) {
            if (mVideoCapture != null) mVideoCapture.stopCapture();
            if (mAudioCapture != null) mAudioCapture.stopCapture();
            sendError(2, 3, "直播参数有误");
            return;
        }
        if (mLog != null) mApi.SetMonitorLogParam(mLog);
        mApi.StartPublish(url);
        // The state becomes START as soon as publishing is requested, but the listener only hears
        // of START when the connected event arrives.
        mState = Constants.State.START;
    }

    @Override
    public void stop() {
        // stop() is pause() plus clearing the url, so afterwards resumeAble() is false and
        // resume() does nothing.
        pause();
        mUrl = "";
    }

    @Override
    public void pause() {
        // pause() also runs on every connection, parameter or send failure event; mUrl is kept in
        // those cases, so resume() can retry the same url.
        mApi.StopPublish();
        if (mVideoCapture != null) mVideoCapture.stopCapture();
        if (mAudioCapture != null) mAudioCapture.stopCapture();
        if (encodeType == VHLivePushFormat.ENCODE_TYPE_HARD) mHardEncoder.stop();
        mState = Constants.State.STOP;
        changeState(mState);
    }

    @Override
    public void resume() {
        // Restarts through the full start() path, so the captures and the native parameters are
        // set up again.
        if (resumeAble()) start(mUrl);
    }

    public boolean resumeAble() {
        return !TextUtils.isEmpty(mUrl);
    }

    @Override
    public void release() {
        // Only a running pusher is stopped first. Once released the state is END, the captures
        // refuse to start again and the shared native instance no longer reports to this pusher.
        if (mState == Constants.State.START) stop();
        mApi.RemovePushObs(mObs);
        if (mVideoCapture != null) mVideoCapture.releaseCapture();
        if (mAudioCapture != null) mAudioCapture.releaseCapture();
        if (encodeType == VHLivePushFormat.ENCODE_TYPE_HARD) mHardEncoder.release();
        mState = Constants.State.END;
    }

    public void setLogParam(String param) {
        this.mLog = param;
    }

    @Override
    public void setListener(VHPlayerListener listener) {
        this.mListener = listener;
    }

    //=============================Event部分=================================================
    protected VHPlayerListener mListener;
    protected Handler mDispatcher;// handler工作类

    protected void sendError(int what, int code, String message) {
        if (mListener != null) mListener.onError(what, code, message);
    }

    protected void sendEvent(int code, String message) {
        if (mListener != null) mListener.onEvent(code, message);
    }

    protected void changeState(Constants.State state) {
        if (mListener != null) mListener.onStateChanged(state);
    }

    class EventHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Events without text leave s null; only event 9 uses it, forwarding the native text
            // to the listener as event 4.
            String s = (String) msg.obj;
            switch (msg.what) {
                case 0: // 连接成功
                    // The connection is confirmed: the hard encoder, when in use, is started only
                    // here, once the link is up.
                    if(encodeType == VHLivePushFormat.ENCODE_TYPE_HARD) mHardEncoder.start();
                    mState = Constants.State.START;
                    changeState(mState);
                    break;
                case 1: // 连接失败
                    sendError(1, -1, "连接服务器失败！");
                    // Each failure path reports the error first; pause() then stops publishing and
                    // the captures and reports STOP.
                    pause();
                    break;
                case 6: // 参数设置错误
                    sendError(1, 3, "参数设置有误!");
                    pause();
                    break;
                case 8:// 发包失败
                    sendError(1, 2, "发送数据失败！");
                    pause();
                    break;
                case 9:
                    sendEvent(4, s);
                    break;
                case 14: // 网络阻塞
                    sendEvent(5, "网络阻塞");
                    break;
                case 15: // 网络恢复
                    sendEvent(6, "网络恢复");
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // because Handler is used without a subclass.
            return false;
        }
    }

    //============================事件回调类 PelvadorLiveObs.LiveCallback==================
    long times = System.currentTimeMillis();
    /**
     * Only notifyEvent does work here: each native event becomes a Message with the id as what and
     * the text as obj, posted to mDispatcher; the audio, video and hard-decode hooks do nothing.
     */
    class VHApiEventCallback implements PelvadorLiveObs.LiveCallback {

        @Override
        public void notifyEvent(int msgId, String msg) {
            Message message = new Message();
            message.what = msgId;
            message.obj = msg;
            mDispatcher.sendMessage(message);
        }
        @Override
        public int notifyAudioData(byte[] data, int length){return 0;}
        @Override
        public void notifyVideoData(byte[] data, int width, int height){}
        @Override
        public VideoInfo insertHardDecodedData(){return null;}
        @Override
        public void onHardDecodeVideoData(byte[] data, int length, int width, int height, long ts) { }
    }

    /**
     * These pass-throughs for pre-encoded, timestamped data and audio tweaks return -1 when no
     * native instance is present, and otherwise return the native result.
     */
    public int pushAACDataTs(byte[] data,int len,int pts,long timestamp){
        return mApi != null ? mApi.PushAACDataTs(data,len,pts,timestamp) : -1;
    }
    public int pushH264DataTs(byte[] data,int len,int type,long timestamp){
        return mApi != null ? mApi.PushH264DataTs(data,len,type,timestamp) : -1;
    }
    public int setVolumeAmplificateSize(float size){
        return mApi != null ? mApi.SetVolumeAmplificateSize(size) : -1;
    }
    public int openNoiseCancelling(boolean status){
        return mApi != null ? mApi.OpenNoiseCancelling(status) : -1;
    }
}
