/*
 * Pages the community's topic feed into a vertical RecyclerView through TopicRowAdapter, sending
 * only the page number with each request. Pull to refresh sets the page back to 1 and replaces
 * every row; load more raises the page and appends the reply's topics. onViewClicked opens the
 * search screen.
 */
package com.talrivel.community.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.community.CommunityReply;
import com.talrivel.community.CommunitySearch;
import com.talrivel.community.adapter.TopicRowAdapter;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 广场: the community's topic feed, newest first, page by page.
 */
public class CommunitySquare extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    ImageView courseSearch;

    private TopicRowAdapter adapter;
    /**
     * Page sent with each request, starting at 1; onRefresh resets it and onLoadMore adds 1 before
     * asking.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_square;
    }

    @Override
    protected void initComponent() {
        adapter = new TopicRowAdapter();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        OkHttpUtils.post().url(Address.COMMUNITY_SQUARE)
                .addParams("currentPage", String.valueOf(currentPage))
                .build()
                .execute(new CommunityReply.PageCallback(swipeToLoadLayout, currentPage) {
                    @Override
                    protected void onPage(CommunityReply.Entity entity) {
                        // Page 1 replaces all rows, dropping pages appended earlier; any other
                        // page is added after the rows shown.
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

    /**
     * Opens CommunitySearch; it is the only click handler in this fragment.
     */
    public void onViewClicked() {
        openActivity(CommunitySearch.class);
    }
}
