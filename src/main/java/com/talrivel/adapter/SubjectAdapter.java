/*
 * Binds subject tabs, showing the name and copying the item's select flag onto the view's selected
 * state.
 */
package com.talrivel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.SubjectBean;
import com.talrivel.handa.R;

public class SubjectAdapter extends BaseQuickAdapter<SubjectBean.EntityBean, BaseViewHolder> {
    public SubjectAdapter() {
        super(R.layout.item_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.EntityBean item) {
        helper.setText(R.id.tv_subject, item.getSubjectName());
        // Set on every bind, so a recycled view never keeps another item's selection.
        helper.getView(R.id.tv_subject).setSelected(item.isSelect());
    }
}
