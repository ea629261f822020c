/*
 * Binds exchange-record rows in a BaseQuickAdapter list, choosing gift or course fields for each
 * item by whether its course id is zero. Each row also gets the score total, the exchange time cut
 * to minutes, and a delivery label whose selected state follows the delivery status.
 */
package com.talrivel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.GiftBean;
import com.talrivel.handa.R;
import com.talrivel.utils.ImageLoader;

public class ExchangeRecordAdapter extends BaseQuickAdapter<GiftBean.EntityBean.UserIntegralGiftListBean, BaseViewHolder> {
    public ExchangeRecordAdapter() {
        super(R.layout.item_exchange_record,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.EntityBean.UserIntegralGiftListBean item) {
        // A course id of zero marks a gift, which shows its own name, logo and courier details and
        // keeps the status label visible; any other id shows the course fields and hides the
        // status label.
        if (item.getCourseId() == 0) {
            if(TextUtils.isEmpty(item.getCourierName())) {
                helper.setText(R.id.tv_order_number, "暂无订单号");
            }else{
                // Courier name and number are joined with no separator between them.
                helper.setText(R.id.tv_order_number, item.getCourierName()+item.getCourierNumber());
            }
            helper.setText(R.id.tv_title,item.getName());
            ImageLoader.load(mContext,item.getLogo(),helper.<ImageView>getView(R.id.iv_logo));
            helper.setGone(R.id.tv_status,true);
        } else {
            helper.setText(R.id.tv_order_number, "暂无订单号");
            helper.setText(R.id.tv_title, item.getCourseName());
            ImageLoader.load(mContext,item.getCourseLogo(),helper.<ImageView>getView(R.id.iv_logo));
            helper.setGone(R.id.tv_status,false);
        }
        helper.setText(R.id.tv_count,"合计："+item.getScore());

        String date = item.getExchangeGiftTime();
        // Drops everything from the last colon on, so a time in yyyy-MM-dd HH:mm:ss form shows as
        // yyyy-MM-dd HH:mm; the text must contain a colon.
        date = date.substring(0,date.lastIndexOf(":"));
        helper.setText(R.id.tv_date, date);
        // Status 1 gives the shipped label and the selected state; every other value gives the
        // pending label. The text is set even on course rows, where the label is gone.
        if (item.getDeliveryStatus() == 1){
            helper.setText(R.id.tv_status,"已发货");
            helper.getView(R.id.tv_status).setSelected(true);
        }else{
            helper.setText(R.id.tv_status,"待发货");
            helper.getView(R.id.tv_status).setSelected(false);
        }
    }
}
