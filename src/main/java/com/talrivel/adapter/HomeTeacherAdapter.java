/*
 * RecyclerView adapter for teacher cards from a list of EntityPublic, showing a rounded photo from
 * the base image address plus the logo value, and the teacher's name. The view holder's
 * course_title field carries the name. The list passed in is kept, and its size is the item count.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talrivel.adapter.viewholder.HomeTeacherViewHolder;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTeacherAdapter extends RecyclerView.Adapter<HomeTeacherViewHolder> {
    private Context context;
    private List<EntityPublic> datas;

    public HomeTeacherAdapter(Context context, List<EntityPublic> datas) {
        this.context = context;
        // A null list becomes empty, so the count is 0.
        this.datas = datas == null ? new ArrayList() : datas;
    }

    @Override
    public HomeTeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeTeacherViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeTeacherViewHolder holder, int position) {
        GlideUtil.loadRoundedImage(context, Address.IMAGE_NET + datas.get(position).getLogo(), holder.courseImage);
        // Only the image and the name are bound; no time is set for teachers.
        holder.course_title.setText(datas.get(position).getTeacherName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the backing list itself; callers that change it must notify the adapter.
     */
    public List<EntityPublic> getDatas() {
        return datas;
    }
}
