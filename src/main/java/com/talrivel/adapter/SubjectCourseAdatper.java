/*
 * Binds subject course rows on the shared course list layout: image, a time range, name, view and
 * lesson counts, and a price label.
 */
package com.talrivel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.SubjectCourseBean;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

public class SubjectCourseAdatper extends BaseQuickAdapter<SubjectCourseBean.EntityBean, BaseViewHolder> {
    public SubjectCourseAdatper() {
        super(R.layout.item_course_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectCourseBean.EntityBean item) {
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + item.getMobileLogo(), helper.<ImageView>getView(R.id.courseImage));
        // The range takes only the start time's text before the first space, then a tilde, then
        // the full end time, so a start of yyyy-MM-dd HH:mm gives yyyy-MM-dd~ followed by the end.
        helper.setText(R.id.tv_time, item.getLiveBeginTime().split(" ")[0] + "~" + item.getLiveEndTime())
                .setText(R.id.courseName, item.getName())
                .setText(R.id.coursePlayNum, item.getPageViewcount() + "人浏览\t\t" + item.getCount() + "节课");
        double price = item.getCurrentprice();
        // The price is a double: zero or below reads free, and otherwise 30.0 shows as ¥30.0.
        if (price <= 0) {
            helper.setText(R.id.coursePrice, "免费");
        } else {
            helper.setText(R.id.coursePrice, "\u00A5" + price);
        }
        // The layout's free marker is hidden on every row; the price label carries that
        // information instead.
        helper.setGone(R.id.courseFree, false);
    }
}
