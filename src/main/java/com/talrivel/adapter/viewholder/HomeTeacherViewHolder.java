/*
 * Caches a teacher row's image and title views through com.just.library ids. These are the same
 * image and title ids the article holder uses, so layouts sharing them suit either holder.
 */
package com.talrivel.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.just.library.R;

public class HomeTeacherViewHolder extends RecyclerView.ViewHolder {
    public ImageView courseImage;
    public TextView course_title;
    public HomeTeacherViewHolder(View itemView) {
        super(itemView);
        courseImage= itemView.findViewById(R.id.image);
        course_title= itemView.findViewById(R.id.title);
    }
}
