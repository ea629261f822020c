/*
 * Binds each member to an item_community_member row: the user name, the join time followed by "
 * 加入", and a round avatar.
 */
package com.talrivel.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.community.CommunityReply;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

/**
 * Member rows: avatar, name and when they joined.
 */
public class MemberRowAdapter extends BaseQuickAdapter<CommunityReply.Member, BaseViewHolder> {

    public MemberRowAdapter() {
        super(R.layout.item_community_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityReply.Member item) {
        helper.setText(R.id.member_name, item.getUserName())
                .setText(R.id.member_time, item.getJoinTime() + " 加入");
        // Uses the circular head-image loader, with the avatar path appended to IMAGE_NET.
        GlideUtil.loadCircleHeadImage(mContext, Address.IMAGE_NET + item.getAvatar(), helper.getView(R.id.member_avatar));
    }
}
