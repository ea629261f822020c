/*
 * Shows one school's courses in a paged list with pull-to-refresh and load-more. newInstance
 * stores the school id, and initComponent reads it, wires the listeners and asks for page 1.
 * getList posts the current page and the id, and a successful response goes to showList, which
 * picks replace or append from whether a refresh or a load-more is running. currentPage is the
 * state they share: refresh sets it to 1, load-more adds one first, and a failed load-more takes
 * one away again.
 */
package com.talrivel.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.SchoolCourseAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 学院 课程fragment
 */
public class SchoolCourseFragment extends BaseFragment {

    /**
     * Page number sent by the next or running request, starting at 1.
     */
    private int currentPage = 1; //当前页码
    private int schoolId;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    private SchoolCourseAdapter mAdapter;

    /**
     * The id is kept in the arguments under "schoolId", the key initComponent reads back.
     */
    public static SchoolCourseFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("schoolId", id);
        SchoolCourseFragment fragment = new SchoolCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_school_course;
    }

    @Override
    protected void initComponent() {
        schoolId = getArguments().getInt("schoolId");
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 while the refresh spinner runs makes showList replace the
                // list rather than append.
                currentPage = 1;
                getList();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_main);
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SchoolCourseAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so onError must lower it if the request
                // fails.
                currentPage++;
                getList();
            }
        }, viewMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a sell type of exactly "LIVE" opens the live details screen; any other
                // value, null included, opens the course details screen, both with the id as
                // "courseId".
                int id = mAdapter.getItem(position).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", id);
                if ("LIVE".equals(mAdapter.getItem(position).getSellType())){
                    openActivity(JLLiveDetailsActivity.class,bundle);
                }else {
                    openActivity(CourseDetails96kActivity.class, bundle);
                }
            }
        });
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_course_empty, null));
        // Load-more is on from the first load, which goes through replaceData.
        mAdapter.setEnableLoadMore(true);
        // This first load is neither a refresh nor a load-more, so showList takes its replace
        // branch.
        currentPage = 1;
        getList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // The server reads the page from the "page.currentPage" field and the school from "id".
        map.put("page.currentPage", String.valueOf(currentPage));
        map.put("id", String.valueOf(schoolId));
        OkHttpUtils.post().params(map).url(Address.BRANDSCHOOLCOURSE).build().execute(new PublicEntityCallback() {
            @Override
            public void onAfter(int i) {

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed refresh only stops the spinner, and a failed load-more lets the adapter
                // show its retry state; the toast below shows in every case.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else if (mAdapter.isLoading()) {
                    // the page that failed is asked for again on the next load-more
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
                IToast.show(getContext(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity publicEntity, int i) {
                // Any exception while reading the response, for example a missing entity or page,
                // is caught and dropped, so the list stays as it was.
                try {
                    if (publicEntity.isSuccess()) {
                        // The page counts as last when it equals the server's total page count;
                        // with 3 pages, page 3 ends load-more and pages 1 and 2 keep it on.
                        showList(publicEntity.getEntity().getCourseDtoList(), currentPage == publicEntity.getEntity().getPage().getTotalPageSize());
                    } else {
                        IToast.show(getContext(), publicEntity.getMessage());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Applies one page to the adapter, choosing the action from UI state: a running refresh
     * replaces the data, an active load-more appends, anything else replaces. Null is treated as
     * an empty page. When isLast is true the list is marked as ended and load-more is turned off.
     */
    public void showList(List<EntityCourse> courseDtoList, boolean isLast) {
        if (courseDtoList == null) {
            courseDtoList = new ArrayList<>();
        }
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(courseDtoList);
            // A refresh turns load-more back on, since an earlier last page will have turned it
            // off.
            mAdapter.setEnableLoadMore(true);
        } else {
            if (mAdapter.isLoading()) {
                mAdapter.addData(courseDtoList);
            } else {
                mAdapter.replaceData(courseDtoList);
            }
        }
        if (isLast) {
            mAdapter.loadMoreEnd();
            // Turning load-more off after loadMoreEnd stops further scrolling from asking for
            // pages past the last one.
            mAdapter.setEnableLoadMore(false);
        } else {
            // Ending the loading state lets the next scroll to the bottom start another load-more.
            mAdapter.loadMoreComplete();
        }

    }

}
