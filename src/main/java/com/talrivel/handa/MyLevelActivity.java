/*
 * Shows the user's level, with avatar, experience text and a progress bar, above a paged list of
 * level rules. initComponent sets up the toolbar and the rule adapter's load-more listener, then
 * sends both requests once; unlike the points screen, nothing reloads on resume. getUserLevel
 * posts the userId and hands the entity to showContent. getLevelRuleList posts only the page
 * number, so the rule list does not depend on the user. The load-more listener raises the shared
 * currentPage and the error callback lowers it again, and showList appends or replaces rows based
 * on the adapter's loading state.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.LevelRuleAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.LevelBean;
import com.talrivel.entity.LevelBeanEntityCallback;
import com.talrivel.entity.LevelListBean;
import com.talrivel.entity.LevelListBeanEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.ImageLoader;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyLevelActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_level_info)
    TextView tvLevelInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    private LevelRuleAdapter mAdapter;

    /**
     * Page of level rules, counted from 1. It is never reset, so the first request uses 1 and
     * later pages come only from load-more.
     */
    private int currentPage = 1;
    private int userId;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyLevelActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void initComponent() {
        // Stored as -1 when no userId is saved; only getUserLevel sends it.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        toolBar.setTitle("");

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAdapter = new LevelRuleAdapter();
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not share its scroll gestures with a
        // nested-scrolling parent.
        viewMain.setNestedScrollingEnabled(false);
        viewMain.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                getLevelRuleList();
            }
        }, viewMain);

        // Both requests start only after mAdapter exists, because the rule callbacks and the
        // load-more listener use it.
        getUserLevel();
        getLevelRuleList();
    }


    private void getUserLevel() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));

        OkHttpUtils.post().params(map).url(Address.getUserLevel).build().execute(new LevelBeanEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(LevelBean response, int id) {
                try {
                    // A failure response shows the server's message. An exception while reading
                    // the response is caught and leaves the header unchanged.
                    if (response.isSuccess()) {
                        showContent(response.getEntity());
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void showContent(LevelBean.EntityBean bean) {

        ImageLoader.loadCircle(this, bean.getAvatar(), ivHead);

        // getNextExp is shown as the experience still needed, which matches how the progress bar
        // below uses it.
        tvLevelInfo.setText("当前经验值：\t" + bean.getCurrentExp() + "\t\t离升级还差：\t" + bean.getNextExp());

        tvCurrentLevel.setText("LV" + bean.getLevel());
        // The next-level label is one above the current level, so level 3 shows LV3 and LV4.
        tvNextLevel.setText("LV" + (bean.getLevel() + 1));
        // The bar spans the current plus the remaining experience: currentExp 30 and nextExp 70
        // give max 100 and progress 30, a bar that is 30% full.
        progressBar.setMax(bean.getCurrentExp() + bean.getNextExp());
        progressBar.setProgress(bean.getCurrentExp());
    }

    private void getLevelRuleList() {

        Map<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));

        OkHttpUtils.post().params(map).url(Address.getLevelRuleList).build().execute(new LevelListBeanEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a failed load-more rolls the page back. A failed first load shows the toast
                // and leaves the list empty.
                if (mAdapter.isLoading()) {
                    // the page that failed is asked for again on the next load-more
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
                IToast.show("加载失败");
            }

            @Override
            public void onResponse(LevelListBean response, int id) {

                try {
                    if (response.isSuccess()) {
                        // Only a page with no rules ends paging. Any non-empty page, even a short
                        // one, lets another load-more ask for the next page.
                        showList(response.getEntity().getUserIntegralTemplateList(), response.getEntity().getUserIntegralTemplateList().size() == 0);
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    public void showList(List<LevelListBean.EntityBean.UserIntegralTemplateListBean> list, boolean isEnd) {

        if (list == null) {
            list = new ArrayList<>();
        }
        // isLoading is true only while a load-more is running, so the first page replaces the
        // adapter's data and later pages are appended.
        if (mAdapter.isLoading()) {
            mAdapter.addData(list);
        } else {
            mAdapter.replaceData(list);
        }

        if (isEnd) {
            mAdapter.loadMoreEnd();
            // After an empty page, load more stays off for the life of this screen, since nothing
            // here turns it back on.
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }
}
