/*
 * Shows downloads that are not yet complete, one row per task, with titles taken from stored
 * records matched by download id. Instead of recycling convertView, it keeps one inflated row per
 * download id in a map, so progress events can update that row's views directly without redrawing
 * the list. The map is cleared whenever the lists reload. update() reloads on status changes a row
 * cannot show in place, such as completion. The constructor subscribes to the event bus, and
 * onDestroy() must unsubscribe.
 */
package com.talrivel.course.download.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.course.service.DownloadEvent;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载中列表的适配器
 *
 */

public class DownloadingAdapter extends BaseAdapter {
    private List<OwnDownloadInfo> ownDownloadInfoList;
    /**
     * Row cache keyed by download id, shared by getView and the event handler.
     */
    private Map<String, View> mConvertViews = new LinkedHashMap<>();
    private Context context;
    /**
     * Every task whose status is not 4, in the download manager's order.
     */
    private List<DownloadInfo> downloadInfoList;

    public DownloadingAdapter(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
        initDownloadFileInfos();
    }

    /**
     * Replaces both lists and clears the row cache; otherwise nothing removes cached rows of tasks
     * that have left the list.
     */
    private void initDownloadFileInfos() {

        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        ownDownloadInfoList = downloadInfoDao.loadAll();

        downloadInfoList = new ArrayList<>();
        List<DownloadInfo> allDownloadInfoList = DownloadManager.listDownloadInfo();
        for (DownloadInfo info : allDownloadInfoList) {
            // 状态4为下载完成，不在此列表显示
            if (info.getStatus() == 4) {
                continue;
            }
            downloadInfoList.add(info);
        }
        mConvertViews.clear();
    }

    @Override
    public int getCount() {
        return downloadInfoList.size();
    }

    @Override
    public DownloadInfo getItem(int position) {
        return downloadInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DownloadInfo downloadInfo = getItem(position);
        // A null item or an empty id yields no row, since the id is the cache key.
        if (downloadInfo == null) {
            return null;
        }

        String id = downloadInfo.getId();
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // convertView is ignored: the row is found by id, so a task keeps the same View across
        // calls and the event handler can reach it.
        View cacheConvertView = mConvertViews.get(id);
        if (cacheConvertView == null) {
            cacheConvertView = View.inflate(viewGroup.getContext(), R.layout.item_downloading, null);
            mConvertViews.put(id, cacheConvertView);
        }
        // Views are looked up on every call because no holder is stored on the row.
        TextView course_name = cacheConvertView.findViewById(R.id.course_name);
        TextView kpiont_name = cacheConvertView.findViewById(R.id.kpiont_name);
        ImageView course_image = cacheConvertView.findViewById(R.id.course_image);
        ProgressBar progressbar = cacheConvertView.findViewById(R.id.progressbar);
        TextView progress = cacheConvertView.findViewById(R.id.progress);
        TextView video_size = cacheConvertView.findViewById(R.id.video_size);

        // Title, type suffix and image come from the first stored record whose id matches; with no
        // match, these views keep what they showed before.
        for (int i = 0; i < ownDownloadInfoList.size(); i++) {
            if (ownDownloadInfoList.get(i).getDownloadId().equals(id)) {
                GlideUtil.loadImage(context, Address.IMAGE_NET + ownDownloadInfoList.get(i).getImageUrl(), course_image);
                String[] titles = ownDownloadInfoList.get(i).getName().split("&");
                if (ownDownloadInfoList.get(i).getType().equals("AUDIO")) {
                    course_name.setText(titles[0] + "(音频)");
                } else {
                    course_name.setText(titles[0] + "(视频)");
                }
                if (titles.length == 2) {
                    kpiont_name.setText(titles[1]);
                }
                break;
            }
        }

        double size = downloadInfo.getSize();
        double fileSize = size / 1024;
        // Progress is in hundredths of a percent, so downloaded bytes are size × progress / 10000:
        // a size of 10,485,760 at progress 2500 gives 2,621,440 bytes → 2560 KB, shown as "2.50MB
        // / 10.00MB".
        double progressSize1 = downloadInfo.getSize() * downloadInfo.getProgress() / 10000L;
        double result = progressSize1 / 1024;
        String resultSize1 = formatBytes(result);
        String resultSize2 = formatBytes(fileSize);

        // %S upper-cases its argument, which leaves "/" unchanged.
        video_size.setText(String.format("%s %S %s", resultSize1, "/", resultSize2));
        // The bar gets the raw progress value, the same scale the text below divides by 100.
        progressbar.setProgress(downloadInfo.getProgress());
        int downloadStatus = downloadInfo.getStatus();

        // Status 3 and any unlisted status show the percentage, e.g. 4567 → "45.67%"; statuses 2
        // and 6 show waiting, 8 paused and 5 failed.
        switch (downloadStatus) {

            case 3:
                progress.setText(String.format("%.2f%%", downloadInfo.getProgress() / 100.0));
                break;
            case 2:
                progress.setText("等待");
                break;
            case 8:
                progress.setText("暂停");
                break;
            case 5:
                progress.setText("失败");
                break;
            case 6:
                progress.setText("等待");
                break;
            default:
                progress.setText(String.format("%.2f%%", downloadInfo.getProgress() / 100.0));
                break;
        }
        return cacheConvertView;
    }

