/*
 * Binds each topic to an item_community_topic row: title, content and an info line built by the
 * static info helper, which TopicListAdapter also calls.
 */
package com.talrivel.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.community.CommunityReply;
import com.talrivel.handa.R;

/**
 * Topic rows of a RecyclerView: title, content, then group, author, time and views.
 */
public class TopicRowAdapter extends BaseQuickAdapter<CommunityReply.Topic, BaseViewHolder> {

    public TopicRowAdapter() {
        super(R.layout.item_community_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityReply.Topic item) {
        helper.setText(R.id.topic_title, item.getTitle())
                .setText(R.id.topic_content, item.getContent())
                .setText(R.id.topic_info, info(item));
    }

    /**
     * Joins group name, author, creation time and view count with " · " and adds "浏览" after the
     * count; group "G", user "U", time "T" and 30 views give "G · U · T · 30浏览".
     */
    public static String info(CommunityReply.Topic topic) {
        return topic.getGroupName() + " · " + topic.getUserName() + " · " + topic.getCreateTime() + " · " + topic.getBrowseNum() + "浏览";
    }
}
