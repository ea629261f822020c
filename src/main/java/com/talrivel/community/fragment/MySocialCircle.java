/*
 * Loads the user's circle for the user id stored in shared preferences, -1 when none is stored.
 * Page 1 sets the avatar, the group and topic counts, the horizontal group row and the topic list;
 * later pages only append topics. Loading starts from onResume through onRefresh rather than from
 * initData, so each time the page resumes it reloads from page 1. The nodata view shows whenever
 * the topic list is empty after a reply, and tapping a group opens GroupDetailActivity with its
 * id.
 */
package com.talrivel.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.community.CommunityReply;
import com.talrivel.community.GroupDetailActivity;
import com.talrivel.community.TopicOfMyActivity;
import com.talrivel.community.adapter.GroupRowAdapter;
import com.talrivel.community.adapter.TopicRowAdapter;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 我的圈子: the groups the user joined (a group opens its details) and their topics, newest first.
 */
public class MySocialCircle extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    ImageView userAvatarImg;
    RecyclerView groupImageList;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView joinGroupTv;
    TextView allTopicTv;
    ImageView myGroupMore;
    LinearLayout nodata;

    private GroupRowAdapter groupAdapter;
    private TopicRowAdapter topicAdapter;
    /**
     * Page sent with each request, starting at 1; onRefresh resets it, which also happens on every
     * resume, and onLoadMore adds 1 before asking.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_social_circle;
    }

    @Override
    protected void initComponent() {
        groupAdapter = new GroupRowAdapter();
        groupImageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        groupAdapter.bindToRecyclerView(groupImageList);
        topicAdapter = new TopicRowAdapter();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicAdapter.bindToRecyclerView(swipeTarget);
    }

    @Override
    protected void initData() {
        // loaded in onResume, so groups joined on another screen show on return
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 here drops any topics appended by load-more, so returning to this
        // page always shows the first page again.
        onRefresh();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("groupId", groupAdapter.getItem(position).getId());
                openActivity(GroupDetailActivity.class, bundle);
            }
        });
    }

    private void getCircle() {
        // Read at each request, so a login made on another screen is used when this page resumes.
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        OkHttpUtils.post().url(Address.COMMUNITY_MY_CIRCLE)
                .addParams("userId", String.valueOf(userId))
                .addParams("currentPage", String.valueOf(currentPage))
                .build()
                .execute(new CommunityReply.PageCallback(swipeToLoadLayout, currentPage) {
                    @Override
                    protected void onPage(CommunityReply.Entity entity) {
                        if (currentPage == 1) {
                            GlideUtil.loadCircleHeadImage(getActivity(), Address.IMAGE_NET + entity.getAvatar(), userAvatarImg);
                            // The count is placed between fixed words, so 3 groups shows as
                            // "已加入3个小组".
                            joinGroupTv.setText("已加入" + entity.getGroupNum() + "个小组");
                            allTopicTv.setText("发表了" + entity.getTopicNum() + "个话题");
                            // The group row is replaced only on page 1; loading more topics leaves
                            // it as it was.
                            groupAdapter.setNewData(entity.getGroupList());
                            topicAdapter.setNewData(entity.getTopicList());
                        } else {
                            topicAdapter.addData(entity.getTopicList());
                        }
                        // Checked on the adapter's whole data after either branch, so an empty
                        // later page does not show nodata while earlier topics are still listed.
                        nodata.setVisibility(topicAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getCircle();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        // Raised before the request, so the first load-more asks for page 2.
        getCircle();
    }

    /**
     * new_topic_layout opens the user's own topics; nodata loads again. my_group_more would list
     * all the user's groups, a screen no file names: the row above already holds them all.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_topic_layout:
                openActivity(TopicOfMyActivity.class);
                break;
            case R.id.nodata:
                onRefresh();
                break;
            default:
                break;
        }
    }
}
