/*
 * Shows one course with its price, lets the user pick Alipay or WeChat Pay and optionally one
 * coupon, and creates the order on the server before handing it to PayActivity. initComponent
 * reads the course first, so price is set before showPrice uses it. The chosen payType and coupon
 * are the state that showPrice displays and submitOrder sends. Cancelling the coupon or picking
 * another redraws the price.
 */
package com.talrivel.handa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Order confirmation for one course, opened with the course details as extra "publicEntity".
 * Its views are bound by the checked-in ConfirmOrderActivity_ViewBinding. The order is made on the
 * server (with the chosen coupon and way to pay) and then paid on PayActivity.
 */
public class ConfirmOrderActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    ImageView courseImage;
    TextView courseName;
    TextView playNum;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
    ImageView wxpaySelect;
    LinearLayout wxpayLayout;
    TextView Payment;
    TextView zongPrice;
    LinearLayout total;
    TextView couponText;
    LinearLayout couponLayout;
    TextView realityPrice;
    TextView submitOrder;
    View viewOne;
    LinearLayout couponCancel;
    RelativeLayout couponZongLayout;

    /** The course being bought: its id and price. */
    protected int courseId;
    /**
     * Parsed from the course's current price text, which must be a number or parseDouble throws.
     */
    protected double price;
    /**
     * Starts as Alipay, matching the selectPay(true) call in initComponent.
     */
    private String payType = "ALIPAY";
    /**
     * Null means no coupon; set from the chooser and cleared by the cancel button.
     */
    private EntityPublic coupon;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initComponent() {
        titleText.setText("确认订单");
        // Order matters: showCourse sets price, which showPrice then formats.
        showCourse();
        selectPay(true);
        showPrice();
    }

    /**
     * Shows the course of extra "publicEntity" (the course details) and keeps its id and price.
     */
    protected void showCourse() {
        EntityPublic entity = (EntityPublic) getIntent().getSerializableExtra("publicEntity");
        EntityCourse course = entity.getCourse();
        courseId = course.getId();
        price = Double.parseDouble(course.getCurrentprice());
        courseName.setText(course.getName());
        // Lesson count and view count, e.g. 共12课时    300人观看.
        playNum.setText("共" + course.getKpointNum() + "课时    " + course.getPageViewcount() + "人观看");
        GlideUtil.loadImage(this, Address.IMAGE_NET + course.getMobileLogo(), courseImage);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        couponCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the coupon brings the amount due back to the full price.
                coupon = null;
                showPrice();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.alipay_layout:
                selectPay(true);
                break;
            case R.id.wxpay_layout:
                selectPay(false);
                break;
            case R.id.coupon_layout:
                chooseCoupon();
                break;
            case R.id.submitOrder:
                submitOrder();
                break;
        }
    }

    /**
     * Marks Alipay or WeChat Pay as the chosen way to pay.
     */
    private void selectPay(boolean alipay) {
        payType = alipay ? "ALIPAY" : "WXPAY";
        alipaySelect.setBackgroundResource(alipay ? R.color.color_main : R.color.color_c8);
        // Exactly one of the two marks is highlighted with color_main.
        wxpaySelect.setBackgroundResource(alipay ? R.color.color_c8 : R.color.color_main);
    }

    /**
     * The price, the chosen coupon and what is left to pay.
     */
    private void showPrice() {
        // The coupon value is taken off the price but never below zero: 99.00 with a 20 coupon
        // gives 79.00, and with a 120 coupon gives 0.00.
        double pay = coupon == null ? price : Math.max(0, price - coupon.getPrice());
        // Locale.US keeps a dot as the decimal mark whatever the device language.
        zongPrice.setText(String.format(Locale.US, "\u00A5%.2f", price));
        couponText.setText(coupon == null ? "不使用优惠券" : coupon.getName());
        // The cancel button shows only while a coupon is chosen.
        couponCancel.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        realityPrice.setText(String.format(Locale.US, "\u00A5%.2f", pay));
    }

    /**
     * Lists the user's usable coupons and vouchers to choose one.
     */
    private void chooseCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        // status 1 selects which of the user's coupons the server lists; the chooser shows
        // whatever comes back.
        map.put("status", "1");
        OkHttpUtils.post().params(map).url(Address.MY_COUPON_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error leaves the current coupon choice unchanged.
                IToast.show(ConfirmOrderActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // An unsuccessful reply is treated like an empty list.
                final List<EntityPublic> coupons = response.isSuccess() ? response.getEntity().getCouponList() : null;
                if (coupons == null || coupons.isEmpty()) {
                    IToast.show(ConfirmOrderActivity.this, "没有可用的优惠券");
                    return;
                }
                String[] names = new String[coupons.size()];
                for (int i = 0; i < names.length; i++) {
                    // Each label is the coupon name with its end date in brackets.
                    names[i] = coupons.get(i).getName() + "（有效期至" + coupons.get(i).getEndTime() + "）";
                }
                new AlertDialog.Builder(ConfirmOrderActivity.this).setTitle("选择优惠券").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in names, built in the same order as coupons.
                        coupon = coupons.get(which);
                        showPrice();
                    }
                }).show();
            }
        });
    }

    /**
     * Makes the order on the server, then goes on to pay it.
     */
    private void submitOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        map.put("courseId", String.valueOf(courseId));
        map.put("payType", payType);
        // No coupon is sent as an empty code.
        map.put("couponCode", coupon == null ? "" : coupon.getCouponCode());
        map.put("orderForm", "Android");
        // The loading view is cancelled in both callbacks.
        showLoading(this);
        OkHttpUtils.post().params(map).url(Address.CREATE_ORDER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(ConfirmOrderActivity.this, "提交失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                if (response.isSuccess()) {
                    Intent intent = new Intent(ConfirmOrderActivity.this, PayActivity.class);
                    // The whole create-order reply goes to PayActivity, with the course price
                    // before any coupon as currentPrice.
                    intent.putExtra("publicEntity", response);
                    intent.putExtra("currentPrice", price);
                    startActivity(intent);
                    // Finishing here means going back from payment does not return to this screen.
                    finish();
                } else {
                    IToast.show(ConfirmOrderActivity.this, response.getMessage());
                }
            }
        });
    }
}
