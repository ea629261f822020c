/*
 * Lets the user fill in a delivery address (receiver, phone, detail line and region) and posts it
 * to the server, either as a new address or as an update to the one passed in. The "address" extra
 * sets the mode. When it is present the form is prefilled and that address's id goes into the
 * update request; otherwise the stored user id goes into the add request. The region comes back
 * from AddressSelectActivity as a label plus three numeric ids, which are kept in fields until
 * save. When the server accepts the request, the screen closes with RESULT_OK so the launching
 * screen can reload.
 */
package com.talrivel.handa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.BaseBean;
import com.talrivel.entity.ExchangeGiftCallback;
import com.talrivel.entity.ListAddressBean;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    /**
     * Read once in initComponent and sent only with new addresses, because an update identifies
     * the row by its address id instead.
     */
    private int userId;
    /**
     * Non-null only in edit mode, where it decides both the toolbar title and which request save()
     * sends.
     */
    private ListAddressBean.EntityBean.UserAddressListBean addressBean;
    private InputMethodManager mInputMethodManager;
    /**
     * Region ids sent with the address. They stay 0 until the edited bean or an area selection
     * sets them, and save() checks only the area label, not these values.
     */
    private int provinceId;
    private int cityId;
    private int countyId;
    @BindView(R.id.tv_area)
    TextView tvArea;

    /**
     * Puts the confirm action in the toolbar, which also serves as the action bar. Taps on it
     * reach save() through the toolbar listener set in initComponent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address;
    }

    @Override
    protected void initComponent() {
        // Falls back to -1 when no user id has been stored, and that -1 is then sent as is with a
        // new address.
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
        // The list screen puts the tapped address under "address" for editing, while its add
        // button starts this screen without it, so null means a new address.
        addressBean = getIntent().getParcelableExtra("address");
        if (addressBean != null) {
            title.setText(getString(R.string.edit_address));
        } else {
            title.setText(getString(R.string.add_address));
        }
        // Every menu item triggers save(), because the listener never checks which item was
        // clicked.
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                save();
                return true;
            }
        });
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the clear icon only while the field has text, so it appears after the first typed
        // character and hides again when the field is emptied.
        etPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String people = etPeople.getText().toString();
                if (TextUtils.isEmpty(people)) {
                    ivPeople.setVisibility(View.GONE);
                } else {
                    ivPeople.setVisibility(View.VISIBLE);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ivPhone.setVisibility(View.GONE);
                } else {
                    ivPhone.setVisibility(View.VISIBLE);
                }
            }
        });
        // Prefills the form from the edited address. The region label is the three names joined
        // with no separator, the same shape as the label AddressSelectActivity returns.
        if (addressBean != null) {
            etPeople.setText(addressBean.getReceiver());
            etPhone.setText(addressBean.getMobile());
            etDetail.setText(addressBean.getAddress());
            tvArea.setText(addressBean.getProvinceStr() + addressBean.getCityStr() + addressBean.getTownStr());
            // Copied here so that saving without touching the region resends the existing ids.
            provinceId = addressBean.getProvinceId();
            cityId = addressBean.getCityId();
            countyId = addressBean.getTownId();
        }
    }

    /**
     * Reads the four fields, stops at the first empty one with a toast, and only then dispatches
     * to the update or add request.
     */
    private void save() {
        String people = etPeople.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etDetail.getText().toString();
        String area = tvArea.getText().toString();
        // The checks run in form order (receiver, phone, detail, region), so each attempt shows at
        // most one message.
        if (TextUtils.isEmpty(people)) {
            IToast.show("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            IToast.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            IToast.show("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            IToast.show("请选择所在地区");
            return;
        }
        // An edit keeps the original address id, while a new address is tied to the stored user id
        // instead.
        if (addressBean != null) {
            updateAddress(addressBean.getId(), people, address, phone, provinceId, cityId, countyId);
        } else {
            addAddress(people, address, phone, provinceId, cityId, countyId);
        }
    }

    /**
     * Posts the edited fields as form parameters. townId carries the county id held in countyId.
     */
    private void updateAddress(long addressId, String name, String address, String mobile, int provinceId, int cityId, int townId) {
        Map<String, String> map = new HashMap<>();
        map.put("addressId", String.valueOf(addressId));
        map.put("name", String.valueOf(name));
        map.put("address", String.valueOf(address));
        map.put("mobile", String.valueOf(mobile));
        map.put("provinceId", String.valueOf(provinceId));
        map.put("cityId", String.valueOf(cityId));
        map.put("townId", String.valueOf(townId));
        // On success the screen closes through showResult. If the server refuses, its own message
        // is shown and the form stays open for another try.
        OkHttpUtils.post().params(map).url(Address.updateAddress).build().execute(new ExchangeGiftCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show("网络错误，请稍后再试");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                try {
                    if (response.isSuccess()) {
                        showResult();
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends the same parameters as updateAddress, except that userId replaces addressId, so the
     * request carries the owner rather than an existing row.
     */
    private void addAddress(String name, String address, String mobile, int provinceId, int cityId, int townId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("name", String.valueOf(name));
        map.put("address", String.valueOf(address));
        map.put("mobile", String.valueOf(mobile));
        map.put("provinceId", String.valueOf(provinceId));
        map.put("cityId", String.valueOf(cityId));
        map.put("townId", String.valueOf(townId));
        OkHttpUtils.post().params(map).url(Address.addAddress).build().execute(new ExchangeGiftCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show("网络错误，请稍后再试");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                try {
                    if (response.isSuccess()) {
                        showResult();
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Handles the two clear icons and the region row. The default branch is listed first, but Java
     * matches cases by value, so its position changes nothing.
     */
    @OnClick({R.id.iv_people, R.id.iv_phone, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_people:
                etPeople.setText("");
                ivPeople.setVisibility(View.GONE);
                // Hides the keyboard after the field is cleared, but only when an input method is
                // active.
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(etPeople.getWindowToken(), 0);
                }
                break;
            case R.id.iv_phone:
                etPhone.setText("");
                ivPhone.setVisibility(View.GONE);
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
                }
                break;
            // Request code 0 is not checked in onActivityResult, so any RESULT_OK that carries
            // data is read as an area selection.
            case R.id.ll_area:
                Intent starter = new Intent(this, AddressSelectActivity.class);
                startActivityForResult(starter, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection or a press of back returns without RESULT_OK, so the previous ids
        // and label stay.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // "id" holds "provinceId,cityId,countyId"
            String id = data.getStringExtra("id");
            // For example, "3,45,678" gives provinceId 3, cityId 45 and countyId 678.
            String[] ids = id.split(",");
            provinceId = Integer.parseInt(ids[0]);
            cityId = Integer.parseInt(ids[1]);
            countyId = Integer.parseInt(ids[2]);
            String name = data.getStringExtra("name");
            tvArea.setText(name);
        }
    }

    /**
     * RESULT_OK with an empty intent tells AddressListActivity to reload from page one. No address
     * data is sent back.
     */
    public void showResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
