/*
 * Shows a paged course list narrowed by four filters: subject, teacher, order and teaching
 * material. Tapping a filter header highlights it and opens its options as single-choice tags in
 * myCourse_isShow. The material options are fetched for the current subject before they are shown.
 * A tag tap records the option's index in chosen, closes the panel and reloads from page 1.
 * getList turns each index into an id, sending 0 when there is none, and each successful reply
 * also replaces the subject and teacher option lists.
 */
package com.talrivel.handa;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.adapter.CourseListAdapter;
import com.talrivel.adapter.TextTagAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.SubjectBean;
import com.talrivel.entity.SubjectCourseTitleBean;
import com.talrivel.entity.SubjectTitleEntityCallback;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 课程：按学科、讲师、排序、教材筛选的课程列表
 * A tapped filter shows its choices as tags; a tag narrows the list, tapping it again clears it.
 */
public class CourseFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    NoScrollListView courseListView;
    TagFlowLayout tagFlowLayout;
    ScrollView scrollView;
    /**
     * textViewList, imageViewList, HEADS and chosen all share the index order 0 to 3, so one
     * filter index addresses its header text, its arrow, its label and its choice.
     */
    LinearLayout myCourse_isShow;
    //学科、讲师、排序、教材
    List<TextView> textViewList;
    /**
     * The arrows of the filters; the open filter's arrow is turned 180 degrees.
     */
    List<ImageView> imageViewList;

    private static final String[] HEADS = {"学科", "讲师", "排序", "教材"};
    private static final List<String> ORDER_NAMES = Arrays.asList("最新", "最热", "价格最低");
    /**
     * This list runs parallel to ORDER_NAMES: the tag "最热" at index 1 sends "FOLLOW" as the order.
     */
    private static final List<String> ORDERS = Arrays.asList("NEW", "FOLLOW", "ASCENDING");

    private CourseListAdapter adapter;
    private List<EntityCourse> courses = new ArrayList<>();
    private List<SubjectBean.EntityBean> subjects = new ArrayList<>();
    private List<EntityPublic> teachers = new ArrayList<>();
    private List<SubjectCourseTitleBean.EntityBean> materials = new ArrayList<>();
    /**
     * Page numbers start at 1; a refresh or a filter change resets the page to 1, which makes the
     * next reply replace the list rather than extend it.
     */
    private int currentPage = 1;
    /**
     * Index of the filter whose tags are open, or -1 when the panel is closed; selectFilter
     * compares it to close the panel when the open header is tapped again.
     */
    private int openHead = -1;
    /** chosen option of each filter, -1 for none */
    private final int[] chosen = {-1, -1, -1, -1};

    @Override
    protected int initContentView() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initComponent() {
        // The adapter holds the same courses list that getList clears and fills, so
        // notifyDataSetChanged is enough to show each new page.
        adapter = new CourseListAdapter(getActivity(), courses);
        courseListView.setAdapter(adapter);
        courseListView.setOnItemClickListener(this);
        // With at most one selected tag, onTagClick can tell a fresh choice from a cleared one by
        // checking getSelectedList.
        tagFlowLayout.setMaxSelectCount(1);
    }

    @Override
    protected void initData() {
        // The first request sends no filters: every chosen entry is -1, so it sends ids of 0 and
        // an empty order. Its reply fills subjects and teachers, the lists the first two filters
        // offer.
        getList();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the reply appends page currentPage.
                currentPage++;
                getList();
            }
        });
    }

    public void search() {
        openActivity(SearchActivity.class);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subject_layout:
                // Each header maps to its filter index, in the order of HEADS.
                selectFilter(0);
                break;
            case R.id.teacher_layout:
                selectFilter(1);
                break;
            case R.id.sort_layout:
                selectFilter(2);
                break;
            case R.id.material_layout:
                selectFilter(3);
                break;
            default:
                break;
        }
    }

    /**
     * 高亮选中的筛选项
     */
    private void selectFilter(int index) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setTextColor(getResources().getColor(i == index ? R.color.color_main : R.color.color_33));
        }
        // Tapping the header that is already open closes the panel, but the header stays
        // highlighted.
        if (index == openHead) {
            showTags(-1);
        } else if (index == 3) {
            // Material tags appear only after the request for the current subject returns, because
            // showTags(3) is called from that reply.
            getMaterials();
        } else {
            showTags(index);
        }
    }

    /**
     * Shows the choices of a filter as tags (-1 hides them).
     */
    private void showTags(final int head) {
        // openHead is set before the early return, so showTags(-1) also marks the panel as closed.
        openHead = head;
        for (int i = 0; i < imageViewList.size(); i++) {
            imageViewList.get(i).setRotation(i == head ? 180 : 0);
        }
        if (head < 0) {
            myCourse_isShow.setVisibility(View.GONE);
            return;
        }
        // The adapter gets this filter's option names and its current choice index.
        tagFlowLayout.setAdapter(new TextTagAdapter(getActivity(), options(head), chosen[head]));
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only one tag can be selected, so the tapped position is in the selected list
                // only if the tap selected it. Tapping the tag that is already chosen deselects it
                // and passes -1, which clears the filter. For example, with chosen[1] = 2, tapping
                // tag 2 leaves the list empty, and the header goes back to "讲师".
                choose(head, tagFlowLayout.getSelectedList().contains(position) ? position : -1);
                showTags(-1);
                // The filter changed, so the list is reloaded from page 1 and the reply replaces
                // it.
                currentPage = 1;
                getList();
                return true;
            }
        });
        myCourse_isShow.setVisibility(View.VISIBLE);
    }

    private void choose(int head, int option) {
        chosen[head] = option;
        // The header shows the chosen option's name, or the filter's own name when the choice is
        // cleared.
        textViewList.get(head).setText(option < 0 ? HEADS[head] : options(head).get(option));
        if (head == 0) {
            //教材随学科而定
            chosen[3] = -1;
            textViewList.get(3).setText(HEADS[3]);
        }
    }

    /**
     * Names are built from the current lists in the same order, so a tag position is also the
     * index into subjects, teachers, ORDERS or materials.
     */
    private List<String> options(int head) {
        List<String> names = new ArrayList<>();
        if (head == 0) {
            for (SubjectBean.EntityBean subject : subjects) {
                names.add(subject.getSubjectName());
            }
        } else if (head == 1) {
            for (EntityPublic teacher : teachers) {
                names.add(teacher.getTeacherName());
            }
        } else if (head == 2) {
            names.addAll(ORDER_NAMES);
        } else {
            for (SubjectCourseTitleBean.EntityBean material : materials) {
                names.add(material.getName());
            }
        }
        return names;
    }

    private int subjectId() {
        // 0 stands for no subject, both here and in getList.
        return chosen[0] < 0 ? 0 : subjects.get(chosen[0]).getId();
    }

    /**
     * 教材：所选学科的教材
     */
    private void getMaterials() {
        OkHttpUtils.post().url(Address.getMaterialBySubjectId).addParams("subjectId", String.valueOf(subjectId()))
                .build().execute(new SubjectTitleEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(SubjectCourseTitleBean response, int id) {
                if (response.isSuccess()) {
                    // The list is replaced before showTags(3), because options(3) reads it to
                    // build the tags.
                    materials = response.getEntity();
                    showTags(3);
                } else {
                    IToast.show(getActivity(), response.getMessage());
                }
            }
        });
    }

    /**
     * 课程列表：按筛选条件分页查询
     */
    private void getList() {
        // Each unset filter sends 0, and an unset order sends an empty string. For example, chosen
        // = {1, -1, 0, -1} sends the id of subjects[1], teacher 0, material 0 and order "NEW".
        OkHttpUtils.post().url(Address.COURSE_LIST)
                .addParams("page.currentPage", String.valueOf(currentPage))
                .addParams("queryCourse.subjectId", String.valueOf(subjectId()))
                .addParams("queryCourse.teacherId", String.valueOf(chosen[1] < 0 ? 0 : teachers.get(chosen[1]).getId()))
                .addParams("queryCourse.teachingMaterialId", String.valueOf(chosen[3] < 0 ? 0 : materials.get(chosen[3]).getId()))
                .addParams("queryCourse.order", chosen[2] < 0 ? "" : ORDERS.get(chosen[2]))
                .build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are stopped, because either a refresh or a load-more could have
                // started this request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (!response.isSuccess()) {
                    IToast.show(getActivity(), response.getMessage());
                    return;
                }
                // The filter option lists come from every successful list reply, not from a
                // separate request.
                subjects = response.getEntity().getSubjectList();
                teachers = response.getEntity().getTeacherList();
                // Page 1 replaces the list and later pages are appended to it.
                if (currentPage == 1) {
                    courses.clear();
                }
                courses.addAll(response.getEntity().getCourseDtoList());
                adapter.notifyDataSetChanged();
                // Load-more is turned off on the last page: on page 3 of 3, 3 < 3 is false.
                swipeToLoadLayout.setLoadMoreEnabled(currentPage < response.getEntity().getPage().getTotalPageSize());
            }
        });
    }

    /**
     * 直播课程打开直播详情，其他打开课程详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntityCourse course = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", course.getId());
        // A course sold as "LIVE" opens the live details screen and any other course opens the
        // course details screen. Both receive the id as "courseId".
        openActivity("LIVE".equals(course.getSellType()) ? JLLiveDetailsActivity.class : CourseDetails96kActivity.class, bundle);
    }
}
