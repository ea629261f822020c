package com.talrivel.handa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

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
        walletGerenmoney.setText(getIntent().getCharSequenceExtra("moneyWallet"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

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
            case R.id.recordLayout:
                break;
        }
    }
}
