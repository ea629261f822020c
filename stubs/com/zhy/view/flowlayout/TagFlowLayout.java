// Stand-in for flowlayout-lib (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout whose tags come
// from a TagAdapter. Tapping a tag toggles its selection (at most setMaxSelectCount(n) selected;
// n == 1 moves the selection, n == 0 selects nothing, -1 (default) no limit), then calls the
// OnTagClickListener. getSelectedList() gives the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each tag is the adapter's own view, marked with setSelected. The library wraps each tag in a
 * checkable TagView, reads max_select from XML and offers setOnSelectListener, and none of that
 * happens here.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * This drops the oldest selections one by one until only count are left; the library clears
     * the whole selection instead.
     */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
        if (count >= 0) {
            while (mSelectedView.size() > count) {
                Integer first = mSelectedView.iterator().next();
                setChecked(first, false);
            }
        }
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(mSelectedView);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        mSelectedView.clear();
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        Set<Integer> keep = new LinkedHashSet<>(mSelectedView);
        mSelectedView.clear();
        if (mTagAdapter == null) {
            return;
        }
        keep.addAll(mTagAdapter.getPreCheckedList());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tag);
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
        for (Integer p : keep) {
            if (p >= 0 && p < getChildCount()
                    && (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax)) {
                setChecked(p, true);
            }
        }
    }

    private void onTagTapped(int position) {
        if (mSelectedView.contains(position)) {
            setChecked(position, false);
            return;
        }
        if (mSelectedMax == 0) {
            return;
        }
        if (mSelectedMax == 1 && !mSelectedView.isEmpty()) {
            setChecked(mSelectedView.iterator().next(), false);
        } else if (mSelectedMax > 1 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        setChecked(position, true);
    }

    private void setChecked(int position, boolean checked) {
        View tag = getChildAt(position);
        if (checked) {
            mSelectedView.add(position);
        } else {
            mSelectedView.remove(position);
        }
        if (tag != null) {
            tag.setSelected(checked);
            if (checked) {
                mTagAdapter.onSelected(position, tag);
            } else {
                mTagAdapter.unSelected(position, tag);
            }
        }
    }
}
