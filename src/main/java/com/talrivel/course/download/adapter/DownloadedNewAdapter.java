/*
 * Binds download beans to the finished-download row layout through BaseQuickAdapter, which calls
 * convert for each visible row; the image and every text come straight from the bean, with no
 * database lookup.
 */
package com.talrivel.course.download.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.course.DownLoadBean;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.List;
import java.util.Locale;

public class DownloadedNewAdapter extends BaseQuickAdapter<DownLoadBean, BaseViewHolder> {
    public DownloadedNewAdapter(@Nullable List<DownLoadBean> data) {
        super(R.layout.item_downloaded, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadBean item) {
        // The image path is appended to the shared base address before loading.
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + item.getCourseImage(), (ImageView) helper.getView(R.id.course_image));
        // The total size is divided by 1024 into KB. The play button is registered as a child
        // click, so it reaches the adapter's item child click listener instead of being handled
        // here.
        helper.setText(R.id.course_name, item.getCourseName())
                .setText(R.id.kpiont_name, item.getKpiontName())
                .setText(R.id.video_size, formatBytes((double) item.getTotalSize() / 1024))
                .addOnClickListener(R.id.tv_play)
        ;
    }

    /**
     * 参数单位为KB
     */
    private String formatBytes(double dataSize) {
        // Compares against 1000 but divides by 1024; Locale.CHINA fixes the decimal point, e.g.
        // 2048 KB → "2.00MB" on any device.
        String sizeStr;
        if (dataSize > 1000 * 1000) {
            dataSize = dataSize / 1024 / 1024;
            sizeStr = String.format(Locale.CHINA, "%.2fGB", dataSize);
        } else if (dataSize > 1000) {
            dataSize = dataSize / 1024;
            sizeStr = String.format(Locale.CHINA, "%.2fMB", dataSize);
        } else {
            sizeStr = String.format(Locale.CHINA, "%.2fKB", dataSize);
        }

        return sizeStr;
    }
}
