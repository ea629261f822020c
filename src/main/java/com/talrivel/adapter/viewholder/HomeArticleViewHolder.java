/*
 * Caches an article row's image, title and time views. The ids are read from com.just.library.R
 * rather than the app's R, so the inflated layout must use those library ids or the fields stay
 * null.
 */
package com.talrivel.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.just.library.R;

public class HomeArticleViewHolder extends RecyclerView.ViewHolder {
    public ImageView courseImage;
    public TextView course_title;
    public TextView course_time;
    public HomeArticleViewHolder(View itemView) {
        super(itemView);
        courseImage= itemView.findViewById(R.id.image);
        course_title= itemView.findViewById(R.id.title);
        course_time= itemView.findViewById(R.id.time);
    }
}
