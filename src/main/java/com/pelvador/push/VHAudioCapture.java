/*
 * Records PCM from the microphone with AudioRecord and hands each read buffer to a listener on a
 * background thread. init() sizes two buffers and the recorder from the config. startCapture()
 * starts recording and a RecordTask thread, stopCapture() ends the loop and waits for the thread,
 * and releaseCapture() frees the recorder for good. mStatus gates these calls: init only from
 * IDLE, start from IDLE or STOP, and start fails once the state is END. Every method reports
 * success as -1.
 */
package com.pelvador.push;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.pelvador.player.Constants;
import com.pelvador.push.listener.OnDataReceivedListener;

/**
 * java mic音频数据采集类
 */
public class VHAudioCapture implements IVHCapture {
    private static final String TAG = "VHAudioCapture";
    private OnDataReceivedListener mListener;
    private AudioRecord mAudioRecorder = null;// 声音录制
    private RecordTask mTask;
    private int mAudioFormat;
    private int mSampleRate;
    private int mChannelConfig;
    private byte[] mBuffer;
    private byte[] mMuteBuffer;
    /**
     * When false, the thread still reads the mic but sends mMuteBuffer, which stays zero-filled,
     * so the listener still gets a buffer of the same length for each read, only silent.
     */
    private boolean mEnable = true;

    private Constants.State mStatus = Constants.State.IDLE;
    public boolean isEnable(){
        return mEnable;
    }
    @Override
    public void setOnDataReceivedListener(OnDataReceivedListener l) {
        this.mListener = l;
    }
    @Override
    public boolean setEnable(boolean enable) {
        mEnable = enable;
        return mEnable;
    }

    @Override
    public void init(VHLivePushConfig config) {
        if (mStatus != Constants.State.IDLE) return; // 正在运行或已被释放时不再初始化
        mSampleRate = config.audioSampleRate;
        // Any channel count other than 1 records stereo; both 2 and 6 give CHANNEL_IN_STEREO.
        switch (config.audioChannelNum) {
            case 1:
                mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
                break;
            default:
                mChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
                break;
        }
        mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Both buffers and the recorder use the platform minimum size, so each read fills at most
        // one buffer of that size.
        int minBufferSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        mBuffer = new byte[minBufferSize];
        mMuteBuffer = new byte[minBufferSize];
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, mChannelConfig, mAudioFormat, minBufferSize);
    }

    @Override
    public int startCapture() {
        // A second call while START matches no case and returns -1 without starting another
        // thread.
        switch (mStatus) {
            case IDLE:
            case STOP: {
                // A recorder that failed to initialize (e.g. no microphone permission) can't
                // record; it is reported below rather than thrown.
                if (mAudioRecorder.getState() == AudioRecord.STATE_INITIALIZED) mAudioRecorder.startRecording();
                if (mAudioRecorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    Log.e(TAG, "audio capture start failed,please check audio record permission");
                    return 2;
                }
                mStatus = Constants.State.START;
                // A Thread can run only once, so stopCapture() drops the old task and a new one is
                // created here on each restart.
                if (mTask == null) mTask = new RecordTask();
                mTask.start();
            }
            break;
            case END:
                Log.e(TAG, "status error:audioCapture already released");
                return 1;
        }
        return -1;
    }

    @Override
    public int stopCapture() {
        if (mStatus == Constants.State.START) {
            try {
                // The status changes first so the read loop exits at its next check; the task
                // reference is cleared so the next start creates a fresh thread.
                mStatus = Constants.State.STOP;
                RecordTask task = mTask;
                mTask = null;
                mAudioRecorder.stop();
                // The reader must be gone before a restart or release touches its buffers.
                task.join();
            } catch (IllegalStateException | InterruptedException e) {
                e.printStackTrace();
            }//在capture状态时stop
        }
        return -1;
    }

    @Override
    public int releaseCapture() {
        try {
            stopCapture();
            if (mAudioRecorder != null) mAudioRecorder.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // The finally block moves the state to END even when release throws, so init() and
            // startCapture() refuse this instance afterwards.
            mAudioRecorder = null;
            mBuffer = null;
            mMuteBuffer = null;
            mStatus = Constants.State.END;
        }
        return -1;
    }

    class RecordTask extends Thread {

        @Override
        public void run() {
            int size;
            Log.i(TAG, "audio record thread started");
            // The loop re-checks the shared status after each read, and stopCapture() ends it by
            // setting STOP.
            while (mStatus == Constants.State.START) {
                if (mAudioRecorder != null && mAudioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    // The whole buffer is handed on whatever the read size, and the same array is
                    // reused for every read, so a listener must use or copy the data before
                    // returning.
                    size = mAudioRecorder.read(mBuffer, 0, mBuffer.length);
                    if (size < 0) {
                        Log.e(TAG, "mAudioRecorder.read error");
                        break;
                    } else {
                        // With no listener the thread ends after its first read while mStatus
                        // stays START.
                        if (mListener == null) return; //没有数据监听器，不再采集
                        if (!mEnable) {
                            mListener.onData(mMuteBuffer);
                        } else {
                            mListener.onData(mBuffer);
                        }
                    }
                }
            }
            Log.i(TAG, "audio record thread stoped");
        }
    }
}
