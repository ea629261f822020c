/*
 * Shows an order's number, price, account balance and amount due, then pays it with PayClient.
 * initComponent reads the order from the publicEntity extra and settles the pay type and the shown
 * price. pay hands the order number, pay type and amount to PayClient, and a paid result goes to
 * paySucceeded. paySucceeded reports the trade number to ORDER_PAY_SUCCESS and then opens
 * PaySuccessActivity. order and payType are set once in initComponent and read by both later
 * steps.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.standin.pay.PayClient;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Payment screen for an order. Its views are bound by the checked-in PayActivity_ViewBinding.
 * Extras: "publicEntity" (the reply that made or re-checked the order: entity.trxorder and
 * entity.balance) with either "currentPrice" (a new order) or "isPayment" and "payType" (an unpaid
 * order paid again). The payment goes through Alipay or WeChat Pay; the server is told of a paid one.
 */
public class PayActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    ImageView paySuccess;
    TextView orderNumber;
    TextView coursePrice;
    TextView accoutMoney;
    TextView needPay;
    LinearLayout payOrderForm;
    TextView promptlyPay;

    private EntityPublic order;
    private String payType;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initComponent() {
        titleText.setText("支付");
        PublicEntity publicEntity = (PublicEntity) getIntent().getSerializableExtra("publicEntity");
        order = publicEntity.getEntity().getTrxorder();
        payType = getIntent().getStringExtra("payType");
        // A payType extra wins. Otherwise the order's own type is used, and ALIPAY when that is
        // null, the same default MyOrderActivity applies.
        if (payType == null) {
            payType = order.getPayType() == null ? "ALIPAY" : order.getPayType();
        }
        boolean isPayment = getIntent().getBooleanExtra("isPayment", false);
        // For a re-payment the shown price is the order's real price. For a new order it is the
        // currentPrice extra, falling back to the real price. Example: currentPrice 120 with a
        // real price of 100 shows ¥120.00 here, while the amount due below shows ¥100.00.
        double price = isPayment ? order.getRealPrice() : getIntent().getDoubleExtra("currentPrice", order.getRealPrice());
        orderNumber.setText(order.getOrderNo());
        coursePrice.setText(String.format(Locale.US, "\u00A5%.2f", price));
        String balance = publicEntity.getEntity().getBalance();
        // A missing or empty balance shows as ¥0.00; otherwise the server's text is shown without
        // reformatting.
        accoutMoney.setText("\u00A5" + (balance == null || balance.isEmpty() ? "0.00" : balance));
        needPay.setText(String.format(Locale.US, "\u00A5%.2f", order.getRealPrice()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * Click handler for the back and pay buttons; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.promptly_pay:
                pay();
                break;
        }
    }

    /**
     * Pays the order; a paid one is reported to the server, an unpaid one stays unpaid.
     */
    private void pay() {
        // The amount is the real price with two decimals and a dot, e.g. 100 becomes "100.00".
        PayClient.pay(payType, order.getOrderNo(), String.format(Locale.US, "%.2f", order.getRealPrice()), new PayClient.Callback() {
            @Override
            public void onResult(PayClient.Result result) {
                if (result.paid) {
                    paySucceeded(result.tradeNo);
                } else {
                    IToast.show(PayActivity.this, result.message);
                    // The order is kept, so tapping the button again starts a new attempt for the
                    // same order.
                    promptlyPay.setText("支付未完成，重新支付");
                }
            }
        });
    }

    private void paySucceeded(String tradeNo) {
        Map<String, String> map = new HashMap<>();
        // The report carries the order's id, the pay type and the trade number PayClient returned.
        map.put("orderId", String.valueOf(order.getId()));
        map.put("payType", payType);
        map.put("tradeNo", tradeNo);
        showLoading(this);
        OkHttpUtils.post().params(map).url(Address.ORDER_PAY_SUCCESS).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(PayActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                if (response.isSuccess()) {
                    startActivity(new Intent(PayActivity.this, PaySuccessActivity.class));
                    // Finishing keeps the back button from returning to the pay screen of a paid
                    // order.
                    finish();
                } else {
                    // A refused report leaves this screen open with the order still loaded.
                    IToast.show(PayActivity.this, response.getMessage());
                }
            }
        });
    }
}
