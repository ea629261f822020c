/*
 * Runs downloads through DownloadManager while keeping at most MAX_DOWNLOAD of them in
 * downloadInfoList, the tasks this service treats as holding a slot. Callers use the static start
 * methods, and onStartCommand starts the requested task and decides whether it takes, keeps or
 * gives up the slot. DownloadManager status callbacks become DownloadEvent posts on EventBus,
 * which this same service receives in onEvent, where COMPLETED and STOP free the slot and start
 * the first waiting task. Both paths lock on the class object because they change the shared list.
 */
package com.talrivel.course.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDownLoadService extends Service implements DownloadManager.OnDownloadStatusChangedListener {

    public static final int MAX_DOWNLOAD = 1;//最大同时下载数量

    /**
     * Only changed under the MyDownLoadService.class lock. With MAX_DOWNLOAD at 1 it holds zero or
     * one task, so index 0 is the slot holder.
     */
    private List<DownloadInfo> downloadInfoList;

    public MyDownLoadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering lets this service receive the events it posts itself from
        // onDownloadStatusChanged. onDestroy undoes both registrations.
        EventBus.getDefault().register(this);
        DownloadManager.setOnDownloadStatusChangedListener(this);
        downloadInfoList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DownloadManager.setOnDownloadStatusChangedListener(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            synchronized (MyDownLoadService.class) {
                // A call with no downId, such as start(Context), only keeps the service running.
                // Any exception in this block, including one from a null intent, is logged, and
                // the service still returns START_STICKY.
                String downId = intent.getStringExtra("downId");
                if (!TextUtils.isEmpty(downId)) {
                    boolean firstStart = intent.getBooleanExtra("firstStart", false);
                    // The task is started before the slot check. When the list is full and
                    // firstStart is true, it is stopped again right away, unless it holds the slot.
                    DownloadManager.start(downId);
                    DownloadInfo downloadInfo = DownloadManager.getDownloadInfo(downId);
                    // Example with the slot held by A: a request for B with firstStart true starts
                    // B and then stops it, leaving [A]. With firstStart false, A is stopped and
                    // replaced, giving [B]. A request for A itself leaves the list unchanged.
                    if (downloadInfoList.size() < MAX_DOWNLOAD) {
                        downloadInfoList.add(downloadInfo);
                    } else {
                        if (firstStart && !Objects.equals(downloadInfoList.get(0).getId(), downId)) {
                            DownloadManager.stop(downId);
                        } else if (!firstStart) {
                            if (!Objects.equals(downloadInfoList.get(0).getId(), downId)) {
                                DownloadManager.stop(downloadInfoList.get(0).getId());
                                downloadInfoList.remove(0);
                                downloadInfoList.add(downloadInfo);
                            }
                        }
                    }
                    Log.i("lala", downloadInfoList.size() + "列表数量");
                }
            }
        }catch (Exception e){
            Log.i("lala", "onStartCommand: "+e);
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDownloadStatusChanged(DownloadInfo downloadInfo) {
        // 状态 4、7 视为下载结束，5（失败）为停止，两者都让出下载位置
        if (downloadInfo.getStatus() == 5) {
            // Every callback posts exactly one event, and that event comes back to onEvent in this
            // service. The slot is freed only through that handler.
            EventBus.getDefault().post(new DownloadEvent(downloadInfo, DownloadEvent.STOP));
        } else if (downloadInfo.getStatus() != 4 && downloadInfo.getStatus() != 7) {
            EventBus.getDefault().post(new DownloadEvent(downloadInfo, DownloadEvent.DOWNLOADING));
        } else {
            EventBus.getDefault().post(new DownloadEvent(downloadInfo, DownloadEvent.COMPLETED));
        }
    }

    /**
     * MAIN mode runs this on the main thread, whatever thread posted the event. DOWNLOADING and
     * START events pass through without any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadEvent event) {
        if (event == null) {
            return;
        }
        synchronized (MyDownLoadService.class) {
            if (event.getType() == DownloadEvent.COMPLETED || event.getType() == DownloadEvent.STOP) {//下载完成或失败，结束当前的下载，开始另外一个同时下载
                //如果下载完成的id已存在，删除（按id匹配）
                for (int i = downloadInfoList.size() - 1; i >= 0; i--) {
                    // Walking backwards keeps the remaining indices valid while removing. Every
                    // entry with the matching id is dropped, and an event for a task that is not
                    // in the list removes nothing.
                    if (Objects.equals(downloadInfoList.get(i).getId(), event.getDownloadInfo().getId())) {
                        downloadInfoList.remove(i);
                    }
                }
                DownloadInfo waitingDownLoadInfo = findWaitingDownLoadInfo();
                // A waiting task starts only if the removal freed room. For example, [A] with A
                // completed becomes [], then the first waiting task C starts and the list becomes
                // [C]. If the event's task was not the holder, the list stays full and nothing
                // starts.
                if (waitingDownLoadInfo != null && downloadInfoList.size() < MAX_DOWNLOAD) {
                    Log.i("qqqqqqqqqqqqqq", "onEvent: ");
                    DownloadManager.start(waitingDownLoadInfo.getId());
                    downloadInfoList.add(waitingDownLoadInfo);
                }
            }
        }
    }

    public static void start(Context context) {
        context.startService(new Intent(context, MyDownLoadService.class));
    }

    /**
     * firstStart becomes the extra of that name; true means this task never displaces the running
     * one.
     */
    public static void start(Context context, String downId, boolean firstStart) {
        Intent intent = new Intent(context, MyDownLoadService.class);
        intent.putExtra("downId", downId);
        intent.putExtra("firstStart", firstStart);
        context.startService(intent);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, MyDownLoadService.class));
    }


    //查找状态为 6、8 或 2 的第一个任务
    private DownloadInfo findWaitingDownLoadInfo() {
        // This local list is DownloadManager's full task list, not the slot list of the same name.
        // Tasks are checked in its order and the first match wins, or null is returned when none
        // match.
        List<DownloadInfo> downloadInfoList = DownloadManager.listDownloadInfo();
        for (DownloadInfo downloadInfo : downloadInfoList) {
            if (downloadInfo.getStatus() == 6
                    || downloadInfo.getStatus() == 8
                    || downloadInfo.getStatus() == 2) {
                return downloadInfo;
            }
        }
        return null;
    }
}
