/*
 * Feeds a list of EntityLive rows, drawing each row from item_live_directory and styling it by the
 * entry's play status. Status 3 gets a duration and a replay button, status 1 gets its start time
 * with a live marker and an enter button, and status 2 gets a start-to-end time range and a
 * not-started label. Rows are recycled through a ViewHolder kept in the view's tag. The list is
 * held by reference, so changes to it appear once the adapter is notified.
 */
package com.talrivel.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.entity.EntityLive;
import com.talrivel.handa.R;

import java.util.List;

public class LiveDirectoryAdapter extends BaseAdapter {

    private Context context;
    private List<EntityLive> list;

    public LiveDirectoryAdapter(Context context, List<EntityLive> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because it is read directly on every call.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up once per new row; recycled rows reuse the holder stored
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the list's layout params are not applied at inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_directory, null);
            holder.image_bg = convertView.findViewById(R.id.image_bg);
            holder.see_text = convertView.findViewById(R.id.see_text);
            holder.name = convertView.findViewById(R.id.name);
            holder.time = convertView.findViewById(R.id.time);
            holder.get_into = convertView.findViewById(R.id.get_into);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A status other than 1, 2 or 3 matches no branch, so the row keeps whatever it showed
        // when inflated or last drawn.
        if (list.get(position).getLivePlayStatu() == 3) {
            holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.look_back));
            holder.see_text.setVisibility(View.GONE);
            holder.see_text.setText("[回看]");
            holder.name.setText(list.get(position).getTowLiveName());
            holder.name.setTextColor(context.getResources().getColor(R.color.color_66));
            // Under 60 minutes, only minutes are shown; otherwise hours plus leftover minutes. For
            // example, 45 gives 45分钟, 135 gives 2小时15分钟 and 60 gives 1小时0分钟.
            int minute = list.get(position).getMinute();
            if (minute < 60) {
                holder.time.setText(minute + "分钟");
            } else {
                holder.time.setText(minute / 60 + "小时" + minute % 60 + "分钟");
            }
            holder.time.setTextColor(context.getResources().getColor(R.color.color_66));
            holder.get_into.setText("回放");
            holder.get_into.setTextColor(context.getResources().getColor(R.color.white));
            holder.get_into.setBackgroundColor(context.getResources().getColor(R.color.color_CF806B));
        } else if (list.get(position).getLivePlayStatu() == 1) {
            holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.being_broadcast_live));
            holder.see_text.setVisibility(View.GONE);
            holder.name.setText(list.get(position).getTowLiveName());
            holder.name.setTextColor(context.getResources().getColor(R.color.color_E7530B));
            holder.time.setText(list.get(position).getTowLiveBeginTime() + "  " + "直播中");
            holder.time.setTextColor(context.getResources().getColor(R.color.color_E7530B));
            // Only this branch forces the button visible; the other two branches leave its
            // visibility as it was.
            holder.get_into.setVisibility(View.VISIBLE);
            holder.get_into.setText("进直播");
            holder.get_into.setTextColor(context.getResources().getColor(R.color.white));
            holder.get_into.setBackgroundColor(context.getResources().getColor(R.color.color_5C9A46));
        } else if (list.get(position).getLivePlayStatu() == 2) {
            holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.no_live_state));
            holder.see_text.setVisibility(View.GONE);
            holder.see_text.setText("[直播]");
            holder.name.setText(list.get(position).getTowLiveName());
            holder.name.setTextColor(context.getResources().getColor(R.color.color_66));
            String twoLiveBeginTime = list.get(position).getTowLiveBeginTime();
            String twoLiveEndTime = list.get(position).getTowLiveEndTime();
            // Keeps the token after the first space of the end value. An end of the form '<day>
            // 10:30' contributes 10:30, so the row reads '<begin>--10:30'. An end with no space
            // throws ArrayIndexOutOfBoundsException, and a null end throws a NullPointerException.
            String endTime = twoLiveEndTime.split(" ")[1];
            String time = twoLiveBeginTime + "--" + endTime;
            holder.time.setText(time);
            holder.time.setTextColor(context.getResources().getColor(R.color.color_66));
            holder.get_into.setText("未开始");
            holder.get_into.setTextColor(context.getResources().getColor(R.color.color_66));
            holder.get_into.setBackgroundColor(context.getResources().getColor(R.color.transparency));
        }
        return convertView;
    }

    /**
     * Caches the row's five views so that recycled rows skip the lookups.
     */
    class ViewHolder {
        ImageView image_bg;
        TextView see_text, name, time, get_into;
    }

}
