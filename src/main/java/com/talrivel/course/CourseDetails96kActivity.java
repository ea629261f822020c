/*
 * Shows one course's details screen: a video player header, a tab pager with introduction, lesson
 * directory and an optional discussion page, and download, favorite, share and buy actions. Each
 * resume fetches the course details again, rebuilds the tab fragments from them, and then asks the
 * server whether the chosen lesson may be played. That answer fills the shared player model, and
 * playback starts at once only when isPlayImmediately is set; otherwise it waits for a later tap.
 * A separate switch request, sent once from initData, decides whether the discussion tab exists,
 * and it may answer before or after the details. Playback progress per lesson and user is saved to
 * a local GreenDao table when the lesson changes and when the screen pauses.
 */
package com.talrivel.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;
import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.download.DownloadCourseActivity;
import com.talrivel.course.download.entity.StudyRecordBean;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.StudyRecordBeanDao;
import com.talrivel.course.video.Const96k;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.downtListEvent;
import com.talrivel.fragment.CourseCommentFragment;
import com.talrivel.fragment.CourseDirectoryFragment;
import com.talrivel.fragment.CourseIntroduceFragment;
import com.talrivel.handa.ConfirmOrderActivity;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.ConstantUtils;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.ILog;
import com.talrivel.utils.IToast;
import com.talrivel.utils.NetWorkUtils;
import com.talrivel.utils.ShareDialog;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetails96kActivity extends BaseActivity implements Const96k {

    @BindViews({R.id.download_layout, R.id.collect_layout, R.id.share_layout})
    List<LinearLayout> layoutList;
    /**
     * The tab titles are bound in page order, so index 0 is the introduction, 1 the directory and
     * 2 the discussion. onPageSelected, onClick and selectDetail all rely on these indices
     * matching the ViewPager positions.
     */
    @BindViews({R.id.course_introduce, R.id.course_zhang, R.id.course_discuss})
    List<TextView> textViewList;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.course_introduce_line)
    ImageView course_introduce_line;
    @BindView(R.id.course_zhang_line)
    ImageView course_zhang_line;
    @BindView(R.id.course_discuss_line)
    ImageView course_discuss_line;
    @BindView(R.id.course_discuss_rel)
    RelativeLayout course_discuss_rel;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.buy_btn)
    TextView buyBtn;
    @BindView(R.id.free_image)
    ImageView freeImage;
    @BindView(R.id.back_layout)
    LinearLayout back_layout;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    /**
     * Plays the lesson described by model. iv_vod_bg and iv_play cover it until startVod hides
     * them.
     */
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.iv_vod_bg)
    ImageView iv_vod_bg;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    /**
     * Backing list of the pager adapter. initFragments clears and refills it on each details
     * response, and backstageSwitch may append the discussion page, so the adapter must be
     * notified after each change.
     */
    private List<Fragment> fragments;
    private CourseIntroduceFragment courseIntroduceFragment;
    private CourseDirectoryFragment courseDirectoryFragment;
    private CourseCommentFragment courseCommentFragment;
    private ViewPagerAdapter viewPagerAdapter;
    private String fileType;
    /**
     * courseId comes from the intent and is 0 if absent. userId is -1 when no user is stored,
     * which the code treats as logged out. HistoryKpointId is the lesson to resume when the screen
     * is opened from play history.
     */
    private int courseId, userId, HistoryKpointId;
    /**
     * Latest successful details response and its entity. Both are null until the first response
     * arrives, so download and share return early while courseEntity is still null.
     */
    private PublicEntity publicEntity;
    private EntityPublic entity;
    private Map<Integer, String> mUrlMap = new HashMap<>();
    /**
     * Lesson currently selected; 0 means none yet. verificationPlayVideo changes it only for a
     * nonzero id, and onPause saves progress under it.
     */
    public int kpointId;
    /**
     * Set from the first course package on each details response and overwritten by a
     * downtListEvent; it is passed to the download screen as listId.
     */
    private int parentId;//课时列表id
    private EntityCourse courseEntity;
    private boolean hasComment = false;
    /**
     * The details response sets it from the server, and a confirmed add or cancel flips it.
     */
    private boolean fav = true;//是否收藏，true:未收藏
    /**
     * When true, a successful verification starts playback and a refused one shows the server
     * message. When false, both stay silent and only the model is updated.
     */
    public boolean isPlayImmediately = false;
    /**
     * Read once from the "wifi" preference, with true as the default; when true, downloads are
     * refused off Wi-Fi.
     */
    private boolean isWifi;
    //记录腾讯云播放的model
    private SuperPlayerModel model = new SuperPlayerModel();
    /**
     * True when the screen is opened from play history. Together with kpointId == 0, it makes the
     * first details response resume HistoryKpointId.
     */
    private boolean playHistoryTab;
    private int currentPosition;
    /**
     * Created on the first share tap and reused afterwards, so shareInfo is applied only once.
     */
    private ShareDialog shareDialog;
    private OrientationUtils orientationUtils;


    @Override
    protected int initContentView() {
        return R.layout.activity_course_details_96k;
    }

    @Override
    protected void initComponent() {
        // Registered first so the finish and download-list events reach this screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        getIntentMessage();
        fragments = new ArrayList<>();
        // The adapter gets this same list instance, so later edits to fragments appear after
        // notifyDataSetChanged.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        mSuperPlayerView = findViewById(R.id.superVodPlayerView);
        mSuperPlayerView.requestPlayMode(1);
        // SuperPlayerGlobalConfig is a shared singleton, so turning off the floating window here
        // applies to every player in the process.
        SuperPlayerGlobalConfig.getInstance().enableFloatWindow = false;
    }

    private void getIntentMessage() {
        // A missing courseId becomes 0 and is still sent to the server as is.
        courseId = getIntent().getIntExtra("courseId", 0);
        HistoryKpointId = getIntent().getIntExtra("HistoryKpointId", 0);
        playHistoryTab = getIntent().getBooleanExtra("playHistoryTab", false);
        isWifi = (boolean) SharedPreferencesUtils.getParam(this, "wifi", true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // userId is read again on every resume, so a login done in another screen, such as the
        // LoginActivity this one opens, is used by the details request and the click handlers.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        // Fetching on each resume rebuilds the tabs and re-verifies the current lesson. Because
        // kpointId is then nonzero, a history resume does not repeat.
        getCourseDetails();
    }

    @Override
    protected void initData() {
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        // The discussion switch is requested only once, unlike the details, so hasComment keeps
        // its first answer across resumes.
        backstageSwitch();
    }

    /**
     * 结束本界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPlayActivity(String msg) {
        // Any other string posted on the bus is ignored. The handler runs on the main thread
        // because finish touches the UI.
        if ("finishPlayActivity".equals(msg)) {
            finish();
        }
    }

    /**
     * 判断是否显示讨论
     */
    private void backstageSwitch() {
        // Errors and exceptions are ignored, which leaves hasComment false and the discussion
        // header as laid out.
        OkHttpUtils.get().url(Address.WEBSITE_VERIFY_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                try {
                    if (response.isSuccess()) {
                        EntityPublic entityPublic = response.getEntity();
                        String verifyTranspond = entityPublic.getVerifyTranspond();
                        String verifyCourseDiscuss = entityPublic.getVerifyCourseDiscuss();
                        if (verifyTranspond.equals("ON")) {

                        }
                        if (verifyCourseDiscuss.equals("ON")) {
                            hasComment = true;
                            course_discuss_rel.setVisibility(View.VISIBLE);
                            // The details may have come first and made the pages without it.
                            if (!fragments.isEmpty() && !fragments.contains(courseCommentFragment)) {
                                courseCommentFragment = new CourseCommentFragment();
                                // The new page reuses the introduction page's bundle, which holds
                                // the course entity.
                                courseCommentFragment.setArguments(courseIntroduceFragment.getArguments());
                                fragments.add(courseCommentFragment);
                                viewPagerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // This only hides the header and leaves the page list as it is;
                            // initFragments stops adding the page while hasComment is false.
                            hasComment = false;
                            course_discuss_rel.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 获取课程详情
     */
    private void getCourseDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        ILog.i(Address.COURSE_DETAILS + "?" + map + "----------------课程详情");
        // On success the loading indicator stays up past this response and is dismissed by the
        // verification callback. On error, failure or exception it is dismissed here.
        showLoading(this);
        OkHttpUtils.get().params(map).url(Address.COURSE_DETAILS).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                try {
                    if (response.isSuccess()) {
                        publicEntity = response;
                        entity = publicEntity.getEntity();
                        courseEntity = entity.getCourse();
                        fav = entity.isFav();
                        // A logged-out user always sees the not-favorited icon, whatever fav
                        // holds.
                        if (userId == -1) {
                            collectImage.setBackgroundResource(R.drawable.collect);
                            collectText.setTextColor(getResources().getColor(R.color.color_66));
                        } else {
                            if (fav) {
                                collectImage.setBackgroundResource(R.drawable.collect);
                                collectText.setTextColor(getResources().getColor(R.color.color_66));
                            } else {
                                collectImage.setBackgroundResource(R.drawable.collect_yes);
                                collectText.setTextColor(getResources().getColor(R.color.color_FF3939));
                            }
                        }
                        // isPay 0 marks a free course: the buy button is hidden and a free badge
                        // is shown. For 1 the button is shown, and its text becomes the liji_look
                        // string when isok is true; the buy click later checks that text. Any
                        // other value changes neither view.
                        if (entity.getCourse().getIsPay() == 0) {
                            buyBtn.setVisibility(View.GONE);
                            freeImage.setVisibility(View.VISIBLE);
                        } else if (entity.getCourse().getIsPay() == 1) {
                            buyBtn.setVisibility(View.VISIBLE);
                            if (entity.isok()) {
                                buyBtn.setText(getResources().getString(R.string.liji_look));
                            }
                        }
                        GlideUtil.loadImage(CourseDetails96kActivity.this, Address.IMAGE_NET + entity.getCourse().getMobileLogo(), iv_vod_bg);
                        // Fresh fragment instances are made on every response, and then all of
                        // them get the same bundle holding the entity.
                        initFragments();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", entity);
                        courseIntroduceFragment.setArguments(bundle);
                        courseDirectoryFragment.setArguments(bundle);
                        // Needed because courseCommentFragment exists only when initFragments
                        // added it.
                        if (hasComment) {
                            courseCommentFragment.setArguments(bundle);
                        }
                        viewPagerAdapter.notifyDataSetChanged();

                        List<EntityPublic> lists = publicEntity.getEntity().getCoursePackageList();

                        // An empty package list throws here. The catch then only dismisses
                        // loading, so no lesson is verified.
                        parentId = lists.get(0).getId();

                        // When opened from play history, the saved lesson is checked and played at
                        // once on the first answer. Otherwise the current lesson (at first the
                        // default one) is only checked, and playback waits for iv_play or the buy
                        // button, so a resume neither restarts nor swaps the lesson that plays.
                        if (playHistoryTab && kpointId == 0) {
                            isPlayImmediately = true;
                            //查询本地缓存数据库,取出播放时长
                            StudyRecordBeanDao recordBeanDao = GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao();
                            List<StudyRecordBean> studyRecordBeans = recordBeanDao.loadAll();
                            // Takes the first record, in loadAll order, that matches both the
                            // lesson and the user. If none matches, currentPosition keeps its
                            // previous value.
                            for (StudyRecordBean studyRecordBean : studyRecordBeans) {
                                if (studyRecordBean.getRecordId() == HistoryKpointId && studyRecordBean.getUserId() == userId) {
                                    currentPosition = studyRecordBean.getDuration();
                                    break;
                                }
                            }
                            verificationPlayVideo(HistoryKpointId,courseEntity.getName());
                        } else {
                            isPlayImmediately = false;
                            // Example: on the first resume with no history, kpointId is 0, so the
                            // default lesson is verified and stored in kpointId. After the user
                            // returns from another screen, that same lesson is verified again
                            // without playing.
                            verificationPlayVideo(kpointId != 0 ? kpointId : entity.getDefaultKpointId(), courseEntity.getName());
                        }
                    } else {
                        cancelLoading();
                    }
                } catch (Exception e) {
                    Log.i("xiangyao", e.toString());
                    cancelLoading();
                }
            }
        });
    }

    private void initFragments() {
        // Clearing first keeps at most one copy of each page. A comment page added earlier is
        // dropped and comes back only if hasComment is true.
        fragments.clear();
        courseIntroduceFragment = new CourseIntroduceFragment();
        courseDirectoryFragment = new CourseDirectoryFragment();
        fragments.add(courseIntroduceFragment);
        fragments.add(courseDirectoryFragment);
        // hasComment is read when the details response is handled. If the switch request
        // answers later, it adds the third tab itself.
        if (hasComment) {
            courseCommentFragment = new CourseCommentFragment();
            fragments.add(courseCommentFragment);
        }
    }

    /**
     * 验证是否可以播放视频
     */

    public void verificationPlayVideo(final int kpointId, String title) {
        if (kpointId != 0) {
            // Read before this.kpointId changes, so the time is stored under the lesson being
            // left. Example: moving from lesson 5 at 120 to lesson 8 writes a record for lesson 5
            // with 120.
            int currentPlaybackTime = (int) mSuperPlayerView.getCurrentPlaybackTime();
            if (currentPlaybackTime > 0 && userId != -1) {
                // 保存上一个课时的播放进度
                StudyRecordBeanDao beanDao = GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao();
                StudyRecordBean bean = new StudyRecordBean(null, this.kpointId, userId, currentPlaybackTime);
                beanDao.insertOrReplace(bean);
            }

            this.kpointId = kpointId;
        }

        // startVod later shows this title on the player.
        this.title=title;

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("kpointId", String.valueOf(kpointId));
        ILog.i(Address.VERIFICATION_PLAY + "?" + map + "---------------验证接口");
        OkHttpUtils.post().params(map).url(Address.VERIFICATION_PLAY).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                try {
                    if (response.isSuccess()) {
                        EntityPublic entityPublic = response.getEntity();

                        model.appId = 0; // placeholder: Tencent Cloud VOD app id
                        model.videoId = new SuperPlayerVideoId();
                        // The server's videoUrl is used as the player's file id. The model is
                        // reused field by field, so a later startVod plays the last verified
                        // lesson.
                        model.videoId.fileId = entityPublic.getVideoUrl();

                        if (isPlayImmediately) {
                            CourseDetails96kActivity.this.startVod();
                        }
                        cancelLoading();
                    } else {
                        // A refused lesson is reported only when the user asked to play;
                        // background checks fail silently.
                        if (isPlayImmediately) {
                            IToast.show(CourseDetails96kActivity.this, response.getMessage());
                        }
                        cancelLoading();
                    }
                } catch (Exception e) {
                    cancelLoading();
                }
            }
        });
    }
    /**
     * Set by verificationPlayVideo and shown on the player by startVod.
     */
    String title="";
    /**
     * Hides the cover, the play button and the back and share rows over the player, then plays the
     * current model with the stored title.
     */
    private void startVod() {
        iv_vod_bg.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        back_layout.setVisibility(View.GONE);
        share_layout.setVisibility(View.GONE);
        mSuperPlayerView.playWithModel(model);
        mSuperPlayerView.updataTitle(title);
    }

    @Override
    protected void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // All markers are cleared first, so only the selected tab stays highlighted. Any
                // position above 2 only clears them.
                selectDetail();
                switch (position) {
                    case 0:
                        course_introduce_line.setVisibility(View.VISIBLE);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.color_main));
                        break;
                    case 1:
                        course_zhang_line.setVisibility(View.VISIBLE);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.color_main));
                        break;
                    case 2:
                        course_discuss_line.setVisibility(View.VISIBLE);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.color_main));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * A tab click also moves the pager, which fires onPageSelected and repeats the same
     * highlighting whenever the page actually changes.
     */
    @OnClick({R.id.course_introduce, R.id.course_zhang, R.id.course_discuss, R.id.back_layout, R.id.download_layout,
            R.id.collect_layout, R.id.share_layout, R.id.buy_btn,
            R.id.iv_vod_bg, R.id.iv_play})
    public void onClick(View view) {
        // A tab click clears all tab markers before the clicked tab is highlighted.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.course_introduce:
                selectDetail();
                course_introduce_line.setVisibility(View.VISIBLE);
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_main));
                viewPager.setCurrentItem(0);
                break;
            case R.id.course_zhang:
                selectDetail();
                course_zhang_line.setVisibility(View.VISIBLE);
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_main));
                viewPager.setCurrentItem(1);
                break;
            case R.id.course_discuss:
                selectDetail();
                course_discuss_line.setVisibility(View.VISIBLE);
                textViewList.get(2).setTextColor(getResources().getColor(R.color.color_main));
                viewPager.setCurrentItem(2);
                break;
            case R.id.download_layout:
                // While the details have not loaded, the tap is ignored.
                if (courseEntity == null) {
                    return;
                }
                boolean wifi = NetWorkUtils.isWIFI(this);
                // Example: with the wifi preference true on mobile data, the message is shown and
                // no screen opens. With the preference false, any network passes.
                if (isWifi && !wifi) {
                    ConstantUtils.showMsg(this, "请在wifi下观看和下载");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, DownloadCourseActivity.class);
                intent.putExtra("publicEntity", publicEntity);
                intent.putExtra("listId", parentId);
                intent.putExtra("courseId", courseId);
                // Free courses open the download screen directly. Paid ones open it only when isok
                // is true, and otherwise show a no-permission toast.
                if (entity.getCourse().getIsPay() == 0) {
                    startActivity(intent);
                } else if (entity.getCourse().getIsPay() == 1) {
                    if (entity.isok()) {
                        startActivity(intent);
                    } else {
                        IToast.show(this, "您还没有下载权限");
                    }
                }
                break;

            case R.id.collect_layout:
                if (userId == -1) {
                    IToast.show(this, "请先登陆");
                } else {
                    // fav true means not yet favorited, so the tap adds the course; otherwise it
                    // removes it. The icon changes only after the server confirms.
                    if (fav) {
                        AddCollect();
                    } else {
                        cancelCollect();
                    }
                }
                break;
            case R.id.share_layout:
                //分享
                if (courseEntity == null) {
                    return;
                }
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, R.style.custom_dialog);
                    shareDialog.setCancelable(false);
                    shareDialog.show();
                    shareDialog.shareInfo(courseEntity, true, false, false);
                } else {
                    shareDialog.show();
                }
                break;
            case R.id.buy_btn:
                String text = buyBtn.getText().toString();
                // The button text doubles as state: it equals liji_look only after the details
                // showed isok for a paid course. In that case the tap plays the default lesson at
                // once instead of starting a purchase.
                if (getResources().getString(R.string.liji_look).equals(text)) {
                    isPlayImmediately = true;
                    verificationPlayVideo(entity.getDefaultKpointId(), entity.getCourse().getName());
                } else {
                    // A logged-out user is sent to login. Otherwise the order screen receives the
                    // course entity.
                    if (userId == -1) {
                        Intent intent1 = new Intent(this, LoginActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent2 = new Intent(this, ConfirmOrderActivity.class);
                        intent2.putExtra("publicEntity", publicEntity.getEntity());
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.iv_play:
                // A logged-in tap plays whatever model the last successful verification filled,
                // without sending a new request.
                if (userId == -1) {
                    Intent intent1 = new Intent();
                    intent1.setClass(this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    startVod();
                }
                break;
        }
    }

    /**
     * 清空所有选项
     */
    private void selectDetail() {
        course_introduce_line.setVisibility(View.GONE);
        course_zhang_line.setVisibility(View.GONE);
        course_discuss_line.setVisibility(View.GONE);
        textViewList.get(0).setTextColor(getResources().getColor(R.color.color_33));
        textViewList.get(1).setTextColor(getResources().getColor(R.color.color_33));
        textViewList.get(2).setTextColor(getResources().getColor(R.color.color_33));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownLoadResultEvent(downtListEvent event) {
        // The message must be a decimal integer; Integer.parseInt throws NumberFormatException
        // otherwise, and nothing here catches it.
        parentId = Integer.parseInt(event.getMsg());
        Log.i("ceshi", parentId + "-------------------event bus-----------");
    }

    /**
     * 添加收藏
     */

    private void AddCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        OkHttpUtils.post().params(map).url(Address.ADD_COURSE_COLLECT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                try {
                    if (response.isSuccess()) {
                        IToast.show(CourseDetails96kActivity.this, response.getMessage());
                        // Success sets fav to false, meaning favorited, and shows the red icon.
                        fav = false;
                        collectImage.setBackgroundResource(R.drawable.collect_yes);
                        collectText.setTextColor(getResources().getColor(R.color.color_FF3939));
                    } else {
                        IToast.show(CourseDetails96kActivity.this, response.getMessage());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        ILog.i(Address.CANCEL_COLLECT + "?" + map + "--------------取消收藏");
        OkHttpUtils.post().params(map).url(Address.CANCEL_COLLECT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    IToast.show(CourseDetails96kActivity.this, response.getMessage());
                    // Success sets fav back to true, meaning not favorited, and restores the grey
                    // icon.
                    fav = true;
                    collectImage.setBackgroundResource(R.drawable.collect);
                    collectText.setTextColor(getResources().getColor(R.color.color_66));
                } else {
                    IToast.show(CourseDetails96kActivity.this, response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is saved under kpointId only when something has played and a user is logged in.
        // The int cast drops any fraction of the playback time.
        int currentPlaybackTime = (int) mSuperPlayerView.getCurrentPlaybackTime();
        if (currentPlaybackTime > 0 && userId != -1) {
            // 保存当前课时的播放进度
            StudyRecordBeanDao beanDao = GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao();
            StudyRecordBean bean = new StudyRecordBean(null, kpointId, userId, currentPlaybackTime);
            beanDao.insertOrReplace(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GSY players, then the orientation listener when one was set, then
        // unregisters the bus, dismisses loading and resets the player view.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        EventBus.getDefault().unregister(this);
        cancelLoading();
        mSuperPlayerView.resetPlayer();
    }

}
