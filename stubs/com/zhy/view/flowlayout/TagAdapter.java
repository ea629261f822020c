// Stand-in for flowlayout-lib (com.zhy.view.flowlayout.TagAdapter): supplies the tags of a
// TagFlowLayout. Override getView(parent, position, item); onSelected / unSelected are called when
// a tag's selection changes (the tag view itself also gets setSelected(true/false), so a
// state_selected selector works). notifyDataChanged() rebuilds the tags.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;
    private final Set<Integer> mPreselected = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(new ArrayList<T>(Arrays.asList(datas)));
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /** Positions to show selected when the tags are (re)built. */
    public void setSelectedList(int... positions) {
        mPreselected.clear();
        for (int p : positions) {
            mPreselected.add(p);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mPreselected;
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }
}
