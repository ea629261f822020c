/*
 * Shows the paged comments of one course and lets a logged-in user post a new one. initComponent
 * reads the course id from the "entity" argument. getCommentList fetches one page: page 1 replaces
 * the list and later pages append. It also records page and totalPage so load-more knows whether
 * another page exists. sendComment checks login and non-empty text, then posts with the kpointId
 * read from the host CourseDetails96kActivity. On success it clears the input and reloads page 1.
 */
package com.talrivel.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.LiveDiscussionAdapter;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 课程详情：讨论（参数 "entity" 为课程详情）：评论列表，登录后可发表评论
 */
public class CourseCommentFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    TextView discussEditText;
    TextView sendMessage;
    LinearLayout noDiscussLayout;
    NoScrollListView discussListView;

    /**
     * courseId stays 0 when the argument or its course is missing, and requests then send courseId
     * 0.
     */
    private int courseId;
    /**
     * page is the last page loaded successfully and totalPage is the page count reported with it.
     * Together they decide whether load-more fetches anything.
     */
    private int page = 1;
    private int totalPage = 1;
    private final List<EntityPublic> comments = new ArrayList<>();
    private LiveDiscussionAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_comment;
    }

    @Override
    protected void initComponent() {
        // The empty view shows while comments is empty.
        discussListView.setEmptyView(noDiscussLayout);
        adapter = new LiveDiscussionAdapter(getActivity(), comments);
        discussListView.setAdapter(adapter);
        // The argument is optional; null arguments or a null entity leave courseId at 0.
        EntityPublic entity = getArguments() == null ? null : (EntityPublic) getArguments().getSerializable("entity");
        if (entity != null && entity.getCourse() != null) {
            courseId = entity.getCourse().getId();
        }
    }

    @Override
    protected void initData() {
        getCommentList(1);
    }

    @Override
    protected void addListener() {
        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCommentList(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested only if one exists. At page 2 of 3, page 3 is loaded;
                // at page 3 of 3, the indicator just stops and a toast appears.
                if (page < totalPage) {
                    getCommentList(page + 1);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                    IToast.show(getActivity(), "没有更多了");
                }
            }
        });
    }

    /**
     * 点击输入框：未登录先去登录
     */
    public void showCommentDialog() {
        // -1 is the default and means no stored user, which sends the user to login. A logged-in
        // tap does nothing here.
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        if (userId == -1) {
            openActivity(LoginActivity.class);
        }
    }

    /**
     * 评论列表，第 currentPage 页（第 1 页替换列表，之后的页接在后面）
     */
    private void getCommentList(final int currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        // The page number is sent under the key page.currentPage.
        params.put("page.currentPage", String.valueOf(currentPage));
        OkHttpUtils.post().params(params).url(Address.COURSE_COMMENT_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                stopLoading();
                if (!response.isSuccess()) {
                    IToast.show(getActivity(), response.getMessage());
                    return;
                }
                // page changes only on success, so a failed load-more leaves it as it was and the
                // next attempt asks for the same page again.
                page = currentPage;
                // A reply without page data counts as a single page, which blocks load-more.
                totalPage = response.getEntity().getPage() == null ? 1 : response.getEntity().getPage().getTotalPageSize();
                // Page 1, reached on first load, refresh or after posting, replaces the list
                // instead of appending.
                if (currentPage == 1) {
                    comments.clear();
                }
                // A null assessList adds nothing; on page 1 this leaves the list empty and the
                // empty view showing.
                if (response.getEntity().getAssessList() != null) {
                    comments.addAll(response.getEntity().getAssessList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 发表评论：需登录，且内容不能为空
     */
    private void sendComment() {
        // Login is checked before the content, so a logged-out user goes to login even when the
        // input is empty.
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        if (userId == -1) {
            openActivity(LoginActivity.class);
            return;
        }
        // The text is trimmed first, so input made only of whitespace counts as empty.
        String content = discussEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            IToast.show(getActivity(), "请输入内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("courseAssess.courseId", String.valueOf(courseId));
        // The host activity must be CourseDetails96kActivity, because its kpointId field is sent
        // together with the comment.
        params.put("courseAssess.kpointId", String.valueOf(((CourseDetails96kActivity) getActivity()).kpointId));
        params.put("courseAssess.content", content);
        OkHttpUtils.post().params(params).url(Address.ADD_COURSE_COMMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(getActivity(), "发表失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // The toast shows the fixed success text, or else the server's message.
                IToast.show(getActivity(), response.isSuccess() ? "评论发表成功！" : response.getMessage());
                if (response.isSuccess()) {
                    discussEditText.setText("");
                    // Reloading page 1 replaces the list, so the new comment appears among freshly
                    // fetched data.
                    getCommentList(1);
                }
            }
        });
    }

    private void stopLoading() {
        // This is called on both outcomes because a fetch may come from either refresh or
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
