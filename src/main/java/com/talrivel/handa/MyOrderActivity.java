/*
 * Shows the user's orders page by page, filtered by a status picked from a drop-down list under
 * the title, and lets an unpaid order be paid again. getOrderList posts the user id, the status
 * and the page number to MY_ORDER_LIST. Page 1 replaces the orders and later pages are appended,
 * while page and totalPage remember where paging stands. onResume, pull-to-refresh and choosing a
 * status all reload page 1, and loading more asks for page + 1 only while pages remain. An order's
 * pay button runs againPay, which re-checks the order on the server and hands the reply to
 * PayActivity.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * The user's orders, with a status filter that drops down from the title; an unpaid order can be
 * paid again. Its views are bound by the checked-in MyOrderActivity_ViewBinding.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * STATUS_NAMES and STATUSES are parallel arrays: position i of the filter list shows
     * STATUS_NAMES[i] and sends STATUSES[i], so the empty status stands for all orders. Both must
     * keep the same order and length.
     */
    private static final String[] STATUS_NAMES = {"全部订单", "待支付", "已支付", "已取消"};
    private static final String[] STATUSES = {"", "INIT", "SUCCESS", "CANCEL"};

    LinearLayout backLayout;
    TextView orderStatus;
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout orderNullLayout;
    LinearLayout statucLayout;
    LinearLayout selectStatucLayout;
    ImageView statusImage;
    NoScrollListView statucListView;

    /**
     * The status sent with every order request; it stays empty until a filter is chosen.
     */
    private String status = "";
    /**
     * The last page that loaded successfully, next to the server's page count. Both change only on
     * a successful reply.
     */
    private int page = 1;
    private int totalPage = 1;
    private final List<EntityPublic> orders = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initComponent() {
        // The filter list shows the names in array order, which is what lets onItemClick index
        // STATUSES by position.
        statucListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, STATUS_NAMES));
        adapter = new OrderAdapter(orders);
        recordListView.setAdapter(adapter);
        recordListView.setEmptyView(orderNullLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume also refreshes the list after returning from
        // PayActivity, so a just-paid order shows its new state.
        getOrderList(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        statucListView.setOnItemClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: at page 2 of 3 the next request is for page 3. At page 3 of 3 the
                // loading indicator is stopped by hand, since no request will end it.
                if (page < totalPage) {
                    getOrderList(page + 1);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                    IToast.show(MyOrderActivity.this, "没有更多了");
                }
            }
        });
    }

    /**
     * Click handler for the back button and the title bar; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.selectStatucLayout:
                // The title opens and closes the status filter.
                statucLayout.setVisibility(statucLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * A status of the filter was chosen: its orders are loaded.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The status is stored before loading, so this request and later paging both use the new
        // filter.
        status = STATUSES[position];
        orderStatus.setText(STATUS_NAMES[position]);
        statucLayout.setVisibility(View.GONE);
        getOrderList(1);
    }

    /**
     * Orders of the chosen status, page currentPage (page 1 replaces the list, later pages are added).
     */
    private void getOrderList(final int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        map.put("states", status);
        map.put("page.currentPage", String.valueOf(currentPage));
        OkHttpUtils.post().params(map).url(Address.MY_ORDER_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error stops both indicators so no spinner is left running; page and orders
                // stay as they were.
                stopLoading();
                IToast.show(MyOrderActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                stopLoading();
                if (!response.isSuccess()) {
                    IToast.show(MyOrderActivity.this, response.getMessage());
                    return;
                }
                // page advances only here, after success, so a failed load-more asks for the same
                // page again next time.
                page = currentPage;
                // A reply without page data counts as a single page, so a later load-more reports
                // that nothing is left.
                totalPage = response.getEntity().getPage() == null ? 1 : response.getEntity().getPage().getTotalPageSize();
                // The list is cleared only once the first page arrives, so the old rows stay on
                // screen until then.
                if (currentPage == 1) {
                    orders.clear();
                }
                if (response.getEntity().getOrderList() != null) {
                    orders.addAll(response.getEntity().getOrderList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * An unpaid order is checked again on the server, then paid on PayActivity.
     */
    private void againPay(EntityPublic order) {
        // An order with no pay type defaults to ALIPAY. The same value is passed to PayActivity,
        // so both requests agree.
        final String payType = order.getPayType() == null ? "ALIPAY" : order.getPayType();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(order.getOrderId()));
        map.put("payType", payType);
        // The coupon code is always sent empty for a re-payment.
        map.put("couponCode", "");
        showLoading(this);
        OkHttpUtils.post().params(map).url(Address.AGAINPAYVERIFICATIONORDER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(MyOrderActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                if (response.isSuccess()) {
                    Intent intent = new Intent(MyOrderActivity.this, PayActivity.class);
                    // isPayment marks this as an existing order, so PayActivity shows the order's
                    // real price instead of reading a currentPrice extra.
                    intent.putExtra("isPayment", true);
                    intent.putExtra("publicEntity", response);
                    intent.putExtra("payType", payType);
                    startActivity(intent);
                } else {
                    IToast.show(MyOrderActivity.this, response.getMessage());
                }
            }
        });
    }

    private void stopLoading() {
        // Both indicators are reset because either a refresh or a load-more may have started this
        // request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    private class OrderAdapter extends BaseAdapter<EntityPublic> {

        OrderAdapter(List<EntityPublic> list) {
            super(MyOrderActivity.this, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_my_order, parent, false);
            }
            final EntityPublic order = getList().get(position);
            // Any state other than SUCCESS or INIT, null included, is shown as cancelled. Prices
            // below use Locale.US so the decimal sign is a dot, e.g. 99.5 shows as 实付：¥99.50.
            String state = order.getOrderState();
            ((TextView) convertView.findViewById(R.id.order_no)).setText("订单号：" + order.getOrderNo());
            ((TextView) convertView.findViewById(R.id.order_state)).setText(
                    "SUCCESS".equals(state) ? "已支付" : "INIT".equals(state) ? "待支付" : "已取消");
            ((TextView) convertView.findViewById(R.id.order_course_name)).setText(order.getCourse() == null ? "" : order.getCourse().getName());
            ((TextView) convertView.findViewById(R.id.order_price)).setText(String.format(Locale.US, "实付：\u00A5%.2f", order.getRealPrice()));
            // The pay button shows only for INIT orders. Its listener is set again on every bind
            // because rows are recycled, so a tap always pays the order now bound to that row.
            View pay = convertView.findViewById(R.id.order_pay);
            pay.setVisibility("INIT".equals(state) ? View.VISIBLE : View.GONE);
            pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    againPay(order);
                }
            });
            return convertView;
        }
    }
}
