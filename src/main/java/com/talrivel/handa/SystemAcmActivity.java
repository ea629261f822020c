/*
 * Lists system announcements in pages. getMessages fetches one page: page 1 replaces the adapter's
 * data and later pages are appended to it. It runs once on creation, on every pull-down refresh,
 * and on each pull-up while pages remain. currentPage and totalPageSize, updated only from
 * successful replies, decide whether a pull-up fetches the next page or reports that there is
 * nothing more.
 */
package com.talrivel.handa;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * System announcements from the server, a page at a time: pull down reloads, pull up loads the
 * next page. Its views are bound by the checked-in SystemAcmActivity_ViewBinding.
 */
public class SystemAcmActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Last page loaded successfully; it stays unchanged after a failed fetch, so the next pull-up
     * asks for the same next page again.
     */
    private int currentPage = 1;
    /**
     * Page count from the last reply; starting at 1 means a pull-up before the first load reports
     * that there is nothing more.
     */
    private int totalPageSize = 1;
    private BaseQuickAdapter<EntityPublic, BaseViewHolder> adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_system_acm;
    }

    @Override
    protected void initComponent() {
        titleText.setText("系统公告");
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<EntityPublic, BaseViewHolder>(R.layout.item_system_acm) {
            @Override
            protected void convert(BaseViewHolder helper, EntityPublic item) {
                helper.setText(R.id.acm_content, item.getContent());
                helper.setText(R.id.acm_time, item.getAddTime());
            }
        };
        // Attaches the adapter to the RecyclerView, so setNewData and addData show up in the list
        // directly.
        adapter.bindToRecyclerView(swipeTarget);
    }

    @Override
    protected void initData() {
        getMessages(1);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessages(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with currentPage 2 and totalPageSize 3, page 3 is fetched; once it
                // arrives currentPage is 3, and the next pull-up only stops the spinner and shows
                // the no-more toast.
                if (currentPage < totalPageSize) {
                    getMessages(currentPage + 1);
                } else {
                    // The loading indicator has to be stopped here because no request will do it.
                    swipeToLoadLayout.setLoadingMore(false);
                    IToast.show(SystemAcmActivity.this, "没有更多了");
                }
            }
        });
    }

    private void getMessages(final int page) {
        OkHttpUtils.post().url(Address.SYSTEM_MESSAGE).addParams("page.currentPage", String.valueOf(page)).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both spinners are stopped on every outcome, since this one method serves
                        // both refresh and load-more.
                        stopLoading();
                        IToast.show(SystemAcmActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        stopLoading();
                        if (response == null || !response.isSuccess()) {
                            IToast.show(SystemAcmActivity.this, response == null ? "加载失败" : response.getMessage());
                            return;
                        }
                        currentPage = page;
                        totalPageSize = response.getEntity().getPage().getTotalPageSize();
                        // Page 1 replaces the list, so a refresh drops everything loaded before;
                        // any other page is appended after the current rows.
                        if (page == 1) {
                            adapter.setNewData(response.getEntity().getMsgList());
                        } else {
                            adapter.addData(response.getEntity().getMsgList());
                        }
                    }
                });
    }

    private void stopLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }
}
