package com.talrivel.fragment;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

/**
 * A list of records, with separate empty and not-logged-in views. Its views are bound by the checked-in
 * RecordFragment_ViewBinding.
 */
public class RecordFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    NoScrollListView recordListView;
    LinearLayout nullDataLayout;
    LinearLayout nullLoginLayout;

    @Override
    protected int initContentView() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
}
