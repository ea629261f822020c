/*
 * Fetches one list from the server by userId, type and status and shows it in the given list view,
 * keeping the items in its own coupons list. The constructor wires the adapter, the empty view and
 * a refresh listener that calls load again, so a caller only needs to call load once. A successful
 * reply replaces the whole list. A failure stops the spinner and shows a toast.
 */
package com.talrivel.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * One list of the user's coupons (type 1) or vouchers (type 2) in one status (1 usable, 2 used, 3 expired),
 * from the server, shown by the coupon and voucher fragments; pulling it down loads it again.
 */
class CouponList {

    private final Context context;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final int type;
    private final int status;
    /**
     * The adapter shares this list: load() changes it in place and then notifies. The field is
     * final so the adapter never ends up holding a stale list.
     */
    private final List<EntityPublic> coupons = new ArrayList<>();
    private final CouponAdapter adapter;

    CouponList(Context context, SwipeToLoadLayout swipeToLoadLayout, android.widget.ListView listView, LinearLayout nullLayout, int type, int status) {
        this.context = context;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.type = type;
        this.status = status;
        adapter = new CouponAdapter(context, coupons);
        listView.setAdapter(adapter);
        // The list view shows nullLayout on its own whenever the adapter has no items, so load
        // never toggles visibility.
        listView.setEmptyView(nullLayout);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
    }

    void load() {
        Map<String, String> map = new HashMap<>();
        // userId falls back to -1 when it has not been stored.
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(context, "userId", -1)));
        map.put("type", String.valueOf(type));
        map.put("status", String.valueOf(status));
        OkHttpUtils.post().params(map).url(Address.MY_COUPON_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                swipeToLoadLayout.setRefreshing(false);
                IToast.show(context, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                swipeToLoadLayout.setRefreshing(false);
                if (!response.isSuccess()) {
                    IToast.show(context, response.getMessage());
                    return;
                }
                // The list is cleared even when the reply has no couponList, so a null list ends
                // up showing the empty view.
                coupons.clear();
                if (response.getEntity().getCouponList() != null) {
                    coupons.addAll(response.getEntity().getCouponList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private static class CouponAdapter extends BaseAdapter<EntityPublic> {

        CouponAdapter(Context context, List<EntityPublic> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_coupon, parent, false);
            }
            // All three texts are set on every bind, so a recycled row never keeps another
            // coupon's values. The int cast drops any fractional part of the price before the ¥
            // sign is added.
            EntityPublic coupon = getList().get(position);
            ((TextView) convertView.findViewById(R.id.coupon_price)).setText("\u00A5" + (int) coupon.getPrice());
            ((TextView) convertView.findViewById(R.id.coupon_name)).setText(coupon.getName());
            ((TextView) convertView.findViewById(R.id.coupon_time)).setText("有效期至" + coupon.getEndTime());
            return convertView;
        }
    }
}
