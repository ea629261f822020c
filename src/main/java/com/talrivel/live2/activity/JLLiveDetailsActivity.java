/*
 * Shows the details of one live course. It reads courseId from the intent and the user id from
 * preferences, posts both to Address.LIVE_INFO, and on success loads the cover image. It then adds
 * the introduction, directory and discussion fragments to fragment_layout, with only the
 * introduction visible, and fills either the live-time strip or the date-and-time strip. Tab
 * clicks recolour the three headers and switch which fragment is shown, and the share icon opens a
 * dialog built from the loaded entity. initData uses the ids set in initComponent, so it relies on
 * initComponent running first.
 */
package com.talrivel.live2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.entity.PublicLiveEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.live2.fragment.DetailsDirectoryFragment;
import com.talrivel.live2.fragment.DetailsDiscussionFragment;
import com.talrivel.live2.fragment.DetailsIntroductionFragment;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.ILog;
import com.talrivel.utils.IToast;
import com.talrivel.utils.ShareDialog;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 直播详情
 */

public class JLLiveDetailsActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView back;
    @BindView(R.id.live_bg)
    ImageView liveBg;
    @BindView(R.id.one_layout)
    LinearLayout oneLayout;
    @BindView(R.id.two_layout)
    LinearLayout twoLayout;
    @BindView(R.id.today_live_tv)
    TextView todayLiveTv;
    @BindView(R.id.today_live_line)
    View todayLiveLine;
    @BindView(R.id.today_live_layout)
    LinearLayout todayLiveLayout;
    @BindView(R.id.free_live_tv)
    TextView freeLiveTv;
    @BindView(R.id.free_live_line)
    View freeLiveLine;
    @BindView(R.id.free_live_layout)
    LinearLayout freeLiveLayout;
    @BindView(R.id.before_live_tv)
    TextView beforeLiveTv;
    @BindView(R.id.before_live_line)
    View beforeLiveLine;
    @BindView(R.id.before_live_layout)
    LinearLayout beforeLiveLayout;
    @BindView(R.id.fragment_layout)
    LinearLayout fragment_layout;
    @BindView(R.id.live_time)
    TextView liveTime;
    @BindView(R.id.data_text)
    TextView dataText;
    @BindView(R.id.time_text)
    TextView timeText;

    /**
     * -1 when no id is stored in preferences; it is sent as "-1" in that case.
     */
    private int userId;
    /**
     * 0 when the intent carries no "courseId" extra.
     */
    private int courseId;

    /**
     * The three fragments are created in initData but join the fragment manager only inside a
     * successful response; the tab clicks show and hide these same instances.
     */
    private DetailsIntroductionFragment liveIntroductionFragment;//简介
    private DetailsDirectoryFragment liveDirectoryFragment;//目录
    private DetailsDiscussionFragment liveDiscussionFragment;//留言

    /**
     * Built on the first share tap and reused afterwards.
     */
    private ShareDialog shareDialog;
    /**
     * Set only on a successful response; while it is null, the share tap does nothing.
     */
    private EntityLive entityLive;

    @Override
    protected int initContentView() {
        return R.layout.act_jllive_details;
    }

    @Override
    protected void initComponent() {
        getMessageIentent();
    }

    private void getMessageIentent() {
        Intent intent = this.getIntent();
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        courseId = intent.getIntExtra("courseId", 0);
    }

    @Override
    protected void initData() {
        liveIntroductionFragment = new DetailsIntroductionFragment();
        liveDirectoryFragment = new DetailsDirectoryFragment();
        liveDiscussionFragment = new DetailsDiscussionFragment();
        // The fragments exist before the request, so the response can hand them arguments and add
        // them.
        getLiveInfo(courseId, userId);
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.back_img, R.id.today_live_layout, R.id.free_live_layout, R.id.before_live_layout, R.id.iv_share})
    public void onViewClicked(View view) {
        // Each tab case highlights its own header, then shows its fragment and hides the other
        // two.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.today_live_layout:
                setToady();
                getSupportFragmentManager().beginTransaction().show(liveIntroductionFragment)
                        .hide(liveDirectoryFragment).hide(liveDiscussionFragment).commit();
                break;
            case R.id.free_live_layout:
                setFree();
                getSupportFragmentManager().beginTransaction().show(liveDirectoryFragment)
                        .hide(liveIntroductionFragment).hide(liveDiscussionFragment).commit();
                break;
            case R.id.before_live_layout:
                setBefore();
                getSupportFragmentManager().beginTransaction().show(liveDiscussionFragment)
                        .hide(liveDirectoryFragment).hide(liveIntroductionFragment).commit();
                break;
            case R.id.iv_share:
                if (entityLive == null) {
                    return;
                }
                // Only the first tap builds the dialog and gives it entityLive; later taps reshow
                // that same dialog, which keeps the entity it was given.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(JLLiveDetailsActivity.this, R.style.custom_dialog);
                    shareDialog.setCancelable(false);
                    shareDialog.shareInfo(entityLive);
                    shareDialog.show();
                } else {
                    shareDialog.show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取直播详情
     */
    private void getLiveInfo(int courseId, int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        // The loading indicator is cancelled in onError and inside the non-empty branch of
        // onResponse.
        showLoading(this);
        ILog.i(Address.LIVE_INFO + "?" + map + "-------------------直播详情");
        OkHttpUtils.post()
                .params(map)
                .url(Address.LIVE_INFO)
                .build()
                .execute(new PublicLiveEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                        IToast.show(JLLiveDetailsActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(LiveEntity response, int id) {
                        // cancelLoading is reached only when the reply's string form is non-empty.
                        if (!TextUtils.isEmpty(response.toString())) {
                            try {
                                cancelLoading();
                                String message = response.getMessage();
                                if (response.isSuccess()) {
                                    // Kept so the share button can build its dialog later.
                                    entityLive = response.getEntity();
                                    //显示背景图
                                    GlideUtil.loadImage(JLLiveDetailsActivity.this, Address.IMAGE_NET +
                                            response.getEntity().getLogo(), liveBg);

                                    // One bundle holding the whole reply under "publicEntity"
                                    // serves as the arguments of both the introduction and the
                                    // directory; the discussion fragment gets no arguments.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("publicEntity", response);
                                    liveIntroductionFragment.setArguments(bundle);
                                    liveDirectoryFragment.setArguments(bundle);
                                    // Each add is its own commit, and all three go into the same
                                    // container; the fourth commit then leaves only the
                                    // introduction visible.
                                    getSupportFragmentManager().beginTransaction()
                                            .add(R.id.fragment_layout, liveIntroductionFragment)
                                            .commit();
                                    getSupportFragmentManager().beginTransaction()
                                            .add(R.id.fragment_layout, liveDirectoryFragment)
                                            .commit();
                                    getSupportFragmentManager().beginTransaction()
                                            .add(R.id.fragment_layout, liveDiscussionFragment)
                                            .commit();
                                    getSupportFragmentManager().beginTransaction()
                                            .show(liveIntroductionFragment)
                                            .hide(liveDirectoryFragment)
                                            .hide(liveDiscussionFragment)
                                            .commit();
                                    // A non-empty living list switches to the two-row layout with
                                    // the first entry's time range; otherwise the one-row layout
                                    // shows the course start date and time.
                                    List<EntityLive> livingList = response.getEntity().getLivingList();
                                    if (livingList != null && livingList.size() > 0) {
                                        twoLayout.setVisibility(View.VISIBLE);
                                        oneLayout.setVisibility(View.GONE);
                                        String towLiveEndTime = livingList.get(0).getTowLiveEndTime();
                                        String towLiveBeginTime = livingList.get(0).getTowLiveBeginTime();
                                        // Each value must have a space between the date and the
                                        // time, and colons inside the time: a begin time part
                                        // "09:30:00" and an end time part "11:00:00" give
                                        // "09:30-11:00". Any exception here goes to the empty
                                        // catch below.
                                        String[] towLiveEndTimeStr = towLiveEndTime.split(" ");
                                        String[] towLiveBeginTimeStr = towLiveBeginTime.split(" ");
                                        String endStr = towLiveEndTimeStr[1];
                                        String beginStr = towLiveBeginTimeStr[1];
                                        String[] endTimeStr = endStr.split(":");
                                        String[] beginTimeStr = beginStr.split(":");
                                        liveTime.setText(beginTimeStr[0] + ":" + beginTimeStr[1] + "-" + endTimeStr[0] + ":" + endTimeStr[1]);
                                    } else {
                                        twoLayout.setVisibility(View.GONE);
                                        oneLayout.setVisibility(View.VISIBLE);
                                        // The text before the first space is split on dashes, and
                                        // its second and third pieces are shown followed by 月 and
                                        // 日. The part after the space is shown as is, such as
                                        // "09:30:00".
                                        String courseBeginTime = response.getEntity().getCourseBeginTime();
                                        String[] cbtstr = courseBeginTime.split(" ");
                                        String ymd = cbtstr[0];
                                        String[] ymdStr = ymd.split("-");
                                        dataText.setText(ymdStr[1] + "月" + ymdStr[2] + "日");
                                        String sfm = cbtstr[1];
                                        timeText.setText(sfm);
                                    }
                                } else {
                                    // On a server-side failure the reply's message is toasted, and
                                    // no fragments are added.
                                    IToast.show(JLLiveDetailsActivity.this, message);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * Marks the first tab as selected: its text and underline use color_main, while the other two
     * tabs get color_99 text and white underlines; setFree and setBefore do the same for their own
     * tab.
     */
    private void setToady() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_main));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        todayLiveLine.setBackgroundResource(R.color.color_main);
        freeLiveLine.setBackgroundResource(com.just.library.R.color.white);
        beforeLiveLine.setBackgroundResource(com.just.library.R.color.white);
    }

    private void setFree() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_main));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        todayLiveLine.setBackgroundResource(com.just.library.R.color.white);
        freeLiveLine.setBackgroundResource(R.color.color_main);
        beforeLiveLine.setBackgroundResource(com.just.library.R.color.white);
    }

    private void setBefore() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_main));
        todayLiveLine.setBackgroundResource(com.just.library.R.color.white);
        freeLiveLine.setBackgroundResource(com.just.library.R.color.white);
        beforeLiveLine.setBackgroundResource(R.color.color_main);
    }
}
