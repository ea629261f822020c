/*
 * Lists the user's EntityCourse live sessions in one of three layouts picked by a status value.
 * Each row shows the start time, name, chapter, live name, cover image and teacher. Status is read
 * only when a new row is inflated, so it should be set before the list draws. The first row shows
 * view_one and every later row shows view_two.
 */
package com.talrivel.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityCourse;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.List;

public class MyLiveListAdapter extends BaseAdapter<EntityCourse> {

    private int status;

    /**
     * Set this before rows exist; rows already inflated keep the layout of the status that was in
     * force at the time.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public MyLiveListAdapter(Context context, List<EntityCourse> mList) {
        super(context, mList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MyLiveListAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new MyLiveListAdapter.ViewHolder();
            // Any status other than 1, 2 or 3 leaves convertView null, and the lookups below
            // throw.
            switch (status) {
                case 1:
                    convertView = getLayoutInflater().inflate(R.layout.item_my_live_preview, null);
                    break;
                case 2:
                    convertView = getLayoutInflater().inflate(R.layout.item_my_is_live, null);
                    break;
                case 3:
                    convertView = getLayoutInflater().inflate(R.layout.item_my_to_review, null);
                    break;
            }
            // Each of the three layouts must supply all eight ids, because every holder field is
            // used without a null check.
            holder.time = convertView.findViewById(R.id.time);
            holder.name = convertView.findViewById(R.id.name);
            holder.chapter = convertView.findViewById(R.id.chapter);
            holder.content = convertView.findViewById(R.id.content);
            holder.cours_image = convertView.findViewById(R.id.cours_image);
            holder.teacher = convertView.findViewById(R.id.teacher);
            holder.view_one = convertView.findViewById(R.id.view_one);
            holder.view_two = convertView.findViewById(R.id.view_two);
            convertView.setTag(holder);
        } else {
            holder = (MyLiveListAdapter.ViewHolder) convertView.getTag();
        }
        EntityCourse entityCourse = getList().get(position);
        // Both views are set on every call, because a recycled row may have been drawn at another
        // position.
        if (position == 0) {
            holder.view_one.setVisibility(View.VISIBLE);
            holder.view_two.setVisibility(View.GONE);
        } else {
            holder.view_one.setVisibility(View.GONE);
            holder.view_two.setVisibility(View.VISIBLE);
        }
        holder.time.setText(entityCourse.getStartTime());
        holder.name.setText(entityCourse.getName());
        holder.chapter.setText(entityCourse.getOneLiveName());
        holder.content.setText(entityCourse.getLiveName());
        // The cover address is Address.IMAGE_NET followed by the course's mobile logo path.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + entityCourse.getMobileLogo(), holder.cours_image);
        holder.teacher.setText(entityCourse.getTeacherName());
        return convertView;
    }

    /**
     * Holds the row's looked-up views, stored in the view tag so they can be reused.
     */
    class ViewHolder {

        public TextView time;
        public TextView name;
        public TextView chapter;
        public TextView content;
        public ImageView cours_image;
        public TextView teacher;
        public View view_one;
        public View view_two;

    }
}
