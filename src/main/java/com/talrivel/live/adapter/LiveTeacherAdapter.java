/*
 * Fills the teacher rows of a live course from EntityLive items, reusing row views through a
 * ViewHolder stored as each row's tag.
 */
package com.talrivel.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityLive;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.List;

/**
 * Teacher rows of a live course: head picture and name.
 */
public class LiveTeacherAdapter extends BaseAdapter<EntityLive> {

    public LiveTeacherAdapter(Context context, List<EntityLive> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for a new row; recycled rows reuse the holder from the tag.
            convertView = getLayoutInflater().inflate(R.layout.item_live_teacher, null);
            holder = new ViewHolder();
            holder.teacherImage = convertView.findViewById(R.id.teacher_image);
            holder.teacherName = convertView.findViewById(R.id.teacher_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityLive teacher = getList().get(position);
        holder.teacherName.setText(teacher.getName());
        // The logo is prefixed with Address.IMAGE_NET before loading, whereas the comment adapter
        // loads avatars as given.
        GlideUtil.loadCircleHeadImage(getContext(), Address.IMAGE_NET + teacher.getLogo(), holder.teacherImage);
        return convertView;
    }

    class ViewHolder {
        ImageView teacherImage;
        TextView teacherName;
    }
}
