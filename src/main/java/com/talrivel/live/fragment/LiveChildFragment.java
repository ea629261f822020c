/*
 * Lists the server's live courses for one status, taken from the fragment arguments. initComponent
 * binds the adapter to the shared liveList. initData posts one request and refills that same list
 * in the response. A tap on a row opens the course details with the row's course id. Because the
 * adapter and the click handler use the same list object, a row's position is also its index in
 * liveList.
 */
package com.talrivel.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.LiveListAdapter;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One page of LiveFragment: the server's live courses of one status (2 live now, 1 preview,
 * 3 past). A row opens the course's details.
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
        // If there are no arguments the status is 0, and it is sent to the server as "0".
        status = getArguments() != null ? getArguments().getInt(STATUS) : 0;
        listView = (ListView) findViewById(R.id.list_view);
        nullText = (TextView) findViewById(R.id.null_text);
        adapter = new LiveListAdapter(getActivity(), liveList);
        adapter.setStatus(status);
        listView.setAdapter(adapter);
        // The empty view stays visible while liveList has no rows. This includes the time before
        // the response and a successful reply with no courses.
        listView.setEmptyView(nullText);
    }

    @Override
    protected void initData() {
        OkHttpUtils.post()
                .url(Address.LIVE_LIST)
                .addParams("status", String.valueOf(status))
                .addParams("page.currentPage", "1")
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the empty view's text changes to the load-error
                        // string, and the list stays as it was.
                        nullText.setText(R.string.load_error);
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        // A reply the server marks as failed shows its message and leaves the list
                        // unchanged.
                        if (!response.isSuccess()) {
                            IToast.show(getActivity(), response.getMessage());
                            return;
                        }
                        // Clearing first keeps a second load from duplicating rows. A null course
                        // list leaves the list empty, so the empty view shows.
                        liveList.clear();
                        if (response.getEntity().getLiveList() != null) {
                            liveList.addAll(response.getEntity().getLiveList());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void addListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), JLLiveDetailsActivity.class);
        // Only the course id is passed, and the details screen loads the rest.
        intent.putExtra("courseId", liveList.get(position).getId());
        startActivity(intent);
    }
}
