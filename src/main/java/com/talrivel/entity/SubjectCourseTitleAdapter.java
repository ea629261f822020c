/*
 * Binds subject course title entries to item_subject_course rows, showing each name and the item's
 * selected state.
 */
package com.talrivel.entity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.handa.R;

public class SubjectCourseTitleAdapter extends BaseQuickAdapter<SubjectCourseTitleBean.EntityBean,BaseViewHolder> {
    public SubjectCourseTitleAdapter() {
        super(R.layout.item_subject_course);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubjectCourseTitleBean.EntityBean item) {
        // The title text is set first, and the same view is then marked selected or unselected
        // from the item. Setting false on unselected items clears the state that recycled rows
        // carry over.
        helper.setText(R.id.tv_course_title,item.getName()).getView(R.id.tv_course_title).setSelected(item.isSelect());
    }
}
