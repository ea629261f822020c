/*
 * Shows live-session cards from a list of EntityPublic: a rounded image from the shared base
 * address plus the mobile logo value, the name, and the live start time reformatted to minutes.
 * The constructor's list is held directly and sets the item count.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.adapter.viewholder.HomeLiveViewHolder;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveAdapter extends RecyclerView.Adapter<HomeLiveViewHolder> {
    private Context context;
    private List<EntityPublic> datas;

    public HomeLiveAdapter(Context context, List<EntityPublic> datas) {
        this.context = context;
        // Null becomes an empty list, so an adapter built before data arrives shows no rows.
        this.datas = datas == null ? new ArrayList() : datas;
    }

    @Override
    public HomeLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeLiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeLiveViewHolder holder, int position) {
        // The image URL is the shared base address followed by the item's mobile logo value,
        // loaded with rounded corners.
        GlideUtil.loadRoundedImage(context, Address.IMAGE_NET + datas.get(position).getMobileLogo(), holder.courseImage);
        holder.course_title.setText(datas.get(position).getName());

        String date = datas.get(position).getLiveBeginTime();
        // Uses the live start time, not a creation time, reformatted to yyyy-MM-dd HH:mm.
        holder.course_time.setText(DateTimeUtils.formatWithPattern(date,"yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Hands out the same list instance the adapter reads from, so edits need an adapter notify
     * before they appear.
     */
    public List<EntityPublic> getDatas() {
        return datas;
    }
}
