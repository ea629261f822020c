/*
 * Caches a live-course row's image, title and time views, looked up by the app's own ids. The
 * article and teacher holders use library ids instead. The fields are public so the binding
 * adapter writes to them directly.
 */
package com.talrivel.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.handa.R;

public class HomeLiveViewHolder extends RecyclerView.ViewHolder {
    public ImageView courseImage;
    public TextView course_title;
    public TextView course_time;
    public HomeLiveViewHolder(View itemView) {
        super(itemView);
        courseImage= itemView.findViewById(R.id.courseImage);
        course_title= itemView.findViewById(R.id.course_title);
        course_time= itemView.findViewById(R.id.course_time);
    }

}
