/*
 * Lets the user drill down through province, city and county lists fetched from the server, all
 * shown in one list whose contents are replaced at each level. provinceId and cityId also serve as
 * the step state: 0 means that level is not yet chosen, so a tap fills the first unset level and
 * requests its children. The third tap returns the three ids as one comma-joined "id" extra and
 * the joined names as "name", with RESULT_OK. While a choice is pending, back climbs one level
 * instead of leaving the screen.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.AreaAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.AreaBean;
import com.talrivel.entity.ListAreaBeanCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressSelectActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * 0 marks a level as unchosen, so an area whose id was 0 would count as not chosen and the
     * selection would stay on that level.
     */
    private int provinceId;
    private int cityId;
    private int countyId;
    private AreaAdapter mAdapter;
    /**
     * These start empty rather than null, so the joined label never shows "null".
     */
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initComponent() {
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
        title.setText(getString(R.string.address_select));
        // Pull-to-refresh is turned off, so the refresh layout never triggers a reload.
        swipeRefresh.setEnabled(false);
        mAdapter = new AreaAdapter();
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        viewMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaBean.EntityBean item = mAdapter.getItem(position);
                // For example, tapping province 3 loads its cities, tapping city 45 loads its
                // counties, and tapping county 678 returns "3,45,678".
                if (provinceId == 0) {
                    provinceId = item.getId();
                    provinceName = item.getAreaName();
                    tvAddress.setText(provinceName);
                    getCityList(provinceId);
                } else if (cityId == 0) {
                    cityId = item.getId();
                    cityName = item.getAreaName();
                    tvAddress.setText(provinceName + cityName);
                    getCountyList(cityId);
                } else {
                    countyId = item.getId();
                    countyName = item.getAreaName();
                    tvAddress.setText(provinceName + cityName + countyName);
                    Intent data = new Intent();
                    // This comma-joined id string is the format that AddressActivity splits. The
                    // names are joined with no separator.
                    data.putExtra("id", provinceId + "," + cityId + "," + countyId);
                    data.putExtra("name", provinceName + cityName + countyName);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        // Starts at the province level. Every level's response is passed to showContent.
        getProvinceList();
    }

    private void getProvinceList() {
        Map<String, String> map = new HashMap<>();
        // The province request sends no parameters.
        OkHttpUtils.post().params(map).url(Address.getProvinceList).build().execute(new ListAreaBeanCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AreaBean response, int id) {
                try {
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

    private void getCityList(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("provinceId", String.valueOf(id));
        // The city list is filtered by the chosen province id.
        OkHttpUtils.post().params(map).url(Address.getCityList).build().execute(new ListAreaBeanCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AreaBean response, int id) {
                try {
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

    private void getCountyList(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", String.valueOf(id));
        // The county list is filtered by the chosen city id.
        OkHttpUtils.post().params(map).url(Address.getCountyList).build().execute(new ListAreaBeanCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AreaBean response, int id) {
                try {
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

    public void showContent(List<AreaBean.EntityBean> entity) {
        // Replaces the whole list, so the previous level's rows disappear once the next level
        // arrives.
        mAdapter.setNewData(entity);
    }

    // Back steps up one level of the area selection; with no province chosen it leaves the screen
    @Override
    public void onBackPressed() {
        // countyId is never checked here, because picking a county finishes the screen. The list
        // request is sent before the id is cleared, but its response is handled later by the
        // callback, so this order does not change which level the next tap fills.
        if (cityId != 0) {
            getCityList(provinceId);
            cityId = 0;
            cityName = "";
            tvAddress.setText(provinceName);
        } else if (provinceId != 0) {
            getProvinceList();
            provinceId = 0;
            provinceName = "";
            // Resets the label to the placeholder prompt, now that no province is chosen.
            tvAddress.setText("请选择所在省市");
        } else {
            // Back closes the screen only when no province is chosen, and it sets no result, so
            // AddressActivity keeps its current region.
            super.onBackPressed();
        }
    }
}
