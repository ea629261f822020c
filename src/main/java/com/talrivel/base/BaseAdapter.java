/*
 * Adapter over a List<T>: the count and items come from that list, each id is its position, and
 * subclasses only build rows in getView.
 */
package com.talrivel.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * A list adapter over a list of items; subclasses make the rows.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    private final Context context;
    private final List<T> list;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The same list the adapter reads, so changes to it appear after notifyDataSetChanged.
     */
    public List<T> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }
}
