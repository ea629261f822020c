/*
 * Fills the comment rows of a live course from EntityPublic items, reusing row views through a
 * ViewHolder stored as each row's tag.
 */
package com.talrivel.live.adapter;

import android.text.TextUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.ValidateUtil;

import java.util.List;

/**
 * Comment rows of a live course: user head, name, time, stars and content.
 */
public class LiveDiscussionAdapter extends BaseAdapter<EntityPublic> {

    public LiveDiscussionAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for a new row; the holder kept as the tag lets recycled rows skip
            // findViewById.
            convertView = getLayoutInflater().inflate(R.layout.item_live_discussion, null);
            holder = new ViewHolder();
            holder.userHeadImage = convertView.findViewById(R.id.user_head_image);
            holder.userName = convertView.findViewById(R.id.user_name);
            holder.time = convertView.findViewById(R.id.time);
            holder.content = convertView.findViewById(R.id.content);
            holder.star = convertView.findViewById(R.id.comment_star);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityPublic entity = getList().get(position);
        // Reset first, so a recycled row does not keep the previous commenter's name or picture
        // when this item has no user data.
        holder.userName.setText("");
        holder.userHeadImage.setImageDrawable(null);
        if (entity.getUserExpandDto() != null) {
            String nickname = entity.getUserExpandDto().getNickname();
            // The nickname is preferred and the mobile number is the fallback; both pass through
            // hideStar.
            if (!TextUtils.isEmpty(nickname)) {
                holder.userName.setText(ValidateUtil.hideStar(nickname));
            } else {
                holder.userName.setText(ValidateUtil.hideStar(entity.getUserExpandDto().getMobile()));
            }
            GlideUtil.loadCircleHeadImage(getContext(), entity.getUserExpandDto().getAvatar(), holder.userHeadImage);
        }
        holder.time.setText(entity.getAddTime());
        holder.content.setText(entity.getContent());
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            // Five symbols, filled up to the rating: star 3 gives ★★★☆☆. Any value of 0 or less
            // gives all hollow, and any value above 5 gives all filled.
            stars.append(i <= entity.getStar() ? "★" : "☆");
        }
        holder.star.setText(stars);
        return convertView;
    }

    class ViewHolder {
        ImageView userHeadImage;
        TextView userName;
        TextView time;
        TextView content;
        TextView star;
    }
}
