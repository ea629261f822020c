/*
 * Shows in-progress downloads through DownloadingAdapter, with an empty view when there are none,
 * and releases the adapter when the fragment is destroyed.
 */
package com.talrivel.course.download.fragment;

import android.widget.ListView;

import com.talrivel.base.BaseFragment;
import com.talrivel.course.download.adapter.DownloadingAdapter;
import com.talrivel.handa.R;

/**
 * 下载中
 */
public class DownloadingFragment extends BaseFragment {

    private DownloadingAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_downloading;
    }

    @Override
    protected void initComponent() {
        ListView listView = (ListView) findViewById(R.id.downloading_list_view);
        listView.setEmptyView(findViewById(R.id.downloading_empty));
        adapter = new DownloadingAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers the case where initComponent never created the adapter.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }
}
