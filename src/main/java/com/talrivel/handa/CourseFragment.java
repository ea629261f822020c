package com.talrivel.handa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.widget.NoScrollListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 课程：按学科、讲师、排序、教材筛选的课程列表
 */
public class CourseFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    NoScrollListView courseListView;
    TagFlowLayout tagFlowLayout;
    ScrollView scrollView;
    LinearLayout myCourse_isShow;
    //学科、讲师、排序、教材
    List<TextView> textViewList;
    List<ImageView> imageViewList;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course;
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

    public void search() {
        openActivity(SearchActivity.class);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subject_layout:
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
    }
}
