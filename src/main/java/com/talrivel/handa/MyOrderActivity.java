package com.talrivel.handa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.widget.NoScrollListView;

/**
 * The user's orders, with a status filter that drops down from the title. Its views are bound by
 * the checked-in MyOrderActivity_ViewBinding.
 */
public class MyOrderActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView orderStatus;
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout orderNullLayout;
    LinearLayout statucLayout;
    LinearLayout selectStatucLayout;
    ImageView statusImage;
    NoScrollListView statucListView;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_order;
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
            case R.id.back_layout:
                finish();
                break;
            case R.id.selectStatucLayout:
                // The title opens and closes the status filter.
                statucLayout.setVisibility(statucLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
