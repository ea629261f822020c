package com.talrivel.community;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.IToast;
import com.talrivel.widget.NoScrollListView;

/**
 * 社区搜索: search box with course and article results.
 */
public class CommunitySearch extends BaseActivity {

    EditText edSearch;
    TextView tvCancel;
    TextView tvSure;
    NoScrollListView lvKecheng;
    LinearLayout showCourseLinear;
    NoScrollListView lvWenzhang;
    LinearLayout showArticleLinear;
    LinearLayout layoutSearchIng;
    RecyclerView lvSearch;
    LinearLayout layoutSearch;

    @Override
    protected int initContentView() {
        return R.layout.activity_community_search;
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
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                    IToast.show(this, "请输入搜索内容");
                }
                break;
            default:
                break;
        }
    }
}
