/*
 * Binds point-record rows with a title, the creation time cut to minutes, and the signed score.
 */
package com.talrivel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.GoldRecordBean;
import com.talrivel.handa.R;

public class GoldAdapter extends BaseQuickAdapter<GoldRecordBean.EntityBean.UserIntegralRecordListBean, BaseViewHolder> {
    public GoldAdapter() {
        super(R.layout.item_gold,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldRecordBean.EntityBean.UserIntegralRecordListBean item) {
        // An empty or null template name falls back to the description.
        if (TextUtils.isEmpty(item.getTemplateName())) {
            helper.setText(R.id.tv_title, item.getDescription());
        } else {
            helper.setText(R.id.tv_title, item.getTemplateName());
        }
        String date = item.getCreateTime();
        // Cuts at the last colon, so HH:mm:ss becomes HH:mm; the time must contain a colon.
        date = date.substring(0,date.lastIndexOf(":"));
        helper.setText(R.id.tv_date,date);
        // Only positive scores get an explicit plus: 10 shows as +10, -5 shows as -5 from its own
        // sign, and 0 shows as 0.
        if(item.getScore() > 0) {
            helper.setText(R.id.tv_count, "+" + item.getScore());
        } else {
            helper.setText(R.id.tv_count, "" + item.getScore());
        }
    }
}
