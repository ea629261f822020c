/*
 * Looks up an appointment row's eight views once, when the holder is built, so an adapter can fill
 * them on each bind without searching the view tree again. Every id comes from the app's R class.
 * An id missing from the inflated layout leaves its field null.
 */
package com.talrivel.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.handa.R;

public class AppointmentViewHolder extends RecyclerView.ViewHolder {
    public ImageView appintment_image;
    public TextView appintment_name;
    public TextView appintment_time;
    public TextView appintment_state;
    public TextView appintment_remarks;
    public TextView cancel_content;
    /**
     * btnYes and btnNo are typed as TextView, so the views with these ids must be TextViews or the
     * assignment throws a ClassCastException.
     */
    public TextView btnYes;
    public TextView btnNo;
    public AppointmentViewHolder(View itemView) {
        super(itemView);
        appintment_image= itemView.findViewById(R.id.appintment_image);
        appintment_name= itemView.findViewById(R.id.appintment_name);
        appintment_time= itemView.findViewById(R.id.appintment_time);
        appintment_state= itemView.findViewById(R.id.appintment_state);
        appintment_remarks= itemView.findViewById(R.id.appintment_remarks);
        cancel_content= itemView.findViewById(R.id.cancel_content);
        btnYes= itemView.findViewById(R.id.btnYes);
        btnNo= itemView.findViewById(R.id.btnNo);
    }
}
