/*
 * Shows the course list for one subject, with a horizontal row of teaching-material tabs above it
 * that filter the list. initComponent reads the subject ids from the Intent, then initData wires
 * both adapters and fires two separate POST requests: one loads the tabs for subjectId and
 * prepends an "all" tab with id 0, and the other loads courses for queryCourse_subjectId. Picking
 * a tab stores its id in queryCourse_teachingMaterialId and repeats the course query. Tapping a
 * course opens its live details screen, or the login screen when onResume found no userId.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.SubjectCourseAdatper;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.SubjectCourseBean;
import com.talrivel.entity.SubjectCourseEntityCallback;
import com.talrivel.entity.SubjectCourseTitleAdapter;
import com.talrivel.entity.SubjectCourseTitleBean;
import com.talrivel.entity.SubjectTitleEntityCallback;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SubjectCourseActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_title)
    RecyclerView rv_title;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;

    SubjectCourseAdatper subjectCourseAdatper;
    SubjectCourseTitleAdapter subjectCourseTitleAdapter;

    /**
     * Key for the tab query; initComponent replaces it with the "subjectId" extra, falling back to
     * 146 again when the extra is absent.
     */
    int subjectId = 146;
    int queryCourse_subjectId = 0;
    /**
     * Id of the selected tab; 0 stands for the "all" tab and makes secondCourse leave out the
     * material filter.
     */
    int queryCourse_teachingMaterialId = 0;

    /**
     * Holds -1 when no user is stored. It is re-read on every onResume, so a login finished on
     * another screen is seen when this one comes back.
     */
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_subject_course;
    }

    @Override
    protected void initComponent() {
        titleText.setText("课程");

        subjectId = getIntent().getIntExtra("subjectId", 146);
        // Key for the course query, read apart from subjectId; it is 0 when the extra is missing
        // and is sent to the server as it is.
        queryCourse_subjectId  = getIntent().getIntExtra("queryCourse.subjectId", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is cast straight to int, and -1 is the default passed for a missing
        // key, which the course click listener treats as logged out.
        userId = (int) SharedPreferencesUtils.getParam(SubjectCourseActivity.this, "userId", -1);
    }

    @Override
    protected void initData() {
        //数据
        subjectCourseAdatper = new SubjectCourseAdatper();
        rv_course.setAdapter(subjectCourseAdatper);
        rv_course.setLayoutManager(new LinearLayoutManager(this));
        //点击事件
        subjectCourseAdatper.setOnItemClickListener((adapter, view, position) -> {
            // userId is read at click time, so this check reflects the latest onResume.
            if (userId == -1) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                // position indexes the adapter's current data, which secondCourse replaces on
                // every response.
                SubjectCourseBean.EntityBean bean = (SubjectCourseBean.EntityBean) adapter.getData().get(position);
                Intent intent = new Intent(this, JLLiveDetailsActivity.class);
                intent.putExtra("courseId", bean.getCourseId());
                startActivity(intent);
            }
        });
        //空数据展示
        subjectCourseAdatper.setEmptyView(View.inflate(this, R.layout.view_course_empty, null));



        //数据
        subjectCourseTitleAdapter = new SubjectCourseTitleAdapter();
        // Tabs scroll horizontally; the course list above uses the default vertical layout.
        rv_title.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_title.setAdapter(subjectCourseTitleAdapter);
        //点击事件
        subjectCourseTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            //恢复状态
            cleanState();
            //设置选择状态
            SubjectCourseTitleBean.EntityBean bean = (SubjectCourseTitleBean.EntityBean) adapter.getData().get(position);
            // An id of 0 from the "all" tab removes the filter in secondCourse; any other id
            // narrows the query to that material.
            queryCourse_teachingMaterialId = bean.getId();
            // cleanState has already cleared and redrawn every tab, so only this row needs a
            // redraw once it is marked.
            subjectCourseTitleAdapter.getData().get(position).setSelect(true);
            //查询课程
            secondCourse();
            //刷新当前
            adapter.notifyItemChanged(position);
        });



        //查询标题
        getMaterialBySubjectId();

        //查询课程
        secondCourse();
    }

    /**
     * Clears the selected flag on every tab and redraws them all, so at most one tab stays marked
     * after a click.
     */
    private void cleanState() {
        for (int i=0; i<subjectCourseTitleAdapter.getData().size(); i++){
            subjectCourseTitleAdapter.getData().get(i).setSelect(false);
        }
        subjectCourseTitleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.back_layout)
    public void onViewClicked(View view) {
        // The id check limits this handler to back_layout even though it receives whatever view
        // was clicked.
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }

    /**
     * 标题
     */
    private void getMaterialBySubjectId() {
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", subjectId + "");
        OkHttpUtils.post().params(map).url(Address.getMaterialBySubjectId).build()
                .execute(new SubjectTitleEntityCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                        IToast.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(SubjectCourseTitleBean response, int id) {
                        cancelLoading();
                        if (response.isSuccess()) {
                            List<SubjectCourseTitleBean.EntityBean> entity = response.getEntity();
                            // A local "all" tab with id 0 is built already selected, which matches
                            // the unfiltered course query initData starts with.
                            SubjectCourseTitleBean.EntityBean entityBean = new SubjectCourseTitleBean.EntityBean();
                            entityBean.setName("全部");
                            entityBean.setId(0);
                            entityBean.setSelect(true);
                            // Inserting at index 0 shifts the server's tabs right by one, so
                            // adapter position 0 is the "all" tab.
                            entity.add(0, entityBean);
                            subjectCourseTitleAdapter.setNewData(entity);
                        } else {
                            IToast.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 课程查询
     */
    private void secondCourse() {
        showLoading(SubjectCourseActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("queryCourse.subjectId", queryCourse_subjectId + "");
        // A 0 id, whether set by the "all" tab or never changed, leaves the material key out, so
        // only the subject filter is sent.
        if (queryCourse_teachingMaterialId != 0) {
            map.put("queryCourse.teachingMaterialId", queryCourse_teachingMaterialId + "");
        }
        OkHttpUtils.post().params(map).url(Address.secondCourse).build()
                .execute(new SubjectCourseEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                        IToast.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(SubjectCourseBean response, int id) {
                        cancelLoading();
                        if (response.isSuccess()) {
                            subjectCourseAdatper.setNewData(response.getEntity());
                        } else {
                            // On failure the list is emptied, which brings up the empty view set
                            // in initData instead of leaving the previous tab's courses on screen.
                            subjectCourseAdatper.setNewData(new ArrayList<>());
                            IToast.show(response.getMessage());
                        }
                    }
                });
    }

}
