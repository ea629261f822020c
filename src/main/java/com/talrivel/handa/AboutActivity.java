/*
 * Shows a titled about screen with the installed app's version name; of its clickable views, only
 * the back area does anything.
 */
package com.talrivel.handa;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * About screen showing the app version. Its views are bound by the checked-in
 * AboutActivity_ViewBinding.
 */
public class AboutActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    ImageView rightBtn;
    TextView aboutVersion;
    TextView goWelcome;

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initComponent() {
        titleText.setText("关于我们");
    }

    @Override
    protected void initData() {
        try {
            // The version comes from the package info of this app's own package, so it matches the
            // installed build.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            aboutVersion.setText("当前版本：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, the version line is left blank.
            aboutVersion.setText("");
        }
    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            // These ids are accepted but do nothing.
            case R.id.right_btn:
            case R.id.go_welcome:
                break;
        }
    }
}
