package com.talrivel.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

/**
 * 小组详情: group header, members and the group's topics.
 */
public class GroupDetailActivity extends BaseActivity {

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

    @Override
    protected int initContentView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initComponent() {
        titleText.setText("小组详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.more_members:
                openActivity(GroupMenberActivity.class);
                break;
            default:
                break;
        }
    }
}
