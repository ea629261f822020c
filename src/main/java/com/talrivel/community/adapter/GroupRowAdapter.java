/*
 * Binds each group to an item_community_group row: the name as text and the avatar loaded from
 * IMAGE_NET followed by the group's avatar path. Click handling is set by the screens that use it.
 */
package com.talrivel.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.community.CommunityReply;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

/**
 * Groups side by side: avatar and name.
 */
public class GroupRowAdapter extends BaseQuickAdapter<CommunityReply.Group, BaseViewHolder> {

    public GroupRowAdapter() {
        super(R.layout.item_community_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityReply.Group item) {
        helper.setText(R.id.group_name, item.getName());
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + item.getAvatar(), helper.getView(R.id.group_avatar));
    }
}
