package com.talrivel.handa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.utils.SharedPreferencesUtils;

/**
 * Settings screen. Its views are bound by the checked-in SystemSettingActivity_ViewBinding.
 */
public class SystemSettingActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView systemWifiText;
    CheckBox systemWifiImg;
    TextView systemEliminateText1;
    TextView systemEliminateText;
    LinearLayout systemEliminate;
    TextView systemTestingText;
    ImageView versionPoint;
    RelativeLayout systemTesting;
    TextView systemAboutText;
    ImageView systemAboutImg;
    LinearLayout systemAbout;
    TextView systemExit;

    @Override
    protected int initContentView() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initComponent() {
        titleText.setText("设置");
    }

    @Override
    protected void initData() {
        // The same "wifi" preference the course details screen reads (default true).
        systemWifiImg.setChecked((boolean) SharedPreferencesUtils.getParam(this, "wifi", true));
    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.system_wifi_img:
                SharedPreferencesUtils.setParam(this, "wifi", systemWifiImg.isChecked());
                break;
            case R.id.system_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.system_exit:
                // -1 is the "logged out" value every screen checks.
                SharedPreferencesUtils.setParam(this, "userId", -1);
                finish();
                break;
            case R.id.system_eliminate:
            case R.id.tv_privacy_agreement:
            case R.id.tv_user_agreement:
                break;
        }
    }
}
