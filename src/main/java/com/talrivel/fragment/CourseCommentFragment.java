package com.talrivel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;

/**
 * 课程详情：讨论（参数 "entity" 为课程详情）
 */
public class CourseCommentFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    TextView discussEditText;
    TextView sendMessage;
    LinearLayout noDiscussLayout;
    NoScrollListView discussListView;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_comment;
    }

    @Override
    protected void initComponent() {
        discussListView.setEmptyView(noDiscussLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * 点击输入框：未登录先去登录
     */
    public void showCommentDialog() {
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        if (userId == -1) {
            openActivity(LoginActivity.class);
        }
    }
}
