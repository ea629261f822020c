package com.talrivel.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

/**
 * Offers the share targets (WeChat friends, moments, QQ, Weibo). The app carries no share SDK, so
 * picking a target only says that sharing is not available. The share* methods take what would be
 * shared and keep nothing.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_share);
        View.OnClickListener unavailable = v -> Toast.makeText(getContext(), "分享功能暂不可用",
                Toast.LENGTH_SHORT).show();
        findViewById(R.id.share_wechat).setOnClickListener(unavailable);
        findViewById(R.id.share_moments).setOnClickListener(unavailable);
        findViewById(R.id.share_qq).setOnClickListener(unavailable);
        findViewById(R.id.share_weibo).setOnClickListener(unavailable);
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    /** Shares an image file (isImage true) by its path. */
    public void shareInfo(boolean isImage, String imagePath) {
        // No share SDK: nothing is sent, so the content is not kept.
    }

    /** Shares a teacher. */
    public void shareInfo(EntityPublic teacher) {
        // No share SDK: nothing is sent, so the content is not kept.
    }

    /** Shares a school. */
    public void shareSchool(EntityPublic school) {
        // No share SDK: nothing is sent, so the content is not kept.
    }

    /** Shares a course. */
    public void shareInfo(EntityCourse course, boolean first, boolean second, boolean third) {
        // No share SDK: nothing is sent, so the content is not kept.
    }

    /** Shares a live course. */
    public void shareInfo(EntityLive live) {
        // No share SDK: nothing is sent, so the content is not kept.
    }
}
