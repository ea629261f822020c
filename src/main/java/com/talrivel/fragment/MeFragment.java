/*
 * Shows the signed-in user's profile and opens the screen behind each tapped row. On each resume
 * the stored userId picks the path. A logged-out id resets the header and hides the distributor
 * and counselor rows. Any other id calls getUserMessage, which posts the id to Address.MY_MESSAGE
 * and fills the header, balance label, name and row visibility from the reply. The reply values
 * are kept in fields that onViewClicked reads later, so a tap made before the reply arrives sees
 * their defaults. onViewClicked checks the stored id again and sends a logged-out user to
 * LoginActivity, whatever was tapped.
 */
package com.talrivel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.AppointmentHistoryAct;
import com.talrivel.handa.DiscontActivity;
import com.talrivel.handa.HistoryPlayAct;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.MeCodeAct;
import com.talrivel.handa.MeDownLoadAct;
import com.talrivel.handa.MeJieSuanAct;
import com.talrivel.handa.MeShareListAct;
import com.talrivel.handa.MeShouyiAct;
import com.talrivel.handa.MyCourseActivity;
import com.talrivel.handa.MyGoldActivity;
import com.talrivel.handa.MyOrderActivity;
import com.talrivel.handa.MyWalletActivity;
import com.talrivel.handa.PersonalAcountActivity;
import com.talrivel.handa.PersonalInformationActivity;
import com.talrivel.handa.PromoteActivity;
import com.talrivel.handa.R;
import com.talrivel.handa.SystemSettingActivity;
import com.talrivel.live.MyLiveActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.ILog;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.utils.ValidateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MeFragment extends BaseFragment {


    @BindView(R.id.me_head)
    ImageView meHead;
    @BindView(R.id.me_nick)
    TextView meNick;
    @BindView(R.id.me_code_lin)
    LinearLayout meCodeLin;
    @BindView(R.id.me_jiesuan_lin)
    LinearLayout meJiesuanLin;
    @BindView(R.id.me_share_lin)
    LinearLayout meShareLin;
    @BindView(R.id.me_course_lin)
    LinearLayout meCourseLin;
    @BindView(R.id.me_historyplay_lin)
    LinearLayout meHistoryplayLin;
    @BindView(R.id.me_order_lin)
    LinearLayout meOrderLin;
    @BindView(R.id.me_quan_lin)
    LinearLayout meQuanLin;
    @BindView(R.id.me_promote_lin)
    LinearLayout mePromoteLin;
    @BindView(R.id.me_we_lin)
    LinearLayout meWeLin;
    @BindView(R.id.me_share_btn)
    ImageView meShareBtn;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.me_shouyi_lin)
    LinearLayout meShouyiLin;
    @BindView(R.id.me_zhanghu_lin)
    LinearLayout meZhanghuLin;
    @BindView(R.id.me_head_defali)
    ImageView me_head_defali;
    @BindView(R.id.me_counselor_lin)
    LinearLayout meCounselorLin;
    @BindView(R.id.me_live_lin)
    LinearLayout meLiveLin;
    @BindView(R.id.me_appointment_lin)
    LinearLayout me_appointment_lin;

    /**
     * Expanded profile from the last successful reply; it is null until then.
     */
    private EntityPublic userExpandDto;
    /**
     * Stored id read from preferences; both 0 and -1 mean that no user is logged in.
     */
    private int userId;
    /**
     * userName is the real name, or the hideStar form of the mobile, and is sent to MeCodeAct.
     * moneyWallet is the balance label passed to MyWalletActivity. Both stay null until a reply
     * arrives.
     */
    private String userName, moneyWallet;
    /**
     * Read from preferences on resume for a logged-in user; it chooses the wallet screen over the
     * account screen.
     */
    private boolean isSaler;
    /**
     * Type sent by the server and forwarded to AppointmentHistoryAct; it is 0 until a reply
     * arrives.
     */
    private int userType;
    /**
     * Holds the counselor flag and the promotion audit state. It stays null if the reply had none,
     * and then the promotion row's tap does nothing.
     */
    private EntityPublic userDetail;

    @Override
    protected int initContentView() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The default is 0 here, while onViewClicked uses -1. Both values count as logged out, so
        // a missing key leads to the logged-out branch either way.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", 0);
        // Reading userId and isSaler on every resume lets the screen pick up a login or logout done
        // in another screen.
        if (userId != -1 && userId != 0) {
            isSaler = (boolean) SharedPreferencesUtils.getParam(getActivity(), "isSaler", false);
            getUserMessage();
        } else {
            // The logged-out state shows the default avatar instead of the loaded head, hides the
            // info line, shows the promotion row in place of the distributor rows and hides the
            // counselor row.
            meNick.setText("未登录");
            textView5.setVisibility(View.GONE);
            me_head_defali.setVisibility(View.VISIBLE);
            meHead.setVisibility(View.GONE);
            showDistributorRows(false);
            meCounselorLin.setVisibility(View.GONE);
        }
    }

    /** A distributor's rows and share button, or in their place the row to apply for promotion. */
    private void showDistributorRows(boolean distributor) {
        // For example, true makes meShouyiLin, meJiesuanLin, meShareLin, meCodeLin and meShareBtn
        // VISIBLE and mePromoteLin GONE; false does the reverse.
        int rows = distributor ? View.VISIBLE : View.GONE;
        meShouyiLin.setVisibility(rows);
        meJiesuanLin.setVisibility(rows);
        meShareLin.setVisibility(rows);
        meCodeLin.setVisibility(rows);
        meShareBtn.setVisibility(rows);
        mePromoteLin.setVisibility(distributor ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {

    }


    /**
     * 获取用户信息
     */
    private void getUserMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        ILog.i(Address.MY_MESSAGE + map + "----------获取用户信息11111");
        // The loading indicator is shown before posting and is cancelled in both the error and the
        // response callbacks.
        showLoading(getActivity());
        OkHttpUtils.post().params(map).url(Address.MY_MESSAGE).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                try {
                    if (response.isSuccess()) {
                        // Cancelling first means a later exception inside this block still leaves
                        // the loading indicator dismissed.
                        cancelLoading();
                        userExpandDto = response.getEntity().getUserExpandDto();
                        userType = response.getEntity().getUserType();
                        me_head_defali.setVisibility(View.GONE);
                        meHead.setVisibility(View.VISIBLE);
                        // The avatar path from the reply is appended to Address.IMAGE_NET to form
                        // the URL that is loaded into the round head image.
                        GlideUtil.loadCircleHeadImage(getActivity(), Address.IMAGE_NET + userExpandDto.getAvatar(), meHead);
                        textView5.setVisibility(View.VISIBLE);
                        meNick.setText(userExpandDto.getShowname());
                        // Only a non-empty name overwrites the stored userName, so an empty name
                        // in the reply keeps the previous one.
                        if (!TextUtils.isEmpty(userExpandDto.getShowname())) {
                            SharedPreferencesUtils.setParam(getActivity(), "userName", userExpandDto.getShowname());
                        }
                        if (!TextUtils.isEmpty(userExpandDto.getUserInfo())) {
                            textView5.setText(userExpandDto.getUserInfo());
                        } else {
                            textView5.setText(R.string.me_look_edit_tv);
                        }
                        // An empty or null balance gives a label ending in 0.00; a balance of
                        // "12.50" gives a label ending in "¥ 12.50".
                        String balance = response.getEntity().getBalance();
                        if (TextUtils.isEmpty(balance)) {
                            moneyWallet = "余额 : ¥ 0.00";
                        } else {
                            moneyWallet = "余额 : ¥ " + balance;
                        }
                        // An empty real name falls back to the mobile number passed through
                        // ValidateUtil.hideStar.
                        if (!TextUtils.isEmpty(userExpandDto.getRealname())) {
                            userName = userExpandDto.getRealname();
                        } else {
                            userName = ValidateUtil.hideStar(userExpandDto.getMobile());
                        }
                        int isDistributor = userExpandDto.getIsDistributor();
                        int distributorStatus = userExpandDto.getDistributorStatus();
                        // Only isDistributor 1 with distributorStatus 0 shows the distributor
                        // rows, and any isDistributor other than 1 hides them. isDistributor 1
                        // with another status, such as 2, calls nothing, so the rows keep the
                        // visibility they had before this reply.
                        if (isDistributor == 1) {
                            switch (distributorStatus) {
                                case 0:
                                    showDistributorRows(true);
                                    break;
                            }
                        } else {
                            showDistributorRows(false);
                        }
                        userDetail = response.getEntity().getUserDetail();
                        // If the reply has no userDetail, the counselor row keeps its earlier
                        // visibility. If it has one, recommendStatus 1 shows the row and any other
                        // value hides it.
                        if (userDetail!=null){
                            if (userDetail.getRecommendStatus()==1){
                                meCounselorLin.setVisibility(View.VISIBLE);
                            }else {
                                meCounselorLin.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A reply that is not a success dismisses the loading indicator and shows
                        // the server's message as a toast.
                        cancelLoading();
                        IToast.show(getActivity(), response.getMessage());
                    }
                } catch (Exception e) {
                    // An exception while applying the reply is only logged. Views set before it
                    // keep their new state, and the remaining steps are skipped.
                    ILog.i(e.getMessage());
                }
            }
        });
    }

    // textView5 has no action of its own; it only leads to login when logged out
    @OnClick({R.id.ll_top, R.id.me_shouyi_lin, R.id.me_jiesuan_lin, R.id.me_share_lin, R.id.me_code_lin, R.id.me_share_btn
            , R.id.me_we_lin, R.id.me_jifen, R.id.me_zhanghu_lin, R.id.me_course_lin, R.id.me_live_lin, R.id.me_down_lin, R.id.me_historyplay_lin
            , R.id.me_order_lin, R.id.me_quan_lin, R.id.me_promote_lin, R.id.me_counselor_lin, R.id.me_nick, R.id.me_head, R.id.me_appointment_lin
            , R.id.me_head_defali, R.id.textView5})
    public void onViewClicked(View view) {
        // Read again on every tap rather than taken from the field, so a logout done elsewhere
        // sends the tap to LoginActivity.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        if (userId != -1 && userId != 0) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.me_appointment_lin:
                    intent.putExtra("userType", userType);
                    intent.setClass(getActivity(), AppointmentHistoryAct.class);
                    startActivity(intent);
                    break;
                case R.id.me_promote_lin:
                    // isAuditing 0 opens PromoteActivity in mode 1, and 1 shows a toast. 2 with
                    // auditingStatus 1 opens PromoteActivity in mode 2 with the refusal reason.
                    // Any other combination, or a null userDetail before a reply, does nothing.
                    if (null != userDetail) {
                        if (userDetail.getIsAuditing() == 0) {
                            PromoteActivity.start(getActivity(), 1, null);
                        } else if (userDetail.getIsAuditing() == 1) {
                            IToast.show("审核中");
                        } else if (userDetail.getIsAuditing() == 2) {
                            if (userDetail.getAuditingStatus() == 1) {
                                PromoteActivity.start(getActivity(), 2, userDetail.getRefuseReason());
                            }
                        }
                    }
                    break;
                case R.id.me_we_lin:
                    openActivity(SystemSettingActivity.class);
                    break;
                case R.id.me_share_btn:

                    intent.putExtra("userName", userName);
                    intent.setClass(getActivity(), MeCodeAct.class);
                    startActivity(intent);
                    break;
                case R.id.me_live_lin:
                    openActivity(MyLiveActivity.class);
                    break;
                case R.id.me_zhanghu_lin:
                    // A saler gets MyWalletActivity with the balance label in its bundle, which is
                    // null if no reply has arrived yet; anyone else gets PersonalAcountActivity.
                    if (isSaler) {
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("moneyWallet", moneyWallet);
                        openActivity(MyWalletActivity.class, bundle);
                    } else {
                        openActivity(PersonalAcountActivity.class);
                    }
                    break;
                case R.id.me_share_lin:
                    openActivity(MeShareListAct.class);
                    break;
                case R.id.me_course_lin:
                    openActivity(MyCourseActivity.class);
                    break;
                case R.id.me_counselor_lin:
                    // Opens the same MeCodeAct as the code row and the share button; only the
                    // extra "type" of 2 sets this tap apart.
                    intent.putExtra("userName", userName);
                    intent.putExtra("type",2);
                    intent.setClass(getActivity(), MeCodeAct.class);
                    startActivity(intent);
                    break;
                case R.id.me_shouyi_lin:
                    openActivity(MeShouyiAct.class);
                    break;
                case R.id.me_jiesuan_lin:
                    openActivity(MeJieSuanAct.class);
                    break;
                case R.id.me_code_lin:
                    intent.putExtra("userName", userName);
                    intent.setClass(getActivity(), MeCodeAct.class);
                    startActivity(intent);
                    break;
                case R.id.me_quan_lin:
                    openActivity(DiscontActivity.class);
                    break;
                case R.id.me_jifen:
                    MyGoldActivity.start(getActivity());
                    break;
                case R.id.me_down_lin:
                    openActivity(MeDownLoadAct.class);
                    break;
                case R.id.me_order_lin:
                    openActivity(MyOrderActivity.class);
                    break;
                // The nickname, either avatar and the top bar all open
                // PersonalInformationActivity.
                case R.id.me_nick:
                case R.id.me_head:
                case R.id.me_head_defali:
                case R.id.ll_top:
                    openActivity(PersonalInformationActivity.class);
                    break;
                case R.id.me_historyplay_lin:
                    openActivity(HistoryPlayAct.class);
                    break;
            }
        } else {
            openActivity(LoginActivity.class);
        }
    }
}
