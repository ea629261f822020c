/*
 * Fills item_me_share_list rows from EntityPublic entries, keeping each row's two text views in a
 * ViewHolder on its tag so recycled rows skip the lookups.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

import java.util.List;

/**
 * ListView adapter for the people a distributor has shared to: name and mobile number.
 */
public class MeShareListAdapter extends BaseAdapter<EntityPublic> {

    public MeShareListAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_me_share_list, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.share_item_name);
            holder.mobile = convertView.findViewById(R.id.share_item_mobile);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityPublic entity = getItem(position);
        // A null or empty real name shows 暂未完善 instead of a blank; the mobile number is shown as
        // given.
        holder.name.setText(TextUtils.isEmpty(entity.getRealName()) ? "暂未完善" : entity.getRealName());
        holder.mobile.setText(entity.getMobile());
        return convertView;
    }

    /**
     * The looked-up views of one row, stored as the row's tag when it is first inflated.
     */
    private static class ViewHolder {
        TextView name;
        TextView mobile;
    }
}
