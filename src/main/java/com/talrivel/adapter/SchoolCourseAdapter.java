/*
 * Binds course rows for a school: image, name, view and lesson counts, and a price label that
 * either reads free or shows a currency sign.
 */
package com.talrivel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.EntityCourse;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

public class SchoolCourseAdapter extends BaseQuickAdapter<EntityCourse, BaseViewHolder> {
    public SchoolCourseAdapter() {
        super(R.layout.item_course_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityCourse item) {
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + item.getMobileLogo(), helper.<ImageView>getView(R.id.courseImage));
        helper.setText(R.id.courseName, item.getName());
        // Tabs separate the view count and the lesson count within one text.
        helper.setText(R.id.coursePlayNum, item.getPageViewcount() + "人浏览\t\t" + item.getKpointNum() + "节课");
        int isPay = item.getIsPay();
        // The price arrives as a string and must parse as a number, or parseFloat throws.
        float price = Float.parseFloat(item.getCurrentprice());
        // A course is free when it is not paid (isPay 0) or its price is zero or below; otherwise
        // the float is printed, so 12 becomes ¥12.0 and 12.5 becomes ¥12.5.
        if(isPay == 0 || price <= 0) {
            helper.setText(R.id.coursePrice, "免费");
        }else{
            helper.setText(R.id.coursePrice, "\u00A5" + price);
        }
    }
}
