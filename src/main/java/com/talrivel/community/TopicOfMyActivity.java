/*
 * Pages the user's own topics from the server into a vertical RecyclerView through
 * TopicRowAdapter. Pull to refresh sets currentPage back to 1 and replaces all rows; load more
 * raises the page and appends the reply's topics. The user id is read from shared preferences at
 * each request and sent as it is, -1 when none is stored.
 */
package com.talrivel.community;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.community.adapter.TopicRowAdapter;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 我的话题: the topics the user posted, newest first, page by page.
 */
public class TopicOfMyActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;

    private TopicRowAdapter adapter;
    /**
     * Page sent with each request, starting at 1; onRefresh resets it and onLoadMore adds 1 before
     * asking.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_topic_of_my;
    }

    @Override
    protected void initComponent() {
        titleText.setText("我的话题");
        adapter = new TopicRowAdapter();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(swipeTarget);
    }

    @Override
    protected void initData() {
        getTopics();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void getTopics() {
        OkHttpUtils.post().url(Address.COMMUNITY_MY_TOPICS)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .addParams("currentPage", String.valueOf(currentPage))
                .build()
                .execute(new CommunityReply.PageCallback(swipeToLoadLayout, currentPage) {
                    @Override
                    protected void onPage(CommunityReply.Entity entity) {
                        // Page 1 replaces every row, so a refresh drops pages loaded earlier; any
                        // later page appends its topics after the rows already shown.
                        if (currentPage == 1) {
                            adapter.setNewData(entity.getTopicList());
                        } else {
                            adapter.addData(entity.getTopicList());
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getTopics();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the first load-more asks for page 2.
        currentPage++;
        getTopics();
    }

    public void onViewClicked() {
        finish();
    }
}
