/*
 * Shows a live course's name, price, HTML description and teacher list, all taken from the
 * LiveEntity passed in the fragment arguments. The entity's isIsOk flag decides whether the user
 * sees an entry into the live stream or a purchase entry. initComponent reads the arguments before
 * initData fills the views. Entering the stream runs a chain: onViewClicked stores the first
 * channel id from getTowList in cid, and PolyvPermission.applyPermission asks for permissions. Its
 * callback, or onRequestPermissionsResult, then calls requestPermissionWriteSettings, which may
 * detour through the system write-settings screen and onActivityResult before gotoPlay opens the
 * matching Polyv player.
 */
package com.talrivel.live.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.live.chat.ppt.api.PolyvLiveMessage;
import com.easefun.polyvsdk.live.chat.ppt.api.entity.PolyvLiveMessageEntity;
import com.easefun.polyvsdk.live.chat.ppt.api.listener.PolyvLiveMessageListener;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.handa.ConfirmOrderLiveActivity;
import com.talrivel.handa.R;
import com.talrivel.handa.TeacherDeatailsActivity;
import com.talrivel.live.adapter.LiveTeacherAdapter;
import com.talrivel.live.bllive.activity.PolyvPPTPlayerActivity;
import com.talrivel.live.bllive.activity.PolyvPlayerActivity;
import com.talrivel.live.bllive.permission.PolyvPermission;
import com.talrivel.widget.NoScrollListView;

import java.util.List;

