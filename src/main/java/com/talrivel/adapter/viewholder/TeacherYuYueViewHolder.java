/*
 * Holds a slot row's single time text, found by com.just.library's time id; TeacherYuYueAdapter
 * sets both its text and its background.
 */
package com.talrivel.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.just.library.R;

public class TeacherYuYueViewHolder extends RecyclerView.ViewHolder {
    public TeacherYuYueViewHolder(View itemView) {
        super(itemView);
        time= itemView.findViewById(R.id.time);
    }
    public TextView time;
}
