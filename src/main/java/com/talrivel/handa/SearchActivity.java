package com.talrivel.handa;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talrivel.base.BaseActivity;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    private EditText searchEdit;
    private ListView searchListView;

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initComponent() {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchListView = (ListView) findViewById(R.id.search_list_view);
        searchListView.setEmptyView(findViewById(R.id.search_empty));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
