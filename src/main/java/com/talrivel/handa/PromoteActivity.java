/*
 * Collects a promotion application (name, gender, phone, optional verification code, withdrawal
 * account and its type, area) and posts it to the server. The caller picks a mode through start:
 * type 2 only shows the refusal reason, and any other type prefills the form from the user
 * profile, which also sets hasPhone and so decides whether the code row is shown and required.
 * Picker dialogs fill gender and cashWithdrawalType, and RegistAddressAct, started for a result,
 * fills addressId; onViewClicked checks all of them before toApply sends them. Getting a code
 * chains two requests (a signature for the phone, then the code itself) and then runs a 60-second
 * countdown, which onDestroy cancels.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.PublicStringEntity;
import com.talrivel.entity.PublicStringEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.ILog;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 推广申请
 */
public class PromoteActivity extends BaseActivity {
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_account_type)
    LinearLayout llAccountType;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_code)
    Button btnCode;
    /**
     * Read from SharedPreferences in initData, defaulting to -1 when nothing is stored, and sent
     * as user.id in both the profile and apply requests.
     */
    private int userId;
    /**
     * Picker index 0 or 1, or the profile value; while unset it stays 0, which matches the label
     * initData shows by default.
     */
    private int gender;
    /**
     * One-based account type (picker index + 1), so 0 means no type was chosen and submission is
     * blocked.
     */
    private int cashWithdrawalType;
    /**
     * Area id returned by RegistAddressAct; 0 means no area was chosen yet.
     */
    private int addressId;
    /**
     * True only after the profile returned a mobile number; then the code row is hidden, its input
     * is not validated and no code is sent.
     */
    private boolean hasPhone;
    /**
     * Kept so onDestroy can cancel a running countdown; onFinish sets it back to null.
     */
    private CountDownTimer timer;

    /**
     * type 2 marks a refused application whose refuseReason is displayed; initData treats a
     * missing type as 1.
     */
    public static void start(Context context, int type, String refuseReason) {
        Intent starter = new Intent(context, PromoteActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("refuseReason", refuseReason);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_promote;
    }

    @Override
    protected void initComponent() {
        titleText.setText("推广申请");
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 1);
        String refuseReason = getIntent().getStringExtra("refuseReason");
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        // In this branch the profile is not fetched and hasPhone stays false.
        if (type == 2) {
            // A null or empty reason is replaced with a fixed placeholder, so the result block
            // never shows an empty reason.
            if (TextUtils.isEmpty(refuseReason))
                refuseReason = "未获取到原因";
            tvResult.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the line breaks and colors the reason; the reason is inserted
            // into the markup as is.
            tvResult.setText(Html.fromHtml("审核结果：<br/>抱歉，您的申请没有审核，原因如下<br/><font color='#166B49'>" + refuseReason + "</font><br/>针对结果如有疑问，可联系客服！"));
        } else {
            tvResult.setVisibility(View.GONE);
            // Preset label for gender 0, shown until the profile answers or the picker changes it.
            tvGender.setText("男");
            getUserMessage();
        }
    }

    //获取个人信息
    private void getUserMessage() {
        // Posts userId to MY_MESSAGE; on success it fills and locks name and phone, copies gender,
        // and shows the code row only when no phone is on file. onError and unsuccessful responses
        // leave the form unchanged, and parsing exceptions are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        OkHttpUtils.post()
                .params(map)
                .url(Address.MY_MESSAGE)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        try {
                            if (response.isSuccess()) {
                                EntityPublic user = response.getEntity().getUserExpandDto();
                                if (!TextUtils.isEmpty(user.getRealname())) {
                                    etName.setText(user.getRealname());
                                    // A null key listener keeps the text visible but stops the
                                    // user from editing a name already on file.
                                    etName.setKeyListener(null);
                                }
                                gender = user.getGender();
                                // Gender 0 shows the first label and every other value the second,
                                // matching the order in showGenderPickerView.
                                if (user.getGender() == 0) {
                                    tvGender.setText("男");
                                } else {
                                    tvGender.setText("女");
                                }
                                if (!TextUtils.isEmpty(user.getMobile())) {
                                    etPhone.setText(user.getMobile());
                                    etPhone.setKeyListener(null);
                                    llCode.setVisibility(View.GONE);
                                    hasPhone = true;
                                } else {
                                    llCode.setVisibility(View.VISIBLE);
                                    hasPhone = false;
                                }
                            }
                        } catch (Exception e) {
                            ILog.i(e.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.back_layout, R.id.btn_code, R.id.ll_gender, R.id.ll_address, R.id.ll_account_type, R.id.btn_send})
    public void onViewClicked(View view) {
        // btn_code needs a non-empty phone before it starts the signature and code chain; btn_send
        // checks the fields in a fixed order and stops at the first failure with a toast.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.btn_code:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    IToast.show("请输入手机号");
                    return;
                }
                getSignData(phone);
                break;
            case R.id.ll_gender:
                showGenderPickerView();
                break;
            case R.id.ll_address:
                Intent intent = new Intent(this, RegistAddressAct.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_account_type:
                showAccountTypePickerView();
                break;
            case R.id.btn_send:
                String name = etName.getText().toString();
                String mobile = etPhone.getText().toString();
                String mobileCode = etCode.getText().toString();
                String account = etAccount.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    IToast.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    IToast.show("请输入手机号");
                    return;
                }
                // The code is required only without a phone on file; with hasPhone true an empty
                // code passes this check.
                if (!hasPhone && TextUtils.isEmpty(mobileCode)) {
                    IToast.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    IToast.show("请输入提现账号");
                    return;
                }
                // Works because the stored type is one-based, so 0 can only mean unselected.
                if (cashWithdrawalType == 0) {
                    IToast.show("请选择提现账号类型");
                    return;
                }
                if (addressId == 0) {
                    IToast.show("请选择地区");
                    return;
                }
                toApply(name, mobile, mobileCode, gender, cashWithdrawalType, account, addressId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegistAddressAct sets result code 1 only when an area is tapped; leaving it any other
        // way keeps the previous area. requestCode is not checked.
        if (resultCode == 1) {
            addressId = data.getIntExtra("addressId", 0);
            String address = data.getStringExtra("addressName");
            tvAddress.setText(address);
        }
    }

    //初始化性别
    private void showGenderPickerView() {// 弹出选择器
        // The chosen index becomes gender directly: 0 for the first label, 1 for the second.
        String[] items = {"男", "女"};
        final ArrayList<String> itemList = new ArrayList<>(Arrays.asList(items));
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            gender = options1;
            tvGender.setText(itemList.get(options1));
        }).setCancelColor(getResources().getColor(R.color.color_main))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(itemList);
        pvOptions.show();
    }

    //初始化账号类型选择
    private void showAccountTypePickerView() {// 弹出选择器
        String[] items = {"支付宝", "微信", "银行卡"};
        final ArrayList<String> itemList = new ArrayList<>(Arrays.asList(items));
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Shifted by one so 0 stays free for "unselected"; for example the third option, index
            // 2, is stored as type 3.
            cashWithdrawalType = options1 + 1;
            tvAccountType.setText(itemList.get(options1));
        }).setCancelColor(getResources().getColor(R.color.color_main))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(itemList);
        pvOptions.show();
    }

    //获取签名
    private void getSignData(final String mobile) {
        // First step of the code request: posts the phone to GET_SGIN, and on success passes the
        // returned entity string as the signature to getVerificationCode. On failure it shows the
        // server message, and on a network error a fixed toast.
        Map<String, String> map = new HashMap<>();
        map.put("mobileType", "Android");
        map.put("mobile", mobile);
        OkHttpUtils.post().params(map).url(Address.GET_SGIN).build()
                .execute(new PublicStringEntityCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IToast.show("网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(PublicStringEntity response, int id) {
                        if (!TextUtils.isEmpty(response.toString())) {
                            try {
                                cancelLoading();
                                String message = response.getMessage();
                                if (response.isSuccess()) {
                                    String sgin = response.getEntity();
                                    getVerificationCode(mobile, sgin);
                                } else {
                                    IToast.show( message);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });

    }

    //获取验证码
    private void getVerificationCode(String mobile, String sgin) {
        // Second step: sends sendType "apply" with the phone and signature; on success it focuses
        // the code field and starts the countdown, and the server message is toasted in either
        // case.
        Map<String, String> map = new HashMap<>();
        map.put("sendType", "apply");
        map.put("mobile", mobile);
        map.put("mobileType", "Android");
        map.put("sgin", sgin);
        OkHttpUtils.post().params(map).url(Address.GET_PHONE_CODE)
                .build().execute(new PublicEntityCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show("网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        cancelLoading();
                        String message = response.getMessage();
                        if (response.isSuccess()) {
                            etCode.requestFocus();
                            startCountDown();
                        }
                        IToast.show( message);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    private void startCountDown() {
        // Runs 60000 ms with one tick per second; the label shows l / 1000 with integer division,
        // so 59999 ms shows 59. Each tick keeps the button disabled, so no new code can be
        // requested before onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                btnCode.setText("重新发送(" + l / 1000 + "s)");
                btnCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("获取验证码");
                // Cleared so onDestroy does not cancel a timer that has already finished.
                timer = null;
            }
        }.start();
    }

    //提交申请
    private void toApply(String name, String mobile, String code, int gender, int type, String number, int addressId) {
        // Sends the form under user.* keys, adding code only when no phone was on file; the server
        // message is always toasted and a successful apply closes the screen.
        Map<String, String> map = new HashMap<>();
        map.put("user.id", String.valueOf(userId));
        map.put("user.realName", name);
        map.put("user.mobile", mobile);
        if (!hasPhone)
            map.put("code", code);
        map.put("user.gender", String.valueOf(gender));
        map.put("user.cashWithdrawalType", String.valueOf(type));
        map.put("user.cashWithdrawalAccountNum", number);
        map.put("user.userAreaId", String.valueOf(addressId));
        OkHttpUtils.post().params(map).url(Address.TO_APPLY).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IToast.show("网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        try {
                            IToast.show( response.getMessage());
                            if (response.isSuccess()) {
                                finish();
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update btnCode after the activity is destroyed.
        if (timer != null)
            timer.cancel();
    }
}