    /**
     * 参数单位为KB
     */
    public String formatBytes(double dataSize) {
        // Values over 1000 are divided by 1024 per step, e.g. 1,048,576 KB → "1.00GB"; every
        // branch overwrites the initial null.
        String sizeStr = null;

        if (dataSize > 1000 * 1000) {
            dataSize = dataSize / 1024 / 1024;
            sizeStr = String.format("%.2fGB", dataSize);
        } else if (dataSize > 1000) {
            dataSize = dataSize / 1024;
            sizeStr = String.format("%.2fMB", dataSize);
        } else {
            sizeStr = String.format("%.2fKB", dataSize);
        }

        return sizeStr;
    }


    /**
     * Patches the cached row of the event's task in place. If no row is cached for it yet, the
     * whole list reloads instead, so new tasks get rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownLoadResultEvent(DownloadEvent event) {
        DownloadInfo downloadInfo = event.getDownloadInfo();
        if (downloadInfo == null) {
            return;
        }
        View view = mConvertViews.get(downloadInfo.getId());
        if (view == null) {
            update();
            return;
        }
        ProgressBar progressbar = view.findViewById(R.id.progressbar);
        TextView progres = view.findViewById(R.id.progress);
        TextView video_size = view.findViewById(R.id.video_size);
        switch (downloadInfo.getStatus()) {
            // Only status 3 refreshes the size and progress figures. Statuses 8, 5 and 6 change
            // just the label, and status 2 falls to default and leaves the row unchanged.
            case 3:
                double size = downloadInfo.getSize();
                double fileSize = size / 1024;
                double progressSize1 = downloadInfo.getSize() * downloadInfo.getProgress() / 10000L;
                double result = progressSize1 / 1024;
                String resultSize1 = formatBytes(result);
                String resultSize2 = formatBytes(fileSize);
                video_size.setText(String.format("%s %S %s", resultSize1, "/", resultSize2));
                progressbar.setProgress(downloadInfo.getProgress());
                progres.setText(String.format("%.2f%%", downloadInfo.getProgress() / 100.0));
                break;
            case 8:
                progres.setText("暂停");
                break;
            case 5:
                progres.setText("失败");
                break;
            case 6:
                progres.setText("等待");
                break;
            // Statuses 4 and 7 reload both lists; on reload a status-4 task is filtered out and
            // its cached row dropped.
            case 4:
                update();
                break;
            case 7:
                update();
                break;
            default:
                break;
        }


    }

    /**
     * Rereads both lists, clears the row cache and makes the list call getView again for each
     * visible row.
     */
    public void update() {
        initDownloadFileInfos();
        notifyDataSetChanged();
    }

    /**
     * Pairs with the constructor's registration; without it the event bus keeps holding this
     * adapter and its cached rows.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
