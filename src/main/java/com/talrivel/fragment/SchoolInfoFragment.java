/*
 * Shows a school's introduction text. newInstance puts the HTML string into the arguments, and
 * initComponent reads it back and renders it with RichText into a TextView that scrolls its own
 * content, with clicks on the rendered text turned off.
 */
package com.talrivel.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;
import com.zzhoujay.richtext.RichText;

/**
 * 学院 介绍fragment
 */
public class SchoolInfoFragment extends BaseFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    public static SchoolInfoFragment newInstance(String content) {
        Bundle args = new Bundle();
       args.putString("content",content);
        SchoolInfoFragment fragment = new SchoolInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_school_info;
    }

    @Override
    protected void initComponent() {
        String content = getArguments().getString("content");
        // With this movement method the TextView scrolls long text inside itself instead of
        // needing an outer scroll container.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        RichText.fromHtml(content).autoFix(true).clickable(false).into(tvContent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
}
