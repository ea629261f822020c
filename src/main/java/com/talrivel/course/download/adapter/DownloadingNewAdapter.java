/*
 * Binds in-progress download beans to the downloading row layout through BaseQuickAdapter, which
 * calls convert for each visible row. Progress, sizes and titles are all read from the bean, and
 * there is no event subscription. Rows therefore change only when the adapter's data is replaced
 * or refreshed.
 */
package com.talrivel.course.download.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.course.DownLoadBean;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.List;
import java.util.Locale;

public class DownloadingNewAdapter extends BaseQuickAdapter<DownLoadBean, BaseViewHolder> {
    public DownloadingNewAdapter(@Nullable List<DownLoadBean> data) {
        super(R.layout.item_downloading, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadBean item) {
        // The image path is appended to the shared base address before loading.
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + item.getCourseImage(), (ImageView) helper.getView(R.id.course_image));
        // Progress is read as a fraction and truncated to a whole percent, e.g. 0.456 → 45 →
        // "45%"; the bar below gets the same 0–100 value.
        helper.setText(R.id.course_name, item.getCourseName())
                .setText(R.id.kpiont_name, item.getKpiontName())
                .setText(R.id.progress, (int) (item.getProgress() * 100.0) + "%")
                .setText(R.id.video_size, String.format("%s / %s",
                        formatBytes(((double) item.getDownloadSize() / 1024)),
                        formatBytes(((double) item.getTotalSize() / 1024))));
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        progressbar.setProgress((int) (item.getProgress() * 100.0));
    }

    /**
     * 参数单位为KB
     */
    private String formatBytes(double dataSize) {
        // Input is KB; Locale.CHINA fixes the decimal point. For example, 512,000 of 2,097,152
        // bytes shows "500.00KB / 2.00MB".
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
