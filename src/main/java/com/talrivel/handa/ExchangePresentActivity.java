/*
 * Lets the user exchange one gift, whose id comes from the launching intent, for delivery to an
 * address. On start, getExchangeGift fetches the gift's details together with an address, and
 * showContent displays them. Tapping the address rows opens AddressListActivity, and its result
 * replaces addressBean. Exchanging posts the user, gift and address ids. On success the screen
 * opens ExchangeSuccessActivity with the shown title and closes itself. addressBean, giftId and
 * userId are shared by these steps.
 */
package com.talrivel.handa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.BaseBean;
import com.talrivel.entity.ExchangeGiftCallback;
import com.talrivel.entity.GiftDuiHuanEntity;
import com.talrivel.entity.GiftDuiHuanEntityCallback;
import com.talrivel.entity.ListAddressBean;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.ImageLoader;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ExchangePresentActivity extends BaseActivity {


    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_get_address)
    LinearLayout llGetAddress;

    /**
     * Read from the "giftId" extra, or -1 when absent. It is sent to the server either way.
     */
    private long giftId;
    private int userId;
    /**
     * Null means no address has been chosen. The exchange button refuses to proceed while it is
     * null.
     */
    private ListAddressBean.EntityBean.UserAddressListBean addressBean;

    public static void start(Context context, long giftId) {
        Intent starter = new Intent(context, ExchangePresentActivity.class);
        // The key must match the one read back in initComponent.
        starter.putExtra("giftId", giftId);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_exchange_present;
    }

    @Override
    protected void initComponent() {
        // Read before getExchangeGift runs at the end of this method, because that request sends
        // userId.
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

        title.setText(getString(R.string.exchange_present));
        giftId = getIntent().getLongExtra("giftId", -1);
        getExchangeGift(giftId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    private void getExchangeGift(long giftId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("giftId", String.valueOf(giftId));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.getExchangeGift)
                .build()
                .execute(new GiftDuiHuanEntityCallback() {
                    // Failures are ignored, so the screen keeps its layout defaults with no
                    // message.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(GiftDuiHuanEntity response, int id) {
                        try {
                            // An exception from showContent, for example from a missing entity, is
                            // caught and the screen stays unfilled.
                            showContent(response.getEntity());
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * Posts the exchange request. On a success flag the result screen opens, otherwise the
     * server's message is shown. A network error shows a toast and leaves the screen open so the
     * user can retry.
     */
    private void exchangeGift(long giftId, long addressId, String ipAddress) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("giftId", String.valueOf(giftId));
        map.put("addressId", String.valueOf(addressId));
        map.put("ipAddress", String.valueOf(ipAddress));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.exchangeGift)
                .build()
                .execute(new ExchangeGiftCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IToast.show("网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        try {
                            if (response.isSuccess())
                                showResult();
                            else
                                IToast.show(response.getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }

    public void showContent(GiftDuiHuanEntity.EntityBean giftBean) {
        // A courseId of 0 selects the gift's own name and logo. Any other value uses the course's
        // name and logo instead.
        if (giftBean.getCourseId() == 0) {
            tvTitle.setText(giftBean.getName());
            ImageLoader.load(this, giftBean.getLogo(), ivLogo);
        } else {
            tvTitle.setText(giftBean.getCourseName());
            ImageLoader.load(this, giftBean.getCourseLogo(), ivLogo);
        }

        // Turned into a String by concatenation, so setText receives text.
        tvCount.setText(giftBean.getScore() + "");

        // The address returned with the gift is preselected. If it is null, the block is hidden
        // until the user picks one.
        addressBean = giftBean.getUserAddress();
        setAddress();
    }

    private void setAddress() {
        // Only the chosen-address block is hidden. ll_get_address remains available for picking an
        // address.
        if (addressBean == null) {
            llAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            // Receiver and mobile are separated by two tabs. The address parts are joined with no
            // separator.
            tvName.setText(addressBean.getReceiver() + "\t\t" + addressBean.getMobile());
            tvAddress.setText(addressBean.getProvinceStr() + addressBean.getCityStr() + addressBean.getTownStr() + addressBean.getAddress());
        }
    }

    public void showResult() {
        // Passes the title as it is displayed, so it follows the courseId choice made in
        // showContent. finish removes this screen from the back stack.
        ExchangeSuccessActivity.start(this, tvTitle.getText().toString());
        finish();
    }

    @OnClick({R.id.ll_address, R.id.ll_get_address, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
            case R.id.ll_get_address:
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(this, AddressListActivity.class), 1);
                break;
            case R.id.btn_exchange:
                if (addressBean == null)
                    IToast.show("请选择地址");
                else
                    exchangeGift(giftId, addressBean.getId(), "127.0.0.1");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data, or one that is not RESULT_OK, keeps the current address.
        if (requestCode == 1 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // If the extra is missing, addressBean becomes null and setAddress hides the
                // address block.
                addressBean = data.getParcelableExtra("addressBean");
                setAddress();
            }
        }
    }
}
