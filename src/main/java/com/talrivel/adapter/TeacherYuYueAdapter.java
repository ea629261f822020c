/*
 * Shows a teacher's released time sections as slots, each row reading "HH:mm - HH:mm" from the
 * section start and stop times. The background picks one of three frames. A positive user id or a
 * nonzero release type gives the gray solid frame. Otherwise the row gets the red stroke frame
 * when it is at selectPosition, and the black stroke frame when it is not.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talrivel.adapter.viewholder.TeacherYuYueViewHolder;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

import java.util.List;

public class TeacherYuYueAdapter extends RecyclerView.Adapter<TeacherYuYueViewHolder> {
    private List<EntityPublic> list;
    private Context context;

    public TeacherYuYueAdapter(List<EntityPublic> list, Context context) {
        this.list = list;
        this.context = context;
    }


    /**
     * -1 means nothing is selected. setSelectPosition only stores the index and does not rebind
     * rows, so the highlight moves only when rows are bound again.
     */
    private int selectPosition = -1;

    /**
     * Any int is stored without a range check; a value matching no row leaves every open slot
     * unhighlighted.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    @Override
    public TeacherYuYueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherYuYueViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_yuyue, null));
    }

    @Override
    public void onBindViewHolder(TeacherYuYueViewHolder holder, int position) {
        String startTime = list.get(position).getSectionStartTime();
        String stopTime = list.get(position).getSectionStopTime();
        // Both times must hold a space-separated second part, e.g. "X 09:30:00" splits to
        // ["X","09:30:00"] and substring(0, 5) gives "09:30". With no space, the [1] index throws;
        // with a second part shorter than five characters, substring throws. Nothing here catches
        // either.
        String[] startParts = startTime.split(" ");
        String[] stopParts = stopTime.split(" ");
        String startHourMinute = startParts[1].substring(0, 5);
        String stopHourMinute = stopParts[1].substring(0, 5);

        holder.time.setText(startHourMinute + " - " + stopHourMinute);
        // The user id is checked first, so a row with a positive user id stays gray even when it
        // is the selected position.
        if (list.get(position).getUserId() > 0) {
            holder.time.setBackgroundResource(R.drawable.text_gray_bg_solid_frame);
        } else {
            // Only release type 0 can show the red selection frame; every other type is gray.
            if (list.get(position).getTeacherReleasetimeType() == 0) {
                if (selectPosition == position) {
                    holder.time.setBackgroundResource(R.drawable.text_red_bg_stroke_frame);
                } else {
                    holder.time.setBackgroundResource(R.drawable.text_blaack_bg_stroke_frame);
                }
            } else {
                holder.time.setBackgroundResource(R.drawable.text_gray_bg_solid_frame);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
