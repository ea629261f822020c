/*
 * Lists the courses the signed-in user has bought and opens a course's detail screen when a row is
 * tapped. initComponent wires the list view, its empty view and a CourseAdapter over the courses
 * list. initData posts the stored user id to MY_COURSE_LIST and refills courses from the reply.
 * onItemClick reads the tapped course's id from that same list. The loading dialog is shown before
 * the request and cancelled in both callbacks.
 */
package com.talrivel.handa;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.base.BaseAdapter;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的课程：用户已购买的课程，点击进入课程详情
 */
public class MyCourseActivity extends BaseActivity {

    private ListView myCourseListView;
    /**
     * Filled only by the reply in initData; onItemClick indexes into it by the tapped position.
     */
    private final List<EntityCourse> courses = new ArrayList<>();
    private CourseAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("我的课程");
        myCourseListView = findViewById(R.id.my_course_list_view);
        // The empty view shows while the adapter has no rows. That covers the time before the
        // reply arrives and a reply with no courses.
        myCourseListView.setEmptyView(findViewById(R.id.my_course_empty));
        adapter = new CourseAdapter(courses);
        myCourseListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The stored user id falls back to -1 when none is saved, and is sent as text, e.g. "-1".
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        showLoading(this);
        OkHttpUtils.post().params(map).url(Address.MY_COURSE_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(MyCourseActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                // A failed reply only shows the server's message and keeps whatever courses were
                // already listed.
                if (!response.isSuccess()) {
                    IToast.show(MyCourseActivity.this, response.getMessage());
                    return;
                }
                // Cleared before adding, so a repeated load replaces the rows instead of appending
                // to them. A null course list leaves it empty, which brings up the empty view.
                courses.clear();
                if (response.getEntity().getCourseDtoList() != null) {
                    courses.addAll(response.getEntity().getCourseDtoList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myCourseListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The course id travels under "courseId" in the bundle given to the detail screen.
        bundle.putInt("courseId", courses.get(position).getId());
        openActivity(CourseDetails96kActivity.class, bundle);
    }

    private class CourseAdapter extends BaseAdapter<EntityCourse> {

        CourseAdapter(List<EntityCourse> list) {
            super(MyCourseActivity.this, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and only its texts and image are set again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_study_course, parent, false);
            }
            EntityCourse course = getList().get(position);
            ((TextView) convertView.findViewById(R.id.study_course_name)).setText(course.getName());
            ((TextView) convertView.findViewById(R.id.study_course_info)).setText("共" + course.getKpointNum() + "课时");
            // The image URL is IMAGE_NET with the course's mobile logo path appended. The info
            // line above reads 共12课时 for a course with 12 lessons.
            GlideUtil.loadImage(getContext(), Address.IMAGE_NET + course.getMobileLogo(), (ImageView) convertView.findViewById(R.id.study_course_image));
            return convertView;
        }
    }
}
