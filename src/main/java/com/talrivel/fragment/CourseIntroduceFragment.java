/*
 * Fills the course name, the kpoint and viewer counts, and the price from the "entity" argument;
 * it returns early, leaving the layout's own texts, when the argument or its course is missing.
 */
package com.talrivel.fragment;

import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

/**
 * 课程详情：介绍（参数 "entity" 为课程详情）
 */
public class CourseIntroduceFragment extends BaseFragment {

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_introduce;
    }

    @Override
    protected void initComponent() {
        if (getArguments() == null) {
            return;
        }
        EntityPublic entity = (EntityPublic) getArguments().getSerializable("entity");
        if (entity == null || entity.getCourse() == null) {
            return;
        }
        // The info line joins the two counts. For example, kpointNum 12 and pageViewcount 300 give
        // "共12课时    300人观看".
        EntityCourse course = entity.getCourse();
        ((TextView) findViewById(R.id.introduce_name)).setText(course.getName());
        ((TextView) findViewById(R.id.introduce_info)).setText("共" + course.getKpointNum() + "课时    " + course.getPageViewcount() + "人观看");
        // An isPay of 0 shows the free label. Any other value shows ¥ followed by currentprice, so
        // isPay 1 with price 199 shows ¥199.
        if (course.getIsPay() == 0) {
            ((TextView) findViewById(R.id.introduce_price)).setText("免费");
        } else {
            ((TextView) findViewById(R.id.introduce_price)).setText("\u00A5" + course.getCurrentprice());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
}
