package com.talrivel.handa;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.fragment.HomeFragment;
import com.talrivel.fragment.MeFragment;
import com.talrivel.live.LiveFragment;
import com.talrivel.service.CheckLoginLimitService;
import com.talrivel.utils.SharedPreferencesUtils;

/**
 * The launcher: a bottom tab bar over the home, course, live and me tabs. A tab's fragment is made
 * the first time the tab is chosen and kept after.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private final int[] tabIds = {R.id.tab_home, R.id.tab_course, R.id.tab_live, R.id.tab_me};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    private int current = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initComponent() {
        selectTab(0);
    }

    @Override
    protected void initData() {
        // A user stored by an earlier login is checked from the start.
        if ((int) SharedPreferencesUtils.getParam(this, "userId", -1) > 0) {
            CheckLoginLimitService.start(this);
        }
    }

    @Override
    protected void addListener() {
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == view.getId()) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        // a page opened over the tab (the teacher list) closes when a tab is chosen
        getSupportFragmentManager().popBackStackImmediate();
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(i == index ? R.color.color_main : R.color.color_99));
        }
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CourseFragment();
            case 2:
                return new LiveFragment();
            default:
                return new MeFragment();
        }
    }
}
