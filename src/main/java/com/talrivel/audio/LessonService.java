/*
 * Plays one audio at a time with a MediaPlayer and reports it over EventBus. At creation it builds
 * audioList from finished downloads of type AUDIO, and each start or bind intent may replace
 * audioUrl and position. The bound AudioBinder plays, pauses, resumes and seeks the current
 * player; its previous and next calls turn a list entry into a local URL through MediaServer
 * before play runs. While a prepared player exists, progressTask posts a Lesson each second on the
 * main thread. The prepared flag guards the pause, resume, seek and progress calls, and
 * releasePlayer clears it together with the ticks.
 */
package com.talrivel.audio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.koo96.sdk.MediaServer;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.video.Const96k;
import com.talrivel.utils.ILog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 离线音频播放服务：播放 "audioUrl" 给出的地址，列表为已下载完成的音频（与 CourseAudioActivity 同一顺序），
 * 通过 EventBus 发出 Lesson（进度）和 AudioState 中的状态字符串
 */
public class LessonService extends Service {

    /**
     * Null between releasePlayer and the next play; at most one player exists, because play
     * releases the old one first.
     */
    private MediaPlayer mediaPlayer;
    private String audioUrl;
    /**
     * Index into audioList of the audio now chosen; callLast and callNext step from it.
     */
    private int position;
    /**
     * True only from onPrepared until the next release; MediaPlayer state calls before that point
     * are skipped.
     */
    private boolean prepared;
    private List<OwnDownloadInfo> audioList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioBinder binder = new AudioBinder();

    /**
     * Reposts itself every 1000 ms until removeCallbacks runs; while no prepared player exists, it
     * posts no Lesson but keeps ticking.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                Lesson lesson = new Lesson();
                lesson.setAllDuration(mediaPlayer.getDuration());
                lesson.setCurrentDuration(mediaPlayer.getCurrentPosition());
                EventBus.getDefault().post(lesson);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        loadAudioList();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readIntent(intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readIntent(intent);
        return binder;
    }

    /**
     * A missing url extra keeps the previous audioUrl, and a missing position extra keeps the
     * current position, so a later intent can change either one alone.
     */
    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(AudioState.AUDIOURL);
        if (url != null) {
            audioUrl = url;
        }
        position = intent.getIntExtra("offlinePositon", position);
    }

    /**
     * 已下载完成（状态4）的音频
     */
    private void loadAudioList() {
        // The list follows DownloadManager's order; an own record is added once for each matching
        // finished download, and records whose type is not AUDIO are skipped.
        List<OwnDownloadInfo> ownList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        for (DownloadInfo downloadInfo : DownloadManager.listDownloadInfo()) {
            if (downloadInfo.getStatus() != 4) {
                continue;
            }
            for (OwnDownloadInfo info : ownList) {
                if (downloadInfo.getId().equals(info.getDownloadId()) && "AUDIO".equals(info.getType())) {
                    audioList.add(info);
                }
            }
        }
    }

    private void play(String url) {
        // The previous player and its ticks are dropped before anything else, so a null url also
        // leaves nothing playing.
        releasePlayer();
        if (url == null) {
            ILog.i("LessonService: no audio address");
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // prepared is set before start so the first progress tick, posted right after,
                    // already reads duration and position.
                    prepared = true;
                    mp.start();
                    EventBus.getDefault().post(AudioState.PLAYSTATE);
                    handler.removeCallbacks(progressTask);
                    handler.post(progressTask);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The ticks stop at the end, but prepared stays true, so callrePlayMusic
                    // restarts this same player instead of rebuilding it.
                    handler.removeCallbacks(progressTask);
                    EventBus.getDefault().post(AudioState.UPDATE_LESSONTIME_SEEKBAR);
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            ILog.i("LessonService: " + e);
            releasePlayer();
        }
    }

    /**
     * 解析列表中第 index 个音频的本地地址并播放
     */
    private void playListItem(int index, final String stateMsg) {
        // position and the state message change before the file is ready, so they move on even if
        // MediaServer then reports an error.
        position = index;
        EventBus.getDefault().post(stateMsg);
        // Only the part before the first dot is kept, e.g. "lesson3.mp3" becomes "lesson3", which
        // is then looked for under Const96k.DOWNLOAD_PATH.
        String fileName = audioList.get(index).getUrl().split("\\.")[0];
        MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + "/" + fileName, 3, 10, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(JSONObject jsonObject) {

            }

            @Override
            public void onPrepared(String url) {
                // The prepared local URL becomes audioUrl, so a later callPlayMusic replays this
                // item.
                audioUrl = url;
                play(url);
            }

            @Override
            public void onError() {
                ILog.i("LessonService: audio file not ready");
            }
        });
    }

    private void releasePlayer() {
        // Ticks are removed before the player is nulled, so no pending tick runs against a
        // released player.
        handler.removeCallbacks(progressTask);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private class AudioBinder extends Binder implements MyAudioService {

        @Override
        public void callPlayMusic() {
            play(audioUrl);
        }

        /**
         * Without a prepared player, this falls back to playing audioUrl from the start; a player
         * that is already playing is left untouched.
         */
        @Override
        public void callrePlayMusic() {
            if (mediaPlayer == null || !prepared) {
                play(audioUrl);
                return;
            }
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                EventBus.getDefault().post(AudioState.PLAYSTATE);
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }
        }

        @Override
        public void callPauseMusic() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                handler.removeCallbacks(progressTask);
                EventBus.getDefault().post(AudioState.PAUSESTATE);
            }
        }

        @Override
        public void callLast() {
            // From the first item (position 0) there is no previous one and nothing happens; a
            // position beyond the list is ignored too.
            if (position - 1 >= 0 && position - 1 < audioList.size()) {
                playListItem(position - 1, AudioState.UPDATE_OFFLINE_LESSON_NAMELAST);
            }
        }

        @Override
        public void callNext() {
            // On the last item, e.g. position 4 of 5, nothing happens.
            if (position + 1 < audioList.size()) {
                playListItem(position + 1, AudioState.UPDATE_OFFLINE_LESSON_NAMENEXT);
            }
        }

        @Override
        public void callSeekToPosition(int position) {
            if (mediaPlayer != null && prepared) {
                mediaPlayer.seekTo(position);
            }
        }
    }
}
