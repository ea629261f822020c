/*
 * Adapts a topic list the caller passes in to a ListView, using the same item_community_topic row
 * as TopicRowAdapter and its static info helper, so topic rows look the same in ListViews and
 * RecyclerViews.
 */
package com.talrivel.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.community.CommunityReply;
import com.talrivel.handa.R;

import java.util.List;

/**
 * Topic rows of a ListView, the same rows as TopicRowAdapter.
 */
public class TopicListAdapter extends BaseAdapter<CommunityReply.Topic> {

    public TopicListAdapter(Context context, List<CommunityReply.Topic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new one is inflated only when none is given, and
        // all three fields are set again either way.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_community_topic, parent, false);
        }
        CommunityReply.Topic topic = getItem(position);
        ((TextView) convertView.findViewById(R.id.topic_title)).setText(topic.getTitle());
        ((TextView) convertView.findViewById(R.id.topic_content)).setText(topic.getContent());
        ((TextView) convertView.findViewById(R.id.topic_info)).setText(TopicRowAdapter.info(topic));
        return convertView;
    }
}
