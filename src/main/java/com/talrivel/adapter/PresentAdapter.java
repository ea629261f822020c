/*
 * Binds redeemable gift rows: a title and logo taken from either gift fields or course fields, the
 * point cost, and a click target on the exchange button.
 */
package com.talrivel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.GiftBean;
import com.talrivel.handa.R;
import com.talrivel.utils.ImageLoader;

public class PresentAdapter extends BaseQuickAdapter<GiftBean.EntityBean.UserIntegralGiftListBean, BaseViewHolder> {
    public PresentAdapter() {
        super(R.layout.item_present, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.EntityBean.UserIntegralGiftListBean item) {
        // Course id 0 means a gift item with its own name and logo; otherwise the course name and
        // logo are used.
        if (item.getCourseId() == 0) {
            helper.setText(R.id.tv_title, item.getName());
            ImageLoader.load(mContext, item.getLogo(), helper.<ImageView>getView(R.id.iv_logo));
        } else {
            helper.setText(R.id.tv_title, item.getCourseName());
            ImageLoader.load(mContext, item.getCourseLogo(), helper.<ImageView>getView(R.id.iv_logo));
        }
        helper.setText(R.id.tv_count, "" + item.getScore());
        // Registers the button as a child click, so the library's child-click listener receives
        // taps on it along with the row position.
        helper.addOnClickListener(R.id.btn_exchange);
    }
}
