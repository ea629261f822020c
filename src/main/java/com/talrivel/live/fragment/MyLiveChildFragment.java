/*
 * Shows one status's list of the user's live courses, with pull-to-refresh and paged load-more.
 * The status comes from the arguments that setStatus stores, and the user id comes from shared
 * preferences, where -1 means none is stored. initComponent builds the adapter over liveList and
 * fires the first request. getLiveData posts status, user and page to Address.LIVE_USER and
 * appends the returned courses to liveList. onRefresh resets the page and the list, while
 * onLoadMore advances the page. Tapping a row opens that course's details, or the login screen
 * when no user id is stored.
 */
package com.talrivel.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseVisibleFragment;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.PageEntity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.MyLiveListAdapter;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyLiveChildFragment extends BaseVisibleFragment {

    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Read from the arguments in initComponent, and 0 when no arguments were set; sent with every
     * request.
     */
    private int status;
    /**
     * -1 when no id is stored; it is then still sent as "-1", and onItemClick sends the user to
     * login instead.
     */
    private int userId;
    /**
     * One-based page number sent as page.currentPage. onLoadMore raises it before the request, and
     * onError lowers it again.
     */
    private int page = 1;

    private MyLiveListAdapter adapter;
    /**
     * The adapter holds this same list, so appending here and calling notifyDataSetChanged updates
     * the rows, and a row position indexes straight into it.
     */
    List<EntityCourse> liveList = new ArrayList<>();

    /**
     * Call before the fragment is added: the status is kept in its arguments, so a child the
     * pager recreates still has it; initComponent copies it into the adapter, and every request
     * sends it.
     */
    public void setStatus(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    @Override
    protected int initContentView() {
        return R.layout.fra_my_live_child;
    }

    @Override
    protected void initComponent() {
        status = getArguments() != null ? getArguments().getInt("status") : 0;
        adapter = new MyLiveListAdapter(getActivity(), liveList);
        adapter.setStatus(status);
        listView.setAdapter(adapter);
        // The empty view replaces the list only while the adapter has no rows, so the error text
        // set on nullText shows only then.
        listView.setEmptyView(nullText);
        // getParam returns an Object, so the cast relies on the stored value being an Integer; the
        // default is -1.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        // First page, since page starts at 1.
        getLiveData();
    }

    @Override
    protected void initData() {
    }

    /**
     * 获取直播数据
     */
    private void getLiveData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("userId", String.valueOf(userId));
        map.put("page.currentPage", String.valueOf(page));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.LIVE_USER)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are stopped because the request may have come from
                        // either gesture.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1) page--;
                        nullText.setText(R.string.load_error);
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        try {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            String message = response.getMessage();
                            if (response.isSuccess()) {
                                // A reply without a page object is treated as empty: the list is
                                // hidden and the empty text shown.
                                if (response.getEntity().getPage() != null) {
                                    PageEntity pageEntity = response.getEntity().getPage();
                                    // Load-more is enabled only while pages remain: with 3 total
                                    // pages, page 2 enables it and page 3 disables it.
                                    if (pageEntity.getTotalPageSize()<= page) {
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                    } else {
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                    }
                                    List<EntityCourse> myLiveList = response.getEntity().getMyLive();
                                    // A null course list leaves liveList and the load flag
                                    // untouched.
                                    if(myLiveList!=null){
                                        liveList.addAll(myLiveList);
                                        adapter.notifyDataSetChanged();
                                        // The inherited flag is set only once a page actually
                                        // delivered a course list.
                                        mHasLoadedOnce = true;
                                    }
                                } else {
                                    listView.setVisibility(View.GONE);
                                    nullText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On a server-side failure its message is toasted and the list
                                // keeps its rows.
                                IToast.show(getActivity(), message);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, such as a missing entity,
                            // shows the load error text instead.
                            nullText.setText(R.string.load_error);
                        }
                    }
                });
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        if (userId == -1) {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(getActivity(), JLLiveDetailsActivity.class);
            // The course id is passed under "courseId", the key JLLiveDetailsActivity reads.
            intent.putExtra("courseId", liveList.get(position).getId());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Starting over from page 1 with an emptied list means the response refills the list
        // rather than appending to old rows.
        page = 1;
        liveList.clear();
        getLiveData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the reply appends the next page; onError gives
        // it back on failure.
        page++;
        getLiveData();
    }
}
