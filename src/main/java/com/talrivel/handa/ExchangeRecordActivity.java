/*
 * Shows the current user's exchange history as a single-column list that is paged from the server,
 * with pull-to-refresh and load-more. All setup and the first request happen in initComponent.
 * currentPage is reset to 1 by refresh, incremented by load-more and decremented when a load-more
 * fails. getGiftRecordList posts userId with the page, and showContent chooses whether to replace
 * or append based on the refresh and loading flags.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.ExchangeRecordAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.GiftBean;
import com.talrivel.entity.GiftListEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExchangeRecordActivity extends BaseActivity {
    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Read from preferences, defaulting to -1, and sent with every page request.
     */
    private int userId;
    /**
     * 1-based page sent as "currentPage". For example, if a load-more of page 2 fails, it goes
     * back to 1, and the next attempt requests 2 again.
     */
    private int currentPage = 1;
    private ExchangeRecordAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ExchangeRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initComponent() {
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText(getString(R.string.exchange_record));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set back to 1 before the request so showContent sees the refresh spinner and
                // replaces the list.
                currentPage = 1;
                getGiftRecordList();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_main);
        swipeRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5));


        mAdapter = new ExchangeRecordAdapter();
        mAdapter.openLoadAnimation(2);
        // Shown by the adapter whenever the list has no rows.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty_exchange, null));
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        viewMain.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request. onError reverts it on failure.
                currentPage++;
                getGiftRecordList();
            }
        }, viewMain);
        // Initial page 1. With neither flag set, showContent replaces the data.
        getGiftRecordList();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {

    }


    private void getGiftRecordList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("currentPage", String.valueOf(currentPage));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.getGiftRecordList)
                .build()
                .execute(new GiftListEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the active mode is stopped. A failed first load shows just the
                        // toast.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        } else if (mAdapter.isLoading()) {
                            // the page that failed is asked for again on the next load-more
                            currentPage--;
                            mAdapter.loadMoreFail();
                        }
                        IToast.show("加载失败");
                    }

                    @Override
                    public void onResponse(GiftBean response, int id) {
                        try {
                            if (response.isSuccess()) {
                                // Only an empty page marks the end, so a full last page leads to
                                // one more request. Exceptions, such as from a missing entity, are
                                // swallowed and the list is left unchanged.
                                showContent(response.getEntity().getUserIntegralGiftList(), response.getEntity().getUserIntegralGiftList().size() == 0);
                            } else
                                IToast.show(response.getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }

    public void showContent(List<GiftBean.EntityBean.UserIntegralGiftListBean> list, boolean isEnd) {
        if (list == null)
            list = new ArrayList<>();

        // During a refresh the page replaces all rows, and load-more is turned back on because an
        // earlier end may have disabled it.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(true);
        } else {
            // An in-progress load-more appends the page. Otherwise, as on the first load, the rows
            // are replaced.
            if (mAdapter.isLoading())
                mAdapter.addData(list);
            else
                mAdapter.replaceData(list);
        }

        // Once the end is reached, load-more stays disabled until the next refresh.
        if (isEnd) {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

}
