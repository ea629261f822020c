/*
 * Plain RecyclerView adapter that shows article cards from a list of EntityCourse: a network image
 * built from the shared base address plus the picture value, the title, and the creation time
 * reformatted to minutes. The list given to the constructor is kept and exposed as is, and its
 * size is the item count.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.adapter.viewholder.HomeArticleViewHolder;
import com.talrivel.entity.EntityCourse;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleAdapter extends RecyclerView.Adapter<HomeArticleViewHolder> {
    private Context context;
    private List<EntityCourse> datas;

    public HomeArticleAdapter(Context context, List<EntityCourse> datas) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        this.datas = datas == null ? new ArrayList() : datas;
    }

    @Override
    public HomeArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView adds the view itself.
        return new HomeArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_article, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeArticleViewHolder holder, int position) {
        GlideUtil.loadImage(context, Address.IMAGE_NET + datas.get(position).getPicture(), holder.courseImage);
        holder.course_title.setText(datas.get(position).getTitle());

        String date = datas.get(position).getCreateTime();
        // Reformats the server time string to yyyy-MM-dd HH:mm.
        holder.course_time.setText(DateTimeUtils.formatWithPattern(date,"yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the live backing list; changes made through it show only after the adapter is
     * notified.
     */
    public List<EntityCourse> getDatas() {
        return datas;
    }
}
