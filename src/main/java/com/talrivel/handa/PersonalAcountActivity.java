/*
 * Shows the account balance and a list of balance records fetched from ACCOUNT_DETAIL_LIST for the
 * stored user id. initComponent sets up a RecyclerView with a BaseQuickAdapter, whose convert
 * fills each record row. getData runs on start and on each pull-down. It replaces the adapter's
 * data and the balance text, and shows the empty image when no records came back.
 */
package com.talrivel.handa;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Personal account: balance and its records from the server, reloaded by pulling down. Its views
 * are bound by the checked-in PersonalAcountActivity_ViewBinding.
 */
public class PersonalAcountActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView tvAccountcash;
    LinearLayout showImg;

    private BaseQuickAdapter<EntityPublic, BaseViewHolder> adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_acount;
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人账户");
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<EntityPublic, BaseViewHolder>(R.layout.item_personal_acount) {
            @Override
            protected void convert(BaseViewHolder helper, EntityPublic item) {
                // Positive amounts get a plus sign, negative ones keep the minus from formatting,
                // and zero shows bare. So 12.5 becomes +12.50, -3 becomes -3.00, and 0 becomes
                // 0.00.
                double money = item.getBalanceMoney();
                helper.setText(R.id.account_item_content, item.getContent())
                        .setText(R.id.account_item_time, item.getAddTime())
                        .setText(R.id.account_item_money, (money > 0 ? "+" : "") + String.format("%.2f", money));
            }
        };
        swipeTarget.setAdapter(adapter);
        // Paging is off, so only the pull-down gesture triggers a reload.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this::getData);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        OkHttpUtils.post().params(map).url(Address.ACCOUNT_DETAIL_LIST).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner stops on both outcomes; an error leaves the old balance and
                        // records on screen.
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (!response.isSuccess()) {
                            IToast.show(response.getMessage());
                            return;
                        }
                        String balance = response.getEntity().getBalance();
                        // An empty or missing balance shows as 0.00.
                        tvAccountcash.setText(TextUtils.isEmpty(balance) ? "0.00" : balance);
                        // setNewData replaces all rows. The empty image is decided from the
                        // adapter's data after that, so it reflects the new reply.
                        adapter.setNewData(response.getEntity().getDetailList());
                        showImg.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    public void onViewClicked() {
        finish();
    }
}
