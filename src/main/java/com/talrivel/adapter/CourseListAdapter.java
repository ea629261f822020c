/*
 * Binds each EntityCourse to an item_course_list row, keeping the row's views in a
 * CourseViewHolder stored as the row's tag.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talrivel.adapter.viewholder.CourseViewHolder;
import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityCourse;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

import java.util.List;

/**
 * Course rows for a ListView or GridView: logo, name, views and lessons, price. A tap on a row is
 * passed to the list's OnItemClickListener.
 */
public class CourseListAdapter extends BaseAdapter<EntityCourse> {

    public CourseListAdapter(Context context, List<EntityCourse> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        CourseViewHolder holder;
        // A new row is inflated and its five views looked up once; a recycled row gets them back
        // from its tag, and the same views are filled again for the new position.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_course_list, parent, false);
            holder = new CourseViewHolder();
            holder.courseImage = convertView.findViewById(R.id.courseImage);
            holder.courseFree = convertView.findViewById(R.id.courseFree);
            holder.courseName = convertView.findViewById(R.id.courseName);
            holder.coursePlayNum = convertView.findViewById(R.id.coursePlayNum);
            holder.coursePrice = convertView.findViewById(R.id.coursePrice);
            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }
        EntityCourse course = getItem(position);
        // The course's mobile logo path is appended to Address.IMAGE_NET to form the image address
        // that Glide loads.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + course.getMobileLogo(), holder.courseImage);
        holder.courseName.setText(course.getName());
        // For example, 120 views and 8 lessons show as "120人浏览\t\t8节课", with two tabs spacing the
        // counts.
        holder.coursePlayNum.setText(course.getPageViewcount() + "人浏览\t\t" + course.getKpointNum() + "节课");
        float price = Float.parseFloat(course.getCurrentprice());
        // Shows 免费 when isPay is 0 or the parsed price is 0 or less; otherwise it shows the yen
        // sign and the float, so isPay 1 with "29.9" shows ¥29.9.
        holder.coursePrice.setText(course.getIsPay() == 0 || price <= 0 ? "免费" : "\u00A5" + price);
        // A click listener on the row takes the tap away from the list, so the tap is sent back
        // with performItemClick, using the position as the id, as BaseAdapter's getItemId does.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdapterView<?>) parent).performItemClick(v, position, position);
            }
        });
        return convertView;
    }
}
