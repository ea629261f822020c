package com.talrivel.handa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Teacher list page with three filter rows (seniority, project, sort). Its checked-in binding has
 * only the (target, View) constructor, as ButterKnife makes for fragments, so despite its name this
 * is a support Fragment.
 */
public class TeacherHomeActivity extends BaseFragment {
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TagFlowLayout tagFlowLayout;
    LinearLayout linSeniority;
    LinearLayout linProject;
    LinearLayout linSort;
    /**
     * Seniority, project, sort: the same order in both lists.
     */
    List<TextView> textViewList;
    List<ImageView> imageViewList;

    @Override
    protected int initContentView() {
        return R.layout.fragment_teacher_home;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * Marks the tapped filter row: its text in the main colour, the other two in the plain one.
     */
    public void onViewClicked(View view) {
        int selected;
        switch (view.getId()) {
            case R.id.lin_seniority:
                selected = 0;
                break;
            case R.id.lin_project:
                selected = 1;
                break;
            case R.id.lin_sort:
                selected = 2;
                break;
            default:
                return;
        }
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setTextColor(getResources().getColor(i == selected ? R.color.color_main : R.color.color_33));
        }
    }
}
