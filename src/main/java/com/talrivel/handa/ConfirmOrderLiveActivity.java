package com.talrivel.handa;

import android.view.View;

import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;

/**
 * Order confirmation for a live course, opened with the live details reply (LiveEntity) as extra
 * "publicEntity"; ordered and paid the same way as a course. Its views are bound by the checked-in
 * ConfirmOrderLiveActivity_ViewBinding.
 */
public class ConfirmOrderLiveActivity extends ConfirmOrderActivity {

    View viewPay;
    View viewTwo;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order_live;
    }

    @Override
    protected void showCourse() {
        EntityLive live = ((LiveEntity) getIntent().getSerializableExtra("publicEntity")).getEntity();
        courseId = live.getId();
        price = live.getCurrentPrice();
        courseName.setText(live.getName());
        playNum.setText("共" + live.getLessionnum() + "节直播");
        GlideUtil.loadImage(this, Address.IMAGE_NET + live.getLogo(), courseImage);
    }
}
