/*
 * Loads the hot page from the server page by page. Page 1 replaces the horizontal group row and
 * starts the topic list over; later pages append topics only and leave the group row as it was.
 * Topics live in a list shared with TopicListAdapter in a ListView, changed in place and then
 * notified. Tapping a group opens GroupDetailActivity with that group's id as "groupId".
 */
package com.talrivel.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.community.CommunityReply;
import com.talrivel.community.GroupDetailActivity;
import com.talrivel.community.adapter.GroupRowAdapter;
import com.talrivel.community.adapter.TopicListAdapter;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门话题: the groups with the most members (a group opens its details) and the most viewed topics.
 */
public class CommunityHotTopics extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    RecyclerView hotListview;
    SwipeToLoadLayout swipeToLoadLayout;
    ListView lvTarget;

    private GroupRowAdapter groupAdapter;
    /**
     * The list topicAdapter is built over; it is cleared and appended to in place, so it must stay
     * this one object.
     */
    private final List<CommunityReply.Topic> topics = new ArrayList<>();
    private TopicListAdapter topicAdapter;
    /**
     * Page sent with each request, starting at 1; onRefresh resets it and onLoadMore adds 1 before
     * asking.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_hot_topics;
    }

    @Override
    protected void initComponent() {
        groupAdapter = new GroupRowAdapter();
        // Groups scroll sideways in one row above the topics.
        hotListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        groupAdapter.bindToRecyclerView(hotListview);
        topicAdapter = new TopicListAdapter(getActivity(), topics);
        lvTarget.setAdapter(topicAdapter);
    }

    @Override
    protected void initData() {
        getHot();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, which is the group list from
                // the last page 1 reply.
                bundle.putInt("groupId", groupAdapter.getItem(position).getId());
                openActivity(GroupDetailActivity.class, bundle);
            }
        });
    }

    private void getHot() {
        OkHttpUtils.post().url(Address.COMMUNITY_HOT)
                .addParams("currentPage", String.valueOf(currentPage))
                .build()
                .execute(new CommunityReply.PageCallback(swipeToLoadLayout, currentPage) {
                    @Override
                    protected void onPage(CommunityReply.Entity entity) {
                        // Only page 1 replaces the groups and clears the topics, so a refresh does
                        // not leave two copies of the first page of topics.
                        if (currentPage == 1) {
                            groupAdapter.setNewData(entity.getGroupList());
                            topics.clear();
                        }
                        topics.addAll(entity.getTopicList());
                        // The ListView adapter learns of the change only through this call, since
                        // the list was changed directly.
                        topicAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getHot();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the first load-more asks for page 2.
        currentPage++;
        getHot();
    }
}
