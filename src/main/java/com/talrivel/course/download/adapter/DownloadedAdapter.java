/*
 * Lists finished downloads: completed tasks from the download manager are matched by id to locally
 * stored records, which supply the cover image, the title and the audio/video type. The
 * constructor loads both lists and subscribes to the event bus. A completion event or a row's
 * delete button reloads both lists through update() and refreshes the list. The play button
 * forwards to the list's own item click, so the screen handles it like a tap on the row.
 */
package com.talrivel.course.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.course.service.DownloadEvent;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已下载列表的适配器
 *
 */

public class DownloadedAdapter extends BaseAdapter {
    /**
     * All stored records, including those of unfinished downloads; each row scans them for the one
     * whose download id matches.
     */
    private List<OwnDownloadInfo> ownDownloadInfoList;
    /**
     * Only tasks with status 4, in the download manager's order; replaced by a new list on each
     * reload and read by position in getCount and getItem.
     */
    private List<DownloadInfo> downloadInfoList;
    private Context context;
    private ImageLoader imageLoader;

    public DownloadedAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        // Both lists must exist before the adapter is attached, because getCount and getItem read
        // them without null checks.
        initDownloadFileInfos();
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads from scratch: a fresh DAO session reads every stored record, and the manager's full
     * task list is filtered down to completed ones; both fields are replaced, not merged.
     */
    private void initDownloadFileInfos() {
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        ownDownloadInfoList = downloadInfoDao.loadAll();
        List<DownloadInfo> allDownloadInfoList = DownloadManager.listDownloadInfo();
        downloadInfoList = new ArrayList<>();
        for (DownloadInfo info : allDownloadInfoList) {
            // 状态4为下载完成
            if (info.getStatus() == 4) {
                downloadInfoList.add(info);
            }
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout_ attributes on the XML root are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_downloaded, null);
            holder.course_image = convertView.findViewById(R.id.course_image);
            holder.course_name = convertView.findViewById(R.id.course_name);
            holder.kpiont_name = convertView.findViewById(R.id.kpiont_name);
            holder.video_size = convertView.findViewById(R.id.video_size);
            holder.tv_play = convertView.findViewById(R.id.tv_play);
            holder.tv_delete = convertView.findViewById(R.id.tv_delete);
            // The holder is stored as the row's tag, so a recycled row skips the six lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DownloadInfo downloadInfo = getItem(position);
        // Final copies let the listeners, which are rebound on every call, act on this position
        // rather than on a recycled row's old one.
        final View row = convertView;
        final int clicked = position;
        final ViewGroup list = parent;
        // 播放：与点击整行相同，交给列表的点击监听
        holder.tv_play.setOnClickListener(new View.OnClickListener() {
            // The parent must be an AdapterView such as a ListView for this cast; the id passed
            // equals the position, matching getItemId.
            @Override
            public void onClick(View v) {
                ((AdapterView<?>) list).performItemClick(row, clicked, clicked);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes and reloads at once; there is no confirmation step here.
                delete(downloadInfo);
            }
        });
        // The size is divided by 1024 to get the KB that formatBytes expects, e.g. 5,242,880 →
        // 5120 KB → "5.00MB".
        double size = downloadInfo.getSize();
        double result = size / 1024;
        String resultSize = formatBytes(result);
        holder.video_size.setText(resultSize + "");
        // Linear scan for the record with this download id; if none matches, image and names stay
        // empty for this row, not those of the download a reused row showed before.
        Glide.clear(holder.course_image);
        holder.course_name.setText("");
        holder.kpiont_name.setText("");
        for (int i = 0; i < ownDownloadInfoList.size(); i++) {
            if (ownDownloadInfoList.get(i).getDownloadId().equals(downloadInfo.getId())) {
                GlideUtil.loadImage(context, Address.IMAGE_NET + ownDownloadInfoList.get(i).getImageUrl(), holder.course_image);
                // The stored name joins course and point titles with &: the first part is the
                // course name, and the second is shown only when there are exactly two parts.
                String[] name = ownDownloadInfoList.get(i).getName().split("&");
                // Any type other than "AUDIO" gets the video suffix.
                if (ownDownloadInfoList.get(i).getType().equals("AUDIO")) {
                    holder.course_name.setText(name[0] + "(音频)");
                } else {
                    holder.course_name.setText(name[0] + "(视频)");
                }
                if (name.length == 2) {
                    holder.kpiont_name.setText(name[1]);
                }
                // Stops at the first match; later records with the same id are ignored.
                break;
            }
        }
        return convertView;
    }

    /**
     * Caches the six child views of one inflated row.
     */
    class ViewHolder {
        private ImageView course_image;
        private TextView course_name;
        private TextView kpiont_name;
        private TextView video_size;
        private TextView tv_play;
        private TextView tv_delete;
    }

    /**
     * 删除一个已下载的课时：下载任务和文件，以及本地记录
     */
    private void delete(DownloadInfo downloadInfo) {
        // Removes the task from the download manager, then bulk-deletes every stored record with
        // that download id in one query; update() then rebuilds both lists so the row disappears.
        DownloadManager.delete(downloadInfo.getId());
        GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().queryBuilder()
                .where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadInfo.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        update();
    }

    /**
     * 参数单位为KB
     */
    public String formatBytes(double dataSize) {
        // Thresholds compare against 1000 but divide by 1024: 1500 KB gives "1.46MB", 2,000,000 KB
        // gives "1.91GB", and exactly 1000 stays "1000.00KB". The default locale sets the decimal
        // separator.
        String sizeStr;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownLoadResultEvent(DownloadEvent event) {
        // Only completion events reload; other event types leave the list as it is.
        if (event.getType() == DownloadEvent.COMPLETED) {
            update();
        }
    }

    /**
     * Rereads storage and the download manager synchronously, then redraws every visible row.
     */
    public void update() {
        initDownloadFileInfos();
        notifyDataSetChanged();
    }

    /**
     * Pairs with the constructor's registration; without it the event bus keeps holding this
     * adapter and its context.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

}
