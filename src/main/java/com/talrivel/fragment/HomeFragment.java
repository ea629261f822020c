/*
 * Builds the home screen from one server reply: banner slider, notice marquee, recommended lives,
 * hot courses, teachers, articles, schools and subjects. initComponent creates each section's
 * adapter and tap handler. getHome posts to HOME_DATA and, on success, replaces every section's
 * data; pull-to-refresh calls it again, and load-more is off. Taps open detail screens with the
 * tapped item's id. The "more" links switch main tabs, open list pages, or add the teacher list to
 * the main container.
 */
package com.talrivel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sliderlibrary.SliderLayout;
import com.example.sliderlibrary.SliderView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.talrivel.adapter.CourseListAdapter;
import com.talrivel.adapter.HomeArticleAdapter;
import com.talrivel.adapter.HomeLiveAdapter;
import com.talrivel.adapter.HomeSchoolAdapter;
import com.talrivel.adapter.HomeSubjectAdapter;
import com.talrivel.adapter.HomeTeacherAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.LiveBackWebViewAct;
import com.talrivel.handa.R;
import com.talrivel.handa.SchoolDetailActivity;
import com.talrivel.handa.SchoolListActivity;
import com.talrivel.handa.SubjectCourseActivity;
import com.talrivel.handa.TeacherDeatailsActivity;
import com.talrivel.handa.TeacherHomeFragment;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.ItemClickListener;
import com.talrivel.widget.NoScrollGridView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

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

    /**
     * The adapters are kept in fields so that getHome can refill them and the tap handlers can
     * read their current data.
     */
    private HomeLiveAdapter homeLiveAdapter;
    private HomeTeacherAdapter homeTeacherAdapter;
    private HomeArticleAdapter homeArticleAdapter;
    private HomeSchoolAdapter homeSchoolAdapter;
    private HomeSubjectAdapter homeSubjectAdapter;
    private CourseListAdapter hotAdapter;
    /**
     * hotList backs hotAdapter; getHome clears and refills it in place rather than replacing it.
     */
    private List<EntityCourse> hotList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initComponent() {
        //推荐直播
        homeLiveAdapter = new HomeLiveAdapter(getActivity(), new ArrayList<EntityPublic>());
        // Lives show in two columns. Nested scrolling is off so this list moves with the outer
        // page instead of scrolling by itself.
        recommendGridView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recommendGridView.setNestedScrollingEnabled(false);
        recommendGridView.setAdapter(homeLiveAdapter);
        // The tapped position is looked up in getDatas at tap time, so it always points into the
        // data from the latest refresh.
        new ItemClickListener(recommendGridView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", homeLiveAdapter.getDatas().get(position).getId());
                openActivity(JLLiveDetailsActivity.class, bundle);
            }
        });
        //热门课程
        hotAdapter = new CourseListAdapter(getActivity(), hotList);
        hotGridView.setAdapter(hotAdapter);
        // Taps go to the onItemClick override below, which depends on BaseFragment supplying the
        // item-click interface.
        hotGridView.setOnItemClickListener(this);
        //名师
        homeTeacherAdapter = new HomeTeacherAdapter(getActivity(), new ArrayList<EntityPublic>());
        // Teachers scroll sideways in a single row.
        teacherRec.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        teacherRec.setAdapter(homeTeacherAdapter);
        new ItemClickListener(teacherRec, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("teacherId", homeTeacherAdapter.getDatas().get(position).getId());
                openActivity(TeacherDeatailsActivity.class, bundle);
            }
        });
        //资讯
        homeArticleAdapter = new HomeArticleAdapter(getActivity(), new ArrayList<EntityCourse>());
        zixun_grid_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        zixun_grid_view.setNestedScrollingEnabled(false);
        zixun_grid_view.setAdapter(homeArticleAdapter);
        new ItemClickListener(zixun_grid_view, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The article id is appended as the id query parameter, so id 15 opens NEWS_INFO
                // followed by ?id=15.
                openPage(Address.NEWS_INFO + "?id=" + homeArticleAdapter.getDatas().get(position).getId());
            }
        });
        //名校
        homeSchoolAdapter = new HomeSchoolAdapter();
        schoolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        schoolRecyclerView.setNestedScrollingEnabled(false);
        schoolRecyclerView.setAdapter(homeSchoolAdapter);
        // BaseQuickAdapter reports positions within its own data, and getItem reads the item at
        // that position.
        homeSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityPublic school = homeSchoolAdapter.getItem(position);
                // The school's id and the value of its getContext are passed to the detail
                // screen's start method.
                SchoolDetailActivity.start(getActivity(), school.getId(), school.getContext());
            }
        });
        //学科
        homeSubjectAdapter = new HomeSubjectAdapter();
        rv_subject.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_subject.setNestedScrollingEnabled(false);
        rv_subject.setAdapter(homeSubjectAdapter);
        homeSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SubjectCourseActivity.class);
                // The subject id is sent under both keys, subjectId and queryCourse.subjectId.
                intent.putExtra("subjectId", homeSubjectAdapter.getItem(position).getId());
                intent.putExtra("queryCourse.subjectId", homeSubjectAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getHome();
    }

    @Override
    protected void addListener() {
        // All home data arrives in one reply, so there is nothing to page.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHome();
            }
        });
    }

    /**
     * 首页数据
     */
    private void getHome() {
        OkHttpUtils.post().url(Address.HOME_DATA).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the spinner stops, and the content already shown stays.
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                swipeToLoadLayout.setRefreshing(false);
                // A failed reply leaves every section unchanged.
                if (!response.isSuccess()) {
                    IToast.show(getActivity(), response.getMessage());
                    return;
                }
                EntityPublic entity = response.getEntity();
                // Old slides are removed first, so a refresh does not add duplicates.
                homeBannerLayout.removeAllSliders();
                for (EntityPublic banner : entity.getBannerList()) {
                    // Each banner's picPath is appended to IMAGE_NET to form its image address.
                    homeBannerLayout.addSlider(new SliderView(getActivity()).image(Address.IMAGE_NET + banner.getPicPath()));
                }
                // Auto-cycling restarts once the slides have been rebuilt.
                homeBannerLayout.startAutoCycle();
                List<String> notices = new ArrayList<>();
                for (EntityPublic notice : entity.getNoticeList()) {
                    notices.add(notice.getContent());
                }
                // The marquee gets the notice contents in reply order.
                announcementTextV.startWithList(notices);
                // Clearing and refilling the adapter's own list, then notifying, redraws the
                // section without replacing the adapter.
                homeLiveAdapter.getDatas().clear();
                homeLiveAdapter.getDatas().addAll(entity.getRecommendList());
                homeLiveAdapter.notifyDataSetChanged();
                hotList.clear();
                hotList.addAll(entity.getCourseDtoList());
                hotAdapter.notifyDataSetChanged();
                homeTeacherAdapter.getDatas().clear();
                homeTeacherAdapter.getDatas().addAll(entity.getTeacherList());
                homeTeacherAdapter.notifyDataSetChanged();
                homeArticleAdapter.getDatas().clear();
                homeArticleAdapter.getDatas().addAll(entity.getArticleList());
                homeArticleAdapter.notifyDataSetChanged();
                // setNewData replaces the school and subject data and refreshes those lists in one
                // call.
                homeSchoolAdapter.setNewData(entity.getQueryMechanismList());
                homeSubjectAdapter.setNewData(entity.getSubjectList());
            }
        });
    }

    /**
     * 热门课程：直播课程打开直播详情，其他打开课程详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions match hotList, so getItem returns the tapped course.
        EntityCourse course = hotAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", course.getId());
        // Only a sellType of exactly "LIVE" opens live details; any other value, null included,
        // opens course details.
        openActivity("LIVE".equals(course.getSellType()) ? JLLiveDetailsActivity.class : CourseDetails96kActivity.class, bundle);
    }

    public void onClick(View view) {
        // Dispatches the "more" links by view id; unknown ids do nothing.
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
            // The home fragment is hidden rather than replaced, so it keeps its views and data.
            // The back stack entry lets the back key undo both the add and the hide.
            case R.id.small_teacher_more:
                //名师列表：在主界面的内容区打开，返回键回到首页
                getFragmentManager().beginTransaction()
                        .hide(this)
                        .add(R.id.main_container, new TeacherHomeFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.small_zixun_more:
                openPage(Address.NEWS_LIST);
                break;
            default:
                break;
        }
    }

    /**
     * 切换到主界面底部对应的标签
     */
    private void selectMainTab(int tabId) {
        // If the fragment is detached or the tab view is absent, nothing happens. Otherwise
        // performClick runs the tab's click handling just as a user tap would.
        View tab = getActivity() == null ? null : getActivity().findViewById(tabId);
        if (tab != null) {
            tab.performClick();
        }
    }

    /**
     * 资讯页面（服务器上的网页）
     */
    private void openPage(String url) {
        Bundle bundle = new Bundle();
        // The URL goes under the key wacthBackUrl, and the title is always 资讯.
        bundle.putString("wacthBackUrl", url);
        bundle.putString("title", "资讯");
        openActivity(LiveBackWebViewAct.class, bundle);
    }
}
