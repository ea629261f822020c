/*
 * Shows one live course's introduction: name, price, rich-text description, teacher list, and
 * either a buy button or an enter-or-replay button. initComponent takes the course from the
 * "publicEntity" argument. Each onResume re-reads the saved user id and, when a course id is
 * known, posts both ids to the live-info endpoint. The reply fills the views, publishes a BuyEvent
 * and picks the button label by comparing the course end time with now. onViewClicked then reads
 * that label to choose login, order confirmation, replay or live watching, and teacher rows open
 * teacher details.
 */
package com.talrivel.live2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.watch.WatchActivity;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.entity.PublicLiveEntityCallback;
import com.talrivel.handa.ConfirmOrderLiveActivity;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.handa.TeacherDeatailsActivity;
import com.talrivel.live.adapter.LiveTeacherAdapter;
import com.talrivel.live2.activity.JLLiveLookBackActivity;
import com.talrivel.live2.event.BuyEvent;
import com.talrivel.utils.Address;
import com.talrivel.utils.ILog;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.utils.ValidateUtil;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zzhoujay.richtext.RichText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DetailsIntroductionFragment extends BaseFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.immediately)
    LinearLayout immediately;
    @BindView(R.id.get_into)
    TextView getInto;
    @BindView(R.id.teacher_listview)
    NoScrollListView teacherListview;
    @BindView(R.id.course_web_view)
    TextView courseWebView;
    /**
     * Course handed in through the arguments; it is forwarded as is to order confirmation and
     * supplies the replay URL and live list on click, not the entity from the latest reply.
     */
    private LiveEntity publicEntity;
    /**
     * Stays 0 when no course entity was passed, which turns off the info request in onResume.
     */
    private int courseId;
    /**
     * Set from each successful reply; onItemClick indexes it by row position, so it must match the
     * adapter currently on the list.
     */
    private List<EntityLive> teacherList;
    /**
     * -1 when no user id is saved; sent with the info request as the string "-1" in that case.
     */
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_introduction;
    }

    @Override
    protected void initComponent() {
        // The entity may be absent, leaving courseId at 0.
        publicEntity = (LiveEntity) getArguments().getSerializable("publicEntity");
        if (publicEntity != null) {
            courseId = publicEntity.getEntity().getId();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a login finished on another screen is used by the next
        // request.
        userId = (Integer) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        if (courseId != 0) {
            getLiveInfo();
        }

    }

    private void getLiveInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        ILog.i(Address.LIVE_INFO + "?" + map + "-------------------直播详情");

        // Errors are ignored, so a failed request leaves whatever the views last showed.
        OkHttpUtils.post().params(map).url(Address.LIVE_INFO).build().execute(new PublicLiveEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(LiveEntity response, int id) {
                if (!TextUtils.isEmpty(response.toString())) {
                    // Any exception while filling the views, including a bad end-time string, is
                    // swallowed, leaving the views that were already updated as they are.
                    try {
                        if (response.isSuccess()) {
                            final EntityLive entity = response.getEntity();
                            name.setText(entity.getName());
                            price.setText("¥" + entity.getCurrentPrice());
                            boolean isOk = entity.isIsOk();
                            // Published on every successful load so other subscribers learn
                            // whether the user already owns the course.
                            EventBus.getDefault().post(new BuyEvent(isOk));
                            if (isOk) {
                                getInto.setVisibility(View.VISIBLE);
                                immediately.setVisibility(View.GONE);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                                // The end time must match yyyy-MM-dd HH:mm:ss; if it is, say, one
                                // second before now, endTime < currentTime holds and the label
                                // becomes the replay text.
                                long endTime = sdf.parse(entity.getCourseEndTime()).getTime();
                                long currentTime = new Date().getTime();
                                // The label chosen here is also state: onViewClicked compares the
                                // button text with the replay string to pick the replay branch.
                                if (endTime < currentTime) {//直播已经过期
                                    getInto.setText("查看回放");
                                } else {
                                    getInto.setText("进入直播间");
                                }
                            } else {
                                getInto.setVisibility(View.GONE);
                                immediately.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(entity.getContext())) {
                                // The course description is HTML rendered into a plain TextView
                                // with links made non-clickable.
                                RichText.fromHtml(entity.getContext()).autoFix(true).clickable(false).into(courseWebView);
                            }
                            teacherList = entity.getTeacherList();
                            // A null or empty list also drops any earlier adapter, so no row
                            // is left to tap past the list's end.
                            if (teacherList != null && teacherList.size() > 0) {
                                LiveTeacherAdapter adapter = new LiveTeacherAdapter(getActivity(), teacherList);
                                teacherListview.setAdapter(adapter);
                            } else {
                                teacherListview.setAdapter(null);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }


    @Override
    protected void addListener() {
        // Teacher row taps go to onItemClick below.
        teacherListview.setOnItemClickListener(this);
    }


    @OnClick({R.id.immediately, R.id.get_into})
    public void onViewClicked(View view) {
        // Read fresh at click time; -1 means no saved login, which routes the buy button to the
        // login screen.
        int userId = (Integer) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        // With no saved name, the fallback joins "学员" with the id, e.g. "学员-1" when logged out.
        String userName = (String) SharedPreferencesUtils.getParam(getActivity(), "userName", "学员" + userId);
        ValidateUtil.hideStar(userName);
        // Applied before either button's screen is started.
        LiveRoomActivity.setShouldShowTechSupport(false);
        switch (view.getId()) {
            case R.id.immediately://立即购买
                if (userId == -1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ConfirmOrderLiveActivity.class);
                    // The argument entity is passed on unchanged for the order screen.
                    intent.putExtra("publicEntity", publicEntity);
                    startActivity(intent);
                }
                break;
            case R.id.get_into://进入直播间/查看回放
                // An ended course opens its replay page; the replay screen reads its address from
                // "wacthBackUrl".
                if ("查看回放".equals(getInto.getText().toString())) {
                    // Uses the argument entity's live URL; an empty or missing one shows a toast
                    // and opens nothing.
                    String wacthBackUrl = publicEntity.getEntity().getLive_url();
                    if (TextUtils.isEmpty(wacthBackUrl)) {
                        Toast.makeText(getActivity(), "没有回看视频", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent backIntent = new Intent(getActivity(), JLLiveLookBackActivity.class);
                        backIntent.putExtra("wacthBackUrl", wacthBackUrl);
                        startActivity(backIntent);
                    }
                    // Ends the replay case so the live-watch code below runs only when the button
                    // shows the enter label.
                    break;
                }
                // Only the first entry of the argument entity's live list is used; a null or empty
                // list shows a toast instead.
                List<EntityLive> towList = publicEntity.getEntity().getLivingList();
                if (towList != null && towList.size() > 0) {

                    EntityLive entityLive = towList.get(0);
                    String liveCode = entityLive.getLiveCode();
                    // Playback settings are the same for every launch; only watchId changes with
                    // the course.
                    Param param = new Param();
                    param.watchId = liveCode;
                    param.pixel_type = 1;
                    param.videoBitrate = 500;
                    param.videoFrameRate = 15;
                    param.bufferSecond = 6;
                    Intent watchIntent = new Intent(getContext(), WatchActivity.class);
                    watchIntent.putExtra("param", param);
                    // The watch screen gets both the parameter object and a type of 1.
                    watchIntent.putExtra("type", 1);
                    startActivity(watchIntent);
                } else {
                    Toast.makeText(getActivity(),"没有直播视频",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes teacherList, which the current adapter was built from; a teacher whose
        // type is the string "0" opens nothing, any other opens details by id.
        if (!"0".equals(teacherList.get(position).getTeacherType())) {
            Bundle bundle = new Bundle();
            bundle.putInt("teacherId", teacherList.get(position).getId());
            openActivity(TeacherDeatailsActivity.class, bundle);
        }
    }
}
