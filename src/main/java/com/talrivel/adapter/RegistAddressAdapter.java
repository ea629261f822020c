/*
 * Fills item_regist_address rows, each showing one EntityPublic's area name.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

import java.util.List;

/**
 * ListView adapter for the area list of RegistAddressAct: one row per area, showing its name.
 */
public class RegistAddressAdapter extends BaseAdapter<EntityPublic> {

    public RegistAddressAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, but no holder is kept, so the name view is looked up
        // again on every bind.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_regist_address, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(getItem(position).getAreaName());
        return convertView;
    }
}