public class DetailsIntroductionFragment extends BaseFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.immediately)
    LinearLayout immediately;
    @BindView(R.id.get_into)
    LinearLayout getInto;
    @BindView(R.id.teacher_listview)
    NoScrollListView teacherListview;
    @BindView(R.id.course_web_view)
    WebView courseWebView;

    /**
     * Read from the "publicEntity" argument in initComponent; initData and both click paths
     * dereference it, so the fragment must be created with that argument.
     */
    private LiveEntity publicEntity;
    /**
     * Copy of the entity's isIsOk flag; it picks which of getInto and immediately is visible.
     */
    private boolean isok;
    /**
     * The same list given to the adapter, so onItemClick can index it directly by row position.
     */
    private List<EntityLive> teacherList;
    private LiveTeacherAdapter adapter;

    /**
     * Request code for the write-settings screen, matched again in onActivityResult.
     */
    private static final int SETTING = 1;

    // 权限检测器
    private PolyvPermission polyvPermission = null;
    //频道号
    private String cid = "YOUR_POLYV_CHANNEL_ID";
    //用户 ID
    private String uid = "YOUR_POLYV_USER_ID";

    @Override
    protected int initContentView() {
        return R.layout.fra_livedetails_introduction;
    }

    /**
     * The callback registered here is how the permission helper resumes the play flow after
     * applyPermission.
     */
    @Override
    protected void initComponent() {
        // 构造对象
        polyvPermission = new PolyvPermission();
        // 状态回调
        polyvPermission.setResponseCallback(new PolyvPermission.ResponseCallback() {

            @Override
            public void callback() {
                requestPermissionWriteSettings();
            }

        });
        // Must run before initData, which dereferences publicEntity.
        publicEntity = (LiveEntity) getArguments().getSerializable("publicEntity");

    }

    @Override
    protected void initData() {
        // This lookup sits outside the try, so a missing entity throws here instead of being
        // swallowed.
        EntityLive entity = publicEntity.getEntity();
        // Any exception ends the remaining setup silently; for example, a failure at the name step
        // leaves the price, buttons, description and teachers unset.
        try {
            name.setText(entity.getName());
            // The price is appended to the ¥ sign in its string form.
            price.setText("¥" + entity.getCurrentPrice());
            isok = entity.isIsOk();
            // True shows the "get into" entry and hides the purchase entry; false does the
            // reverse.
            if (isok) {
                getInto.setVisibility(View.VISIBLE);
                immediately.setVisibility(View.GONE);
            } else {
                getInto.setVisibility(View.GONE);
                immediately.setVisibility(View.VISIBLE);
            }
            WebSettings ws = courseWebView.getSettings();
            // Single-column layout plus overview mode fit the description HTML to the view width.
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ws.setLoadWithOverviewMode(true);
            // Returning true cancels every navigation, so links inside the description do nothing
            // and the loaded HTML stays shown.
            courseWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }
            });
            // The HTML string from getContext is rendered directly, with no base URL for resolving
            // relative links.
            courseWebView.loadDataWithBaseURL(null, entity.getContext(), "text/html", "utf-8", null);

            teacherList = entity.getTeacherList();
            // The adapter is set only when teachers exist; with a null or empty list the list view
            // has no adapter.
            if (teacherList != null && teacherList.size() > 0) {
                adapter = new LiveTeacherAdapter(getActivity(), teacherList);
                teacherListview.setAdapter(adapter);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void addListener() {
        // The fragment itself handles row clicks through onItemClick below.
        teacherListview.setOnItemClickListener(this);
    }

    @OnClick({R.id.immediately, R.id.get_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_into:
                // Only the first entry is used. Its channel id overwrites cid before the
                // permission request, so gotoPlay later opens that channel.
                List<EntityLive> towList = publicEntity.getEntity().getTowList();
                if (towList != null && towList.size() > 0) {
                    EntityLive entityLive = towList.get(0);
                    cid = entityLive.getChannelId();
                    // Permission checking continues asynchronously; playback resumes in the helper
                    // callback or in onRequestPermissionsResult.
                    polyvPermission.applyPermission(getActivity(), PolyvPermission.OperationType.play);
                } else {
                    Toast.makeText(getActivity(), "没有直播视频", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.immediately:
                // Purchase path: the whole entity is forwarded to the order confirmation screen
                // under the same "publicEntity" key.
                Intent intent = new Intent(getActivity(), ConfirmOrderLiveActivity.class);
                intent.putExtra("publicEntity", publicEntity);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Teachers whose type is exactly "0" do nothing on tap. Any other value, including null,
        // opens the teacher details with that teacher's id.
        if (!"0".equals(teacherList.get(position).getTeacherType())) {
            Bundle bundle = new Bundle();
            bundle.putInt("teacherId", teacherList.get(position).getId());
            openActivity(TeacherDeatailsActivity.class, bundle);
        }
    }

    private void gotoPlay() {
        // getLiveType queries channel cid asynchronously. On success it opens the PPT player for
        // PPT channels and the plain player otherwise, passing uid and cid to either one.
        PolyvLiveMessage polyvLiveMessage = new PolyvLiveMessage();
        polyvLiveMessage.getLiveType(cid, new PolyvLiveMessageListener() {
            @Override
            public void success(boolean isPPT, PolyvLiveMessageEntity polyvLiveMessageEntity) {
                Intent intent = null;
                if (isPPT) {
                    intent = new Intent(getActivity(), PolyvPPTPlayerActivity.class);
                } else {
                    intent = new Intent(getActivity(), PolyvPlayerActivity.class);
                }

                intent.putExtra("uid", uid);
                intent.putExtra("cid", cid);

                startActivity(intent);
            }

            @Override
            public void fail(final String failTips, final int code) {
                // The failure callback may arrive off the main thread, so the toast with the tips
                // and code is posted through runOnUiThread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "获取直播信息失败\n" + failTips + "-" + code, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void requestPermissionWriteSettings() {
        // When canMakeSmores is false, playback starts without any write-settings check; otherwise
        // Settings.System.canWrite decides whether the system screen is needed first.
        if (!PolyvPermission.canMakeSmores()) {
            gotoPlay();
        } else if (Settings.System.canWrite(getActivity())) {// 如果已经授权
            gotoPlay();
        } else {// 显示页面让用户对此应用进行设置
            // Opens this app's own write-settings page; the outcome returns to onActivityResult
            // under SETTING.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, SETTING);
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; the grant is re-read with canWrite. When canMakeSmores is false,
        // nothing happens here.
        if (requestCode == SETTING) {
            if (PolyvPermission.canMakeSmores()) {
                if (Settings.System.canWrite(getActivity())) {
                    gotoPlay();
                } else {
                    // On denial only a dialog appears with no retry, so the user must tap the
                    // entry again.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("showPermissionInternet")
                            .setMessage(Settings.ACTION_MANAGE_WRITE_SETTINGS + " not granted")
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper judges the grant by requestCode. If granted, the chain resumes at the
        // write-settings step; otherwise the helper shows its own notice.
        if (polyvPermission.operationHasPermission(requestCode)) {
            // 操作已被授权，重新请求操作方法
            requestPermissionWriteSettings();
        } else {
            // 操作被拒绝，显示错误提示
            polyvPermission.makePostRequestSnack();
        }
    }
}
