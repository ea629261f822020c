/*
 * Shows the payment screen for booking a teacher and hands off to PayActivity once the server
 * accepts the order. The intent extra payMode picks one of two paths. With "yuYuePay" the screen
 * is filled from a teacher object passed in the intent, and paying creates a booking for a
 * release-time id. With "continuePay" an existing order is loaded by id, and paying asks the
 * server to re-verify it. The payType field is switched by the two payment rows and sent with
 * either request. On success both paths start PayActivity with the server response and close this
 * screen; otherwise they show the server message.
 */
package com.talrivel.handa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.ILog;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TeacherPayAct extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.email_text)
    TextView emailText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price_pay)
    TextView pricePay;
    @BindView(R.id.alipay_lin)
    LinearLayout alipayLin;
    @BindView(R.id.wx_lin)
    LinearLayout wxLin;
    @BindView(R.id.price_to_pay)
    TextView priceToPay;
    @BindView(R.id.toPay)
    TextView toPay;
    @BindView(R.id.teacher_image)
    ImageView teacherImage;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_title)
    TextView teacherTitle;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.alipay_select_btn)
    ImageView alipay_select_btn;
    @BindView(R.id.wx_select_btn)
    ImageView wx_select_btn;

    /**
     * Passed in by the caller and read only on the yuYuePay path, both for the display and for the
     * price forwarded to PayActivity.
     */
    private EntityPublic teacherEntity;
    private EntityPublic entityPublic;
    //线上时间id
    private int releasetimeId;
    /**
     * Read from shared preferences in initData, falling back to -1 when no user id is stored, and
     * sent with the booking request.
     */
    private int userId;
    private String payMode;//支付方式
    private int orderId;//订单id
    private String timeString;//订单开始时间
    /**
     * Changed only by the payment-row clicks and sent unchanged in whichever pay request runs.
     */
    private String payType = "ALIPAY";//支付类型默认是ALIPAY

    @Override
    protected int initContentView() {
        return R.layout.act_teacher_yuyue_pay;
    }

    @Override
    protected void initComponent() {
        entityPublic = (EntityPublic) getIntent().getSerializableExtra("entityPublic");
        teacherEntity = (EntityPublic) getIntent().getSerializableExtra("teacherEntity");
        timeString = getIntent().getStringExtra("timeString");
        // Both ids default to 0 when the extra is absent; only one of them is used, depending on
        // payMode.
        releasetimeId = getIntent().getIntExtra("releasetimeId", 0);
        //支付方式
        payMode = getIntent().getStringExtra("payMode");
        orderId = getIntent().getIntExtra("orderId", 0);
        // The time text comes straight from the timeString extra and is shown on both paths.
        time.setText(timeString);
    }

    @Override
    protected void initData() {
        //获取当前用户id
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        titleText.setText(R.string.teacher_pay_title);
        // A payMode other than the two shown leaves the screen unfilled and makes the pay button
        // do nothing.
        if (payMode.equals("yuYuePay")) {
            getYuYuePay();
        } else if (payMode.equals("continuePay")) {
            getOrderDesc(orderId + "");
        }
    }

    @SuppressLint("SetTextI18n")
    private void getYuYuePay() {
        teacherName.setText(teacherEntity.getName());
        // For a price of 100 and a time of 30 this reads ¥100元/30分钟; the two other price views
        // show the price alone.
        price.setText("¥" + teacherEntity.getConsultationPrice() + "元" + "/" + teacherEntity.getConsultationTime() + "分钟");
        pricePay.setText("¥" + teacherEntity.getConsultationPrice() + "");
        priceToPay.setText("¥" + teacherEntity.getConsultationPrice() + "");
        // Values 1 to 5 each select a fixed level label; any other value leaves the view's layout
        // text in place.
        if (teacherEntity.getIsStar() == 1) {
            teacherTitle.setText("幼儿");
        } else if (teacherEntity.getIsStar() == 2) {
            teacherTitle.setText("小学");
        } else if (teacherEntity.getIsStar() == 3) {
            teacherTitle.setText("初中");
        } else if (teacherEntity.getIsStar() == 4) {
            teacherTitle.setText("高中");
        } else if (teacherEntity.getIsStar() == 5) {
            teacherTitle.setText("大学");
        }
        GlideUtil.loadImage(this, Address.IMAGE_NET + teacherEntity.getPicPath(), teacherImage);
    }

    @Override
    protected void addListener() {

    }


    @OnClick({R.id.alipay_lin, R.id.wx_lin, R.id.toPay, R.id.back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each payment row sets payType and swaps the selected and unselected images in the
            // same step, so the highlighted row matches what will be sent.
            case R.id.alipay_lin:
                payType = "ALIPAY";
                alipay_select_btn.setBackgroundResource(R.drawable.teacher_pay_select_btn_yes);
                wx_select_btn.setBackgroundResource(R.drawable.teacher_pay_select_btn_no);
                break;
            case R.id.back_layout:
                // Back closes the screen without sending any request.
                finish();
                break;
            case R.id.toPay:
                // Dispatches on the same payMode that chose how the screen was filled, so each
                // path pays with the id it was opened with.
                if (payMode.equals("yuYuePay")) {
                    toYuYue(releasetimeId + "");
                } else if (payMode.equals("continuePay")) {
                    getAgainPayVerificationOrder(orderId, payType);
                }
                break;
            case R.id.wx_lin:
                payType = "WXPAY";
                wx_select_btn.setBackgroundResource(R.drawable.teacher_pay_select_btn_yes);
                alipay_select_btn.setBackgroundResource(R.drawable.teacher_pay_select_btn_no);
                break;
        }
    }

    //获取订单详细参数
    public void getOrderDesc(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        ILog.i(Address.ORDER_NO_PAYMENT + "?" + map + "---------------获取订单数据");
        // On failure the views stay empty and a toast says the load failed.
        OkHttpUtils.post().params(map).url(Address.ORDER_NO_PAYMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(TeacherPayAct.this, "加载失败");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(PublicEntity response, int id) {
                // Any missing piece of the response, such as an empty detail list or a null
                // teacher or order, lands in the catch. The screen is then left unfilled and a
                // toast says the load failed.
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        // The teacher is taken from the first detail entry, while the amount comes
                        // from the order itself.
                        EntityPublic entity = response.getEntity().getDetailList().get(0);
                        EntityPublic teacher = entity.getTeacher();
                        EntityPublic order = response.getEntity().getTrxorder();
                        if (response.isSuccess()) {
                            teacherName.setText(teacher.getName());
                            price.setText("¥" + teacher.getConsultationPrice() + "元" + "/" + teacher.getConsultationTime() + "分钟");
                            // Here both price views show the order's real price rather than the
                            // teacher's listed consultation price, which still appears in the
                            // price line above.
                            pricePay.setText("¥" + order.getRealPrice() + "");
                            priceToPay.setText("¥" + order.getRealPrice() + "");
                            if (teacher.getIsStar() == 1) {
                                teacherTitle.setText("幼儿");
                            } else if (teacher.getIsStar() == 2) {
                                teacherTitle.setText("小学");
                            } else if (teacher.getIsStar() == 3) {
                                teacherTitle.setText("初中");
                            } else if (teacher.getIsStar() == 4) {
                                teacherTitle.setText("高中");
                            } else if (teacher.getIsStar() == 5) {
                                teacherTitle.setText("大学");
                            }
                            GlideUtil.loadImage(TeacherPayAct.this, Address.IMAGE_NET + teacher.getPicPath(), teacherImage);
                        } else {
                            // A response that is not successful shows the server's message and
                            // leaves the views unfilled.
                            Toast.makeText(TeacherPayAct.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        IToast.show(TeacherPayAct.this, "加载失败");
                    }
                }
            }
        });
    }


    //去预约
    public void toYuYue(String teacherReleasetimeId) {
        // The loading indicator shown here is dismissed in both callbacks.
        showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("teacherReleasetimeId", teacherReleasetimeId + "");
        map.put("orderForm", "Android");
        map.put("payType", payType);
        // The request is a GET whose fields travel as query parameters: the release-time id, the
        // chosen payType, the current userId and two fixed markers for source and data type.
        map.put("dataType", "RELEASETIME");
        map.put("userId", userId + "");
        Log.i("ceshi", Address.TEACHER_ORDER + "?" + map);
        OkHttpUtils.get().params(map).url(Address.TEACHER_ORDER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only dismisses the indicator; no message is shown and the user
                // stays on this screen.
                cancelLoading();
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                String message = response.getMessage();
                if (response.isSuccess()) {
                    Intent payIntent = new Intent(TeacherPayAct.this, PayActivity.class);
                    payIntent.putExtra("publicEntity", response);
                    // PayActivity receives the whole response plus the teacher's listed
                    // consultation price.
                    payIntent.putExtra("currentPrice", teacherEntity.getConsultationPrice());
                    TeacherPayAct.this.startActivity(payIntent);
                    finish();
                } else {
                    Toast.makeText(TeacherPayAct.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    //继续支付
    private void getAgainPayVerificationOrder(int orderId, String type) {
        // Sent as a POST with the order id and payment type. The caller passes the payType field
        // as type, so the value sent matches the one forwarded below.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        map.put("payType", type);
        map.put("couponCode", "");
        showLoading(TeacherPayAct.this);
        ILog.i(Address.AGAINPAYVERIFICATIONORDER + "?" + map + "--------------重新支付检验订单的接口");
        OkHttpUtils.post().params(map).url(Address.AGAINPAYVERIFICATIONORDER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(TeacherPayAct.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        cancelLoading();
                        String message = response.getMessage();
                        if (response.isSuccess()) {
                            // Unlike the booking path, this intent marks the payment as a repeat
                            // with isPayment, forwards payType and sends no price.
                            Intent intent = new Intent(TeacherPayAct.this, PayActivity.class);
                            intent.putExtra("isPayment", true);
                            intent.putExtra("publicEntity", response);
                            intent.putExtra("payType", payType);
                            startActivity(intent);
                            finish();
                        } else {
                            IToast.show(TeacherPayAct.this, message);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


}
