/*
 * Lists EntityPublic courses in one of three row layouts chosen by a status value. Each row shows
 * a cover image, name, price, learner count, lesson progress and a date range. The owner sets the
 * status through setStatus, and getView reads it only when inflating a new row, so recycled rows
 * keep the layout they were built with. Rows reuse a ViewHolder stored in the view's tag.
 */
package com.talrivel.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.List;

public class LiveListAdapter extends BaseAdapter<EntityPublic> {

    private int status;

    /**
     * Call this before any rows are created; changing it later does not re-inflate rows that get
     * recycled.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public LiveListAdapter(Context context, List<EntityPublic> mList) {
        super(context, mList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LiveListAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new LiveListAdapter.ViewHolder();
            // Status must be 1, 2 or 3; any other value leaves convertView null, and the lookups
            // below throw.
            switch (status) {
                case 1:
                    convertView = getLayoutInflater().inflate(R.layout.item_live_preview, null);
                    break;
                case 2:
                    convertView = getLayoutInflater().inflate(R.layout.item_liveing, null);
                    break;
                case 3:
                    convertView = getLayoutInflater().inflate(R.layout.item_live_toreview, null);
                    break;
            }
            // All three layouts need these six ids, since every field is written below without a
            // null check.
            holder.live_image = convertView.findViewById(R.id.live_image);
            holder.time = convertView.findViewById(R.id.time);
            holder.live_chapter = convertView.findViewById(R.id.live_chapter);
            holder.title = convertView.findViewById(R.id.title);
            holder.price = convertView.findViewById(R.id.price);
            holder.people_number = convertView.findViewById(R.id.people_number);
            convertView.setTag(holder);
        } else {
            holder = (LiveListAdapter.ViewHolder) convertView.getTag();
        }
        // Address.IMAGE_NET is prefixed to the entity's image path to form the load address.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + getList().get(position).getCourseImg(), holder.live_image);
        holder.title.setText(getList().get(position).getName());
        float currentPrice = getList().get(position).getPrice();
        // An exact zero shows the free label. Any other price is shown as float text after a ¥
        // sign, so 9.9f gives ¥9.9 and 10f gives ¥10.0.
        if (currentPrice == 0) {
            holder.price.setText("免费");
            holder.price.setTextColor(getContext().getResources().getColor(R.color.color_82));
        } else {
            holder.price.setText("¥" + currentPrice);
            holder.price.setTextColor(getContext().getResources().getColor(R.color.color_4b));
        }
        holder.people_number.setText(getList().get(position).getStudyNum() + "人在学");
        // Shows finished over total lessons; for example, 3 finished of 12 gives 3/12节.
        holder.live_chapter.setText(getList().get(position).getEndCount() + "/" + getList().get(position).getTotalCount() + "节");
        String liveBeginTime = getList().get(position).getStartTime();
        String liveEndTime = getList().get(position).getEndTime();
        // Only the text before the first space of each time is kept, so 'A 08:00' and 'B 21:00'
        // become A至B. A null time throws here.
        String[] split = liveBeginTime.split(" ");
        String[] split2 = liveEndTime.split(" ");
        liveBeginTime = split[0];
        liveEndTime = split2[0];
        holder.time.setText(liveBeginTime + "至" + liveEndTime);

        return convertView;
    }

    class ViewHolder {
        private ImageView live_image;
        private TextView time;
        private TextView live_chapter;
        private TextView title;
        private TextView price;
        private TextView people_number;

    }
}
