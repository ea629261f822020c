package com.talrivel.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sliderlibrary.SliderLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.talrivel.adapter.HomeArticleAdapter;
import com.talrivel.adapter.HomeLiveAdapter;
import com.talrivel.adapter.HomeSchoolAdapter;
import com.talrivel.adapter.HomeSubjectAdapter;
import com.talrivel.adapter.HomeTeacherAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.handa.SchoolDetailActivity;
import com.talrivel.handa.SchoolListActivity;
import com.talrivel.widget.NoScrollGridView;

import java.util.ArrayList;

/**
 * 首页：轮播图、公告、推荐直播、热门、名师、资讯、名校、学科
 */
public class HomeFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    SliderLayout homeBannerLayout;
    RecyclerView recommendGridView;
    RecyclerView teacherRec;
    RecyclerView zixun_grid_view;
    NoScrollGridView hotGridView;
    TextView smallRecommendMore;
    TextView hotRecommendMore;
    MarqueeView announcementTextV;
    RecyclerView schoolRecyclerView;
    RecyclerView rv_subject;

    private HomeLiveAdapter homeLiveAdapter;
    private HomeTeacherAdapter homeTeacherAdapter;
    private HomeArticleAdapter homeArticleAdapter;
    private HomeSchoolAdapter homeSchoolAdapter;
    private HomeSubjectAdapter homeSubjectAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initComponent() {
        //推荐直播
        homeLiveAdapter = new HomeLiveAdapter(getActivity(), new ArrayList<EntityPublic>());
        recommendGridView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recommendGridView.setNestedScrollingEnabled(false);
        recommendGridView.setAdapter(homeLiveAdapter);
        //名师
        homeTeacherAdapter = new HomeTeacherAdapter(getActivity(), new ArrayList<EntityPublic>());
        teacherRec.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        teacherRec.setAdapter(homeTeacherAdapter);
        //资讯
        homeArticleAdapter = new HomeArticleAdapter(getActivity(), new ArrayList<EntityCourse>());
        zixun_grid_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        zixun_grid_view.setNestedScrollingEnabled(false);
        zixun_grid_view.setAdapter(homeArticleAdapter);
        //名校
        homeSchoolAdapter = new HomeSchoolAdapter();
        schoolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        schoolRecyclerView.setNestedScrollingEnabled(false);
        schoolRecyclerView.setAdapter(homeSchoolAdapter);
        homeSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityPublic school = homeSchoolAdapter.getItem(position);
                SchoolDetailActivity.start(getActivity(), school.getId(), school.getContext());
            }
        });
        //学科
        homeSubjectAdapter = new HomeSubjectAdapter();
        rv_subject.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_subject.setNestedScrollingEnabled(false);
        rv_subject.setAdapter(homeSubjectAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.small_recommend_more:
                //更多直播
                selectMainTab(R.id.tab_live);
                break;
            case R.id.hot_recommend_more:
                //更多课程
                selectMainTab(R.id.tab_course);
                break;
            case R.id.tv_school_more:
                SchoolListActivity.start(getActivity());
                break;
            case R.id.small_teacher_more:
            case R.id.small_zixun_more:
                // 名师、资讯列表界面不在本次范围内
                break;
            default:
                break;
        }
    }

    /**
     * 切换到主界面底部对应的标签
     */
    private void selectMainTab(int tabId) {
        View tab = getActivity() == null ? null : getActivity().findViewById(tabId);
        if (tab != null) {
            tab.performClick();
        }
    }
}
