/*
 * BaseQuickAdapter that binds institution rows on the home layout: a rounded logo from the base
 * image address, the institution name, and a course count label. It starts with no data, and items
 * arrive through the library's data methods.
 */
package com.talrivel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

public class HomeSchoolAdapter extends BaseQuickAdapter<EntityPublic, BaseViewHolder> {
    public HomeSchoolAdapter() {
        super(R.layout.item_home_school, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityPublic item) {
        GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + item.getMechanismLogo(), helper.<ImageView>getView(R.id.iv_logo));
        helper.setText(R.id.tv_title, item.getMechanismName());
        // The count is followed by a fixed courses suffix, so 12 shows as 12 plus that suffix.
        helper.setText(R.id.tv_count, item.getCourseCount() + "门课");
    }
}
