/*
 * Submits a settlement request. The form shows the "price" extra and starts the amount at that
 * value. On submit it sends the stored userId and the typed amount to CASH_WITHDRAWAL_APPLY, and
 * it closes only when the server accepts.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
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
 * Settlement application, opened from MeJieSuanAct with the amount that can be settled as extra
 * "price". The amount asked for starts at that price; the server checks it and keeps the
 * application, which lowers what can be settled.
 */
public class WeJiesuanApplyAct extends BaseActivity {

    private TextView titleText;
    private TextView priceText;
    private EditText moneyEdit;

    @Override
    protected int initContentView() {
        return R.layout.activity_we_jiesuan_apply;
    }

    @Override
    protected void initComponent() {
        titleText = findViewById(R.id.title_text);
        priceText = findViewById(R.id.we_jiesuan_price);
        moneyEdit = findViewById(R.id.we_jiesuan_money);
        titleText.setText("申请结算");
        // The same extra is both shown as the limit and placed in the field as the amount to start
        // with.
        priceText.setText(getIntent().getStringExtra("price"));
        moneyEdit.setText(getIntent().getStringExtra("price"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.we_jiesuan_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; whether the amount is valid is left to the
                // server.
                String money = moneyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    IToast.show("请输入结算金额");
                    return;
                }
                apply(money);
            }
        });
    }

    private void apply(String money) {
        // The loading view stays until either callback hides it.
        showLoading(this);
        Map<String, String> map = new HashMap<>();
        // A logged-out user is stored as -1, so the request then sends "-1".
        map.put("id", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        map.put("money", money);
        OkHttpUtils.post().params(map).url(Address.CASH_WITHDRAWAL_APPLY).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only hides the loading view and leaves the form open.
                        cancelLoading();
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        cancelLoading();
                        // The server's message is shown either way, and a refusal keeps the form
                        // open for editing.
                        IToast.show(response.getMessage());
                        if (response.isSuccess()) {
                            finish();
                        }
                    }
                });
    }
}
