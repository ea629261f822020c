package com.talrivel.exam;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

/**
 * 考试首页: subject drawer, test entry, records, wrong questions and favourites.
 */
public class ExamActivity extends BaseActivity {

    ImageView sideMenu;
    ListView classification;
    LinearLayout assessment;
    LinearLayout record;
    LinearLayout leftLayout;
    TextView leftText;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;
    TextView lastTimeText;
    DrawerLayout exam_DrawerLayout;
    RelativeLayout title_course_btn;

    @Override
    protected int initContentView() {
        return R.layout.activity_exam;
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.title_course_btn:
                exam_DrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.record_layout:
                openActivity(StudyRecordActivity.class);
                break;
            case R.id.error_layout:
                openActivity(WrongRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
