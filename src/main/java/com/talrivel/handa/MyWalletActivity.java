/*
 * Shows the wallet: the balance text handed in by the opener, plus the current and accumulated
 * points fetched from getGold for the stored user id. initComponent fills the title and the
 * balance. initData fills the two point values when the reply carries an entity. onViewClicked
 * routes the rows to the account, settlement, exchange centre and points record screens.
 */
package com.talrivel.handa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.GoldBean;
import com.talrivel.entity.GoldEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Wallet screen for salers, opened with the balance text as extra "moneyWallet". Its views are
 * bound by the checked-in MyWalletActivity_ViewBinding.
 */
public class MyWalletActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView walletGerenmoney;
    RelativeLayout personAccountLayout;
    TextView currentScore;
    RelativeLayout awardLayout;
    TextView windupScore;
    RelativeLayout recordLayout;
    RelativeLayout walletSettlement;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initComponent() {
        titleText.setText("我的钱包");
        // The balance is not fetched here; it is whatever text the opener put under moneyWallet.
        walletGerenmoney.setText(getIntent().getCharSequenceExtra("moneyWallet"));
    }

    /** Fills the current and the accumulated points from the server, as the points screen reads them. */
    @Override
    protected void initData() {
        OkHttpUtils.post().addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .url(Address.getGold).build().execute(new GoldEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(GoldBean response, int id) {
                // A reply without an entity leaves both point fields unchanged. The empty-string
                // concatenation turns each number into text.
                if (response.getEntity() != null) {
                    currentScore.setText("" + response.getEntity().getCurrentScore());
                    windupScore.setText("" + response.getEntity().getWindupScore());
                }
            }
        });
    }

    @Override
    protected void addListener() {

    }

    /**
     * Click handler for the rows. The exchange centre and the points record open through their own
     * start methods, the other screens through openActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.personAccountLayout:
                openActivity(PersonalAcountActivity.class);
                break;
            case R.id.wallet_settlement:
                openActivity(MeJieSuanAct.class);
                break;
            case R.id.awardLayout:
                ExchangeCenterActivity.start(this);
                break;
            case R.id.recordLayout:
                MyGoldActivity.start(this);
                break;
        }
    }
}
