package com.talrivel.handa;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;

/**
 * Personal account: balance and its records. Its views are bound by the checked-in
 * PersonalAcountActivity_ViewBinding.
 */
public class PersonalAcountActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView tvAccountcash;
    LinearLayout showImg;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_acount;
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人账户");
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
