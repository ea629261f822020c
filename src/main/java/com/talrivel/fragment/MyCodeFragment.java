package com.talrivel.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;

/**
 * The user's QR code card, shown inside MeCodeAct. type 1 is the user's own code, 2 the counselor
 * invitation.
 */
public class MyCodeFragment extends BaseFragment {

    /**
     * Path of the saved code picture; MeCodeAct shares it. Stays null until a picture is saved.
     */
    public String imagePath;

    public static MyCodeFragment newInstance(String userName, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putInt("type", type);
        MyCodeFragment fragment = new MyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_code;
    }

    @Override
    protected void initComponent() {
        TextView nameText = (TextView) findViewById(R.id.my_code_name);
        nameText.setText(getArguments().getString("userName"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
}
