package com.talrivel.community;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

/**
 * 小组成员: the members of a group.
 */
public class GroupMenberActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView rvStickyExample;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_menber;
    }

    @Override
    protected void initComponent() {
        titleText.setText("小组成员");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked() {
        finish();
    }
}
