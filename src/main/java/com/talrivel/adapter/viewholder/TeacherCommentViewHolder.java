package com.talrivel.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.just.library.R;

/**
 * Ids come from three R classes: time from com.just.library, avatar and name from the app, content
 * from com.pelvador.uilibs. The fields are declared below but set here.
 */
public class TeacherCommentViewHolder extends RecyclerView.ViewHolder {
    public TeacherCommentViewHolder(View itemView) {
        super(itemView);
        time= itemView.findViewById(R.id.time);
        user_head_image= itemView.findViewById(com.talrivel.handa.R.id.user_head_image);
        user_name= itemView.findViewById(com.talrivel.handa.R.id.user_name);
        content= itemView.findViewById(com.pelvador.uilibs.R.id.content);
    }
    public TextView time;
    public ImageView user_head_image;
    public TextView user_name;
    public TextView content;
}
