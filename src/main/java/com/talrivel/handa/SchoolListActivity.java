/*
 * Shows a paged list of schools with pull-to-refresh and load-more, and opens the detail screen
 * when a row is tapped. The refresh and load-more listeners change currentPage and then call
 * getList, so the page number is state shared between them and the request callbacks. showList
 * decides whether to replace or append results by checking which UI action is active: the refresh
 * spinner or a pending load-more. The first page is requested from initComponent, and initData is
 * left empty.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.SchoolAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SchoolListActivity extends BaseActivity {
    @BindView(R.id.course_search)
    LinearLayout llSearch;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    private SchoolAdapter mAdapter;
    /**
     * This is a page number starting at 1. It is reset to 1 on refresh, raised before each
     * load-more and lowered again when a load-more fails.
     */
    private int currentPage = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, SchoolListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_school_list;
    }

    @Override
    protected void initComponent() {
        titleText.setText("品牌名校");
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, and showList then replaces the data
                // because the spinner is active.
                currentPage = 1;
                getList();
            }
        });
        // Tapping the search bar opens SearchActivity.
        llSearch.setOnClickListener(v -> openActivity(SearchActivity.class));
        swipeRefresh.setColorSchemeResources(R.color.color_main);
        mAdapter = new SchoolAdapter();
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        viewMain.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id and its getContext string become the schoolId and content extras
                // of the detail screen.
                SchoolDetailActivity.start(SchoolListActivity.this, mAdapter.getItem(position).getId(),
                        mAdapter.getItem(position).getContext());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so getList asks for the next page.
                currentPage++;
                getList();
            }
        }, viewMain);
        // The empty view appears whenever the adapter has no items.
        mAdapter.setEmptyView(View.inflate(this, R.layout.view_course_empty, null));
        // The first page is fetched here, when the screen is set up, with neither refresh nor
        // load-more active, so showList replaces the data.
        currentPage = 1;
        getList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as the page.currentPage form field.
        map.put("page.currentPage", String.valueOf(currentPage));
        OkHttpUtils.post()
                .params(map)
                .url(Address.BRANDSCHOOLLIST)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onAfter(int id) {
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        try {
                            if (response.isSuccess()) {
                                // The page counts as the last one when currentPage equals the
                                // total page count. For example, with 3 pages in total, pages 1
                                // and 2 keep load-more on and page 3 ends it.
                                showList(response.getEntity().getQueryMechanismList(), currentPage == response.getEntity().getPage().getTotalPageSize());
                            } else {
                                IToast.show(SchoolListActivity.this, response.getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the spinner is stopped if a refresh was running; otherwise
                        // any pending load-more is marked as failed.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        } else if (mAdapter.isLoading()) {
                            // the page that failed is asked for again on the next load-more
                            currentPage--;
                            mAdapter.loadMoreFail();
                        }
                        // The failure toast is shown in either case.
                        IToast.show(SchoolListActivity.this, "加载失败");
                    }
                });
    }

    public void showList(List<EntityPublic> list, boolean isLast) {
        // A null list is treated as empty, so the refresh and load-more states below are still
        // settled.
        if (list == null) {
            list = new ArrayList<>();
        }
        // A refresh replaces all rows and turns load-more back on, since reaching the last page
        // earlier turned it off.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(true);
        } else {
            // A pending load-more appends its page, while any other response, such as the first
            // load, replaces the rows.
            if (mAdapter.isLoading()) {
                mAdapter.addData(list);
            } else {
                mAdapter.replaceData(list);
            }
        }
        // On the last page, the adapter shows its end state and stops asking for more. Otherwise,
        // loadMoreComplete lets the next scroll to the bottom trigger another page.
        if (isLast) {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * The back layout closes the screen.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
