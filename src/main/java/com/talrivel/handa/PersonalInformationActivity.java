package com.talrivel.handa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Personal information screen. Its views are bound by the checked-in
 * PersonalInformationActivity_ViewBinding.
 */
public class PersonalInformationActivity extends BaseActivity {

    ImageView userHeadImage;
    TextView userNickname;
    TextView userName;
    TextView userSex;
    TextView userQianMing;
    LinearLayout nickNameLayout;
    LinearLayout nameLayout;
    LinearLayout sexLayout;
    LinearLayout jianjieLayout;
    LinearLayout backLayout;
    LinearLayout changePassword;
    TextView titleText;
    LinearLayout removeBindingLayout;
    TextView bindingPhoneText;
    LinearLayout bindingPhoneLayout;
    TextView bindingEmailText;
    LinearLayout bindingEmailLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人资料");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void changeUserHead() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.remove_binding_layout:
                openActivity(RemoveBindingActivity.class);
                break;
            case R.id.binding_phone_layout:
            case R.id.binding_email_layout:
                openActivity(PhoneOrEmailActivity.class);
                break;
            case R.id.nickNameLayout:
            case R.id.name_layout:
            case R.id.sex_layout:
            case R.id.jianjie_layout:
            case R.id.change_password:
                break;
        }
    }
}
