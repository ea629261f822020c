/*
 * Shows a name handed in by the caller and offers two ways to close the screen: the toolbar back
 * arrow and the bt_next button. start() stores the name under the "name" extra, and
 * initComponent() reads it back from that same key into tvName.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;

public class ExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * The key "name" must match the one read in initComponent, or the text view gets null.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, ExchangeSuccessActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initComponent() {
        // Clears the toolbar's built-in title before it becomes the support action bar, so no
        // default title appears next to the layout's own title view.
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * The next button does the same thing as the back arrow and simply finishes the activity.
     */
    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        finish();
    }
}
