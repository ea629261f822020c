/*
 * Shows the user's point balance and a paged list of point records, with ways into the exchange
 * center and the level screen. initComponent reads the stored userId, sets up the toolbar and
 * attaches a load-more listener to the record adapter. Each onResume resets paging and sends two
 * independent POST requests: getGold fills the balance text, and getGoldRecordList passes one page
 * of records to showRecordList. The currentPage field is shared by onResume, the load-more
 * listener and the error callback. showRecordList uses the adapter's loading state to decide
 * whether a page is appended or replaces the list.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.GoldAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.GoldBean;
import com.talrivel.entity.GoldEntityCallback;
import com.talrivel.entity.GoldRecordBean;
import com.talrivel.entity.GoldRecordEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyGoldActivity extends BaseActivity {

    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.ll_exchange_present)
    LinearLayout llExchangePresent;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    private GoldAdapter mAdapter;

    /**
     * Page number sent to the server, counted from 1. It is raised before each load-more request
     * and reset to 1 on resume.
     */
    int currentPage = 1;
    /**
     * Read once in initComponent. It is -1 when no userId was stored, and is then sent as the
     * string "-1".
     */
    int userId;

    /**
     * No extras are passed, so the screen takes all its data from stored preferences and the
     * server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyGoldActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_gold;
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
        title.setText("我的积分");
        // Any menu item opens the level screen; the items come from menu_gold, inflated in
        // onCreateOptionsMenu.
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                MyLevelActivity.start(MyGoldActivity.this);
                return true;
            }
        });

        mAdapter = new GoldAdapter();
        viewMain.setLayoutManager(new LinearLayoutManager(this));

        viewMain.setAdapter(mAdapter);
        // Passing viewMain lets the adapter detect when the list reaches its end. The page is
        // advanced before the request, so getGoldRecordList sends the next number, for example 2
        // after 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                getGoldRecordList();
            }
        }, viewMain);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * Both requests run again every time the screen comes back to the front, for example after
     * returning from the exchange center, and the records start again from the first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        // Re-enabling load more undoes the setEnableLoadMore(false) that showRecordList applies
        // after an empty page.
        mAdapter.setEnableLoadMore(true);
        getGold();
        getGoldRecordList();
    }

    @OnClick(R.id.ll_exchange_present)
    public void onViewClicked() {
        ExchangeCenterActivity.start(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gold, menu);
        return true;

    }

    private void getGold() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));

        OkHttpUtils.post().params(map).url(Address.getGold).build().execute(new GoldEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(GoldBean response, int id) {
                try {
                    // The score becomes text by string concatenation. Any exception while reading
                    // the response, such as a missing entity, is caught and the previous balance
                    // text stays.
                    tvGold.setText("" + response.getEntity().getCurrentScore());

                } catch (Exception e) {
                }

            }
        });
    }

    private void getGoldRecordList() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("currentPage", String.valueOf(currentPage));

        OkHttpUtils.post().params(map).url(Address.getGoldRecordList).build().execute(new GoldRecordEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a failed load-more rolls the page back. A failed first page leaves
                // currentPage at 1 and the list as it was.
                if (mAdapter.isLoading()) {
                    // the page that failed is asked for again on the next load-more
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
                IToast.show("加载失败");
            }

            @Override
            public void onResponse(GoldRecordBean response, int id) {
                try {
                    if (response.isSuccess()) {
                        // An empty page marks the end. A page with 10 records calls
                        // loadMoreComplete, so page 3 can follow; a page with 0 records stops
                        // paging.
                        showRecordList(response.getEntity().getUserIntegralRecordList(),response.getEntity().getUserIntegralRecordList().size()==0);
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void showRecordList(List<GoldRecordBean.EntityBean.UserIntegralRecordListBean> list, boolean isEnd) {

        if (list == null) {
            list = new ArrayList<>();
        }
        // The adapter reports loading only during a load-more. A page requested from onResume
        // therefore replaces the list rather than being appended to stale rows.
        if (mAdapter.isLoading()) {
            mAdapter.addData(list);
        } else {
            mAdapter.replaceData(list);
        }

        // After loadMoreEnd, disabling load more keeps the listener from firing until onResume
        // enables it again.
        if (isEnd) {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

}
