/*
 * Binds area entries into a list built from the item_area layout, where each row shows only the
 * area name; the adapter starts with no data.
 */
package com.talrivel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.AreaBean;
import com.talrivel.handa.R;

public class AreaAdapter extends BaseQuickAdapter<AreaBean.EntityBean, BaseViewHolder> {
    public AreaAdapter() {
        super(R.layout.item_area, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.EntityBean item) {
        helper.setText(R.id.tv_name, item.getAreaName());
    }
}
