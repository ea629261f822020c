package com.talrivel.live.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.LiveListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of LiveFragment: the live courses of one status (2 live now, 1 preview, 3 past).
 */
public class LiveChildFragment extends BaseFragment {

    private static final String STATUS = "status";

    private ListView listView;
    private TextView nullText;
    private LiveListAdapter adapter;
    private List<EntityPublic> liveList = new ArrayList<>();
    private int status;

    public static LiveChildFragment newInstance(int status) {
        LiveChildFragment fragment = new LiveChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_live_child;
    }

    @Override
    protected void initComponent() {
        status = getArguments() != null ? getArguments().getInt(STATUS) : 0;
        listView = (ListView) findViewById(R.id.list_view);
        nullText = (TextView) findViewById(R.id.null_text);
        adapter = new LiveListAdapter(getActivity(), liveList);
        adapter.setStatus(status);
        listView.setAdapter(adapter);
        listView.setEmptyView(nullText);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
}
