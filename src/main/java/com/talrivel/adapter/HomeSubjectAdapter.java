/*
 * Binds subject cards for the home list: subject name and sub name, a starting price wrapped in
 * currency symbol and unit, and a rounded image from the base image address.
 */
package com.talrivel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.SubjectBean;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

public class HomeSubjectAdapter extends BaseQuickAdapter<SubjectBean.EntityBean, BaseViewHolder> {
    public HomeSubjectAdapter() {
        // Uses the layout-only constructor, so the list starts empty.
        super(R.layout.item_subject_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.EntityBean item) {
        // setText returns the holder, so the three texts chain; the price is shown as given, so 99
        // becomes ￥99元.
        helper.setText(R.id.tv_subject, item.getSubjectName())
                .setText(R.id.tv_subject_name, item.getSubName())
                .setText(R.id.tv_price, "￥" + item.getStartPrice() + "元");
        GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + item.getImage(), helper.<ImageView>getView(R.id.iv_image));
    }
}
