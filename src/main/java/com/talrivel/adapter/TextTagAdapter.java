/*
 * Shows strings as item_tag text views in a flow layout, with at most one of them preselected.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.handa.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * A filter's choices as text tags, the chosen one (if any, else -1) selected.
 */
public class TextTagAdapter extends TagAdapter<String> {

    private final Context context;

    public TextTagAdapter(Context context, List<String> names, int chosen) {
        super(names);
        this.context = context;
        // A negative chosen value, such as -1, leaves every tag unselected; otherwise the tag at
        // that position starts selected.
        if (chosen >= 0) {
            setSelectedList(chosen);
        }
    }

    @Override
    public View getView(FlowLayout parent, int position, String name) {
        TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        tag.setText(name);
        return tag;
    }
}
