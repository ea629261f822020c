package com.pelvador.push.coder;

/**
 * 视频编码器
 * A plain encoder: while started, each frame given to encode() is handed on to the listener as one
 * sample. The first frame after start, and then one frame per second (every frameRate frames), is
 * marked as a key frame (type 1); the others are type 0.
 */
public class VideoHardEnCoder {

    public interface OnEncodedListener {
        void onSample(byte[] data, int type);
    }

    private OnEncodedListener mListener;
    private int mWidth;
    private int mHeight;
    private int mFrameRate;
    private int mBitRate;
    private boolean mStarted;
    private boolean mReleased;
    private long mFrameCount;

    public void setOnEncodedListener(OnEncodedListener listener) {
        mListener = listener;
    }

    public void init(int width, int height, int frameRate, int bitRate) {
        mWidth = width;
        mHeight = height;
        mFrameRate = frameRate > 0 ? frameRate : 1;
        mBitRate = bitRate;
    }

    public synchronized void start() {
        if (mReleased) return;
        mStarted = true;
        mFrameCount = 0;
    }

    public synchronized void stop() {
        mStarted = false;
    }

    public synchronized void release() {
        mStarted = false;
        mReleased = true;
        mListener = null;
    }

    public void encode(byte[] frame) {
        OnEncodedListener listener;
        int type;
        synchronized (this) {
            if (!mStarted || frame == null || mListener == null) return;
            listener = mListener;
            type = mFrameCount % mFrameRate == 0 ? 1 : 0;
            mFrameCount++;
        }
        listener.onSample(frame.clone(), type);
    }
}
