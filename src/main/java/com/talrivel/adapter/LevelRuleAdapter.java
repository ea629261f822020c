/*
 * Binds level-rule rows with a name and a score, and shows a divider under every row but the last.
 */
package com.talrivel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.LevelListBean;
import com.talrivel.handa.R;

public class LevelRuleAdapter extends BaseQuickAdapter<LevelListBean.EntityBean.UserIntegralTemplateListBean, BaseViewHolder> {
    public LevelRuleAdapter() {
        super(R.layout.item_level_rule, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelListBean.EntityBean.UserIntegralTemplateListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_count, "" + item.getScore());
        // setGone shows the view when the flag is true: with 3 rows, positions 0 and 1 keep the
        // line, and position 2 (count - 1) hides it.
        helper.setGone(R.id.tv_line,helper.getAdapterPosition() != getItemCount()-1);
    }
}
