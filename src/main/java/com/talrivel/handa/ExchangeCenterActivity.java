/*
 * Shows the gift catalogue as a two-column list that is paged from the server, with
 * pull-to-refresh and load-more. currentPage is the shared state: refresh resets it to 1,
 * load-more increments it, and a failed load-more decrements it. getGiftList posts the page and
 * hands the result to showContent, which reads the refresh and loading flags to decide whether to
 * replace or append. Tapping an item opens its details, a child view starts an exchange, and the
 * toolbar menu opens the exchange record screen.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.PresentAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.GiftBean;
import com.talrivel.entity.GiftListEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExchangeCenterActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * 1-based page sent as "currentPage". For example, a failed load-more of page 3 drops it back
     * to 2, so the next attempt asks for 3 again.
     */
    private int currentPage = 1;
    private PresentAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ExchangeCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_exchange_center;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exchange_record, menu);
        return true;
    }

    @Override
    protected void initComponent() {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow just closes this screen.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.exchange_center));
        // No item id is checked, so any menu item opens the record screen.
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ExchangeRecordActivity.start(ExchangeCenterActivity.this);
                return true;
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes showContent treat the reply as a fresh first
                // page, because the refresh spinner is still showing.
                currentPage = 1;
                getGiftList();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_main);


        mAdapter = new PresentAdapter();
        viewMain.setLayoutManager(new GridLayoutManager(this, 2));
        viewMain.setAdapter(mAdapter);
        // Shown by the adapter whenever its data is empty, including after a refresh that returns
        // nothing.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty_present, null));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GiftBean.EntityBean.UserIntegralGiftListBean item = mAdapter.getItem(position);
                PresentActivity.start(ExchangeCenterActivity.this, item);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view that PresentAdapter registers for clicks starts the exchange flow
                // for that row's gift id.
                ExchangePresentActivity.start(ExchangeCenterActivity.this, mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. onError undoes it if the request fails.
                currentPage++;
                getGiftList();
            }
        }, viewMain);

        // First load of page 1. Neither the refresh nor the loading flag is set, so showContent
        // replaces the data.
        getGiftList();
    }

    @Override
    protected void addListener() {

    }

    private void getGiftList() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.getGiftList)
                .build()
                .execute(new GiftListEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the active mode is reset. An error on the first load leaves
                        // currentPage unchanged and shows only the toast.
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
                                // A page counts as the last one only when it comes back empty, so
                                // a full last page still allows one more request. Any exception
                                // here, for example from a missing entity, is caught and ignored,
                                // and the view is left as it is.
                                showContent(response.getEntity().getUserIntegralGiftList(), response.getEntity().getUserIntegralGiftList().size() == 0);
                            } else
                                IToast.show(response.getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Chooses how a page is applied. During a refresh it replaces all data and re-enables
     * load-more, which an earlier end may have switched off. During load-more it appends the page.
     * Otherwise, as on the first load, it replaces the data. A null list is treated as empty.
     */
    public void showContent(List<GiftBean.EntityBean.UserIntegralGiftListBean> list, boolean isEnd) {
        if (list == null)
            list = new ArrayList<>();

        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(true);
        } else {
            if (mAdapter.isLoading())
                mAdapter.addData(list);
            else
                mAdapter.replaceData(list);
        }

        // An end stops further load-more requests until the next refresh re-enables them.
        // Otherwise the loading footer is reset so the next scroll can trigger another page.
        if (isEnd) {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
