/*
 * Plain holder for a comment row's avatar, name, rating, time and text views; nothing here assigns
 * them.
 */
package com.talrivel.adapter.viewholder;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class CommentViewHolder  {
    public ImageView userHead;
    public TextView userName;
    public RatingBar ratingBar;
    public TextView time;
    public TextView content;

}
