/*
 * Shows one group, whose id comes from the "groupId" extra, from a single endpoint that returns
 * the group header, its members and a page of its topics. Page 1 fills the header and member row
 * and starts the topic list over; later pages only append topics. The joined flag taken from the
 * header decides what the join and add-topic buttons do, and both a successful join and a posted
 * topic call onRefresh so header, counts and topics reload from page 1. The user id is read from
 * shared preferences at each use, and -1 sends the user to LoginActivity.
 */
package com.talrivel.community;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.community.adapter.MemberRowAdapter;
import com.talrivel.community.adapter.TopicListAdapter;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 小组详情 (extra "groupId"): group header, its newest members and its topics; join the group,
 * add a topic to it, see all its members.
 */
public class GroupDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    TextView groupDetailName;
    TextView groupDetailMembers;
    TextView groupDetailTopic;
    TextView groupDetailIntroduction;
    ImageView groupDetailAvatar;
    TextView titleText;
    RecyclerView groupMemberview;
    TextView joinGroup;
    LinearLayout backLayout;
    ListView topicListview;
    SwipeToLoadLayout swipeToLoadLayout;
    ImageView addTopic;
    ImageView moreMembers;

    /**
     * Read once in initComponent; 0 when the extra is missing, and it is still sent as "0".
     */
    private int groupId;
    /**
     * False until the first page 1 reply arrives; until then join_group calls join and add_topic
     * asks the user to join first.
     */
    private boolean joined;
    /**
     * Page number sent with each request, starting at 1; onRefresh sets it back to 1 and
     * onLoadMore adds 1 before asking.
     */
    private int currentPage = 1;
    private MemberRowAdapter memberAdapter;
    /**
     * The list topicAdapter is built over; it is cleared and added to in place, then the adapter
     * is notified, so it must stay this one object.
     */
    private final List<CommunityReply.Topic> topics = new ArrayList<>();
    private TopicListAdapter topicAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initComponent() {
        titleText.setText("小组详情");
        groupId = getIntent().getIntExtra("groupId", 0);
        memberAdapter = new MemberRowAdapter();
        // Members run in a horizontal row under the header.
        groupMemberview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        memberAdapter.bindToRecyclerView(groupMemberview);
        topicAdapter = new TopicListAdapter(this, topics);
        topicListview.setAdapter(topicAdapter);
    }

    @Override
    protected void initData() {
        getGroup();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /** The user logged in now (-1: none), read at each use so a login on the way shows. */
    private int userId() {
        return (int) SharedPreferencesUtils.getParam(this, "userId", -1);
    }

    private void getGroup() {
        // Sends groupId, the current user id and currentPage; the same call serves refresh,
        // load-more and the reloads after join and posting.
        OkHttpUtils.post().url(Address.COMMUNITY_GROUP_INFO)
                .addParams("groupId", String.valueOf(groupId))
                .addParams("userId", String.valueOf(userId()))
                .addParams("currentPage", String.valueOf(currentPage))
                .build()
                .execute(new CommunityReply.PageCallback(swipeToLoadLayout, currentPage) {
                    @Override
                    protected void onPage(CommunityReply.Entity entity) {
                        // Only page 1 updates the header, joined flag and member row, so loading
                        // more topics leaves them as they were.
                        if (currentPage == 1) {
                            showGroup(entity.getGroup());
                            memberAdapter.setNewData(entity.getMemberList());
                            // Cleared before the add below so a refresh replaces the topics
                            // instead of adding a second copy after them.
                            topics.clear();
                        }
                        topics.addAll(entity.getTopicList());
                        topicAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void showGroup(CommunityReply.Group group) {
        groupDetailName.setText(group.getName());
        // The count follows a fixed label, so 12 members shows as "成员 12".
        groupDetailMembers.setText("成员 " + group.getMemberNum());
        groupDetailTopic.setText("话题 " + group.getTopicNum());
        groupDetailIntroduction.setText(group.getIntroduction());
        // The avatar path from the reply is appended to IMAGE_NET to make the full image address.
        GlideUtil.loadImage(this, Address.IMAGE_NET + group.getAvatar(), groupDetailAvatar);
        // Stored so the click handlers can check membership without another request.
        joined = group.isJoined();
        joinGroup.setText(joined ? "已加入" : "加入小组");
    }

    private void join() {
        OkHttpUtils.post().url(Address.COMMUNITY_GROUP_JOIN)
                .addParams("groupId", String.valueOf(groupId))
                .addParams("userId", String.valueOf(userId()))
                .build()
                .execute(new CommunityReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommunityReply response, int id) {
                        if (!response.isSuccess()) {
                            IToast.show(GroupDetailActivity.this, response.getMessage());
                            return;
                        }
                        IToast.show(GroupDetailActivity.this, "加入成功");
                        // Reloading from page 1 fetches the header again, so joined, the button
                        // text and the member count reflect the join.
                        onRefresh();
                    }
                });
    }

    private void showAddTopic() {
        // Inflated with no parent because the dialog supplies the container through setView.
        final View form = getLayoutInflater().inflate(R.layout.dialog_add_topic, null);
        new AlertDialog.Builder(this)
                .setTitle("发表话题")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("发表", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both fields are read from the inflated form when the button is tapped
                        // and trimmed, so text of only spaces counts as empty.
                        String title = ((EditText) form.findViewById(R.id.topic_title_edit)).getText().toString().trim();
                        String content = ((EditText) form.findViewById(R.id.topic_content_edit)).getText().toString().trim();
                        // If either field is empty it shows a toast and returns without sending;
                        // the AlertDialog button closes the dialog anyway, so the user must open
                        // it again.
                        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                            IToast.show(GroupDetailActivity.this, "请填写话题标题和内容");
                            return;
                        }
                        sendTopic(title, content);
                    }
                })
                .show();
    }

    private void sendTopic(String title, String content) {
        OkHttpUtils.post().url(Address.COMMUNITY_ADD_TOPIC)
                .addParams("groupId", String.valueOf(groupId))
                .addParams("userId", String.valueOf(userId()))
                .addParams("title", title)
                .addParams("content", content)
                .build()
                .execute(new CommunityReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommunityReply response, int id) {
                        if (!response.isSuccess()) {
                            IToast.show(GroupDetailActivity.this, response.getMessage());
                            return;
                        }
                        // Reloading from page 1 brings the topic counts and the topic list up to
                        // date after posting.
                        onRefresh();
                    }
                });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getGroup();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the first load-more after the initial load
        // asks for page 2.
        currentPage++;
        getGroup();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.join_group:
                // Login is checked before membership, so a user with no login is sent to log in
                // whatever joined says.
                if (userId() == -1) {
                    openActivity(LoginActivity.class);
                } else if (joined) {
                    IToast.show(this, "你已加入该小组");
                } else {
                    join();
                }
                break;
            case R.id.add_topic:
                if (userId() == -1) {
                    openActivity(LoginActivity.class);
                } else if (!joined) {
                    IToast.show(this, "请先加入小组");
                } else {
                    showAddTopic();
                }
                break;
            case R.id.more_members:
                Bundle bundle = new Bundle();
                // The members screen gets the same groupId extra this screen was given.
                bundle.putInt("groupId", groupId);
                openActivity(GroupMenberActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
