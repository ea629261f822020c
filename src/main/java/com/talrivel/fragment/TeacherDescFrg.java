package com.talrivel.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.handa.TeacherDeatailsActivity;

/**
 * First page of the teacher details pager: the teacher's description. Its views are bound by the
 * checked-in TeacherDescFrg_ViewBinding; the arguments come from TeacherDeatailsActivity
 * ("entity": the teacher, "teacherId").
 */
public class TeacherDescFrg extends BaseFragment {
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView swipeTarget;
    TextView seniority;
    TextView desc;
    TextView to_yuyue;

    private EntityPublic entityPublic;
    private int teacherId;

    @Override
    protected int initContentView() {
        return R.layout.fragment_teacher_desc;
    }

    @Override
    protected void initComponent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            entityPublic = (EntityPublic) arguments.getSerializable("entity");
            teacherId = arguments.getInt("teacherId");
        }
    }

    @Override
    protected void initData() {
        if (entityPublic != null) {
            seniority.setText(entityPublic.getEducation());
            desc.setText(entityPublic.getCareer());
        }
    }

    @Override
    protected void addListener() {
        // As on the comment page: the button moves the pager to the appointment page.
        to_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TeacherDeatailsActivity) getActivity()).viewPager.setCurrentItem(1);
            }
        });
    }
}
