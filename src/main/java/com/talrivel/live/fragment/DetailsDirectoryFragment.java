/*
 * Shows a live course's lesson progress and lesson list, and starts playback of a lesson that is
 * live. initComponent reads the LiveEntity from the "publicEntity" argument and builds the
 * permission helper, and initData then fills the progress views and the adapter. Tapping a live
 * lesson stores its channel id in cid and asks PolyvPermission for play permissions. Once granted,
 * through the helper's callback or onRequestPermissionsResult, requestPermissionWriteSettings may
 * route through the system write-settings screen and onActivityResult before gotoPlay asks whether
 * the channel is PPT-style and opens the matching player.
 */
package com.talrivel.live.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.easefun.polyvsdk.live.chat.ppt.api.PolyvLiveMessage;
import com.easefun.polyvsdk.live.chat.ppt.api.entity.PolyvLiveMessageEntity;
import com.easefun.polyvsdk.live.chat.ppt.api.listener.PolyvLiveMessageListener;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.LiveDirectoryAdapter;
import com.talrivel.live.bllive.activity.PolyvPPTPlayerActivity;
import com.talrivel.live.bllive.activity.PolyvPlayerActivity;
import com.talrivel.live.bllive.permission.PolyvPermission;
import com.talrivel.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class DetailsDirectoryFragment extends BaseFragment {
    @BindView(R.id.progressbar_view)//进度条
    ProgressBar progressbarView;
    @BindView(R.id.one_text)
    TextView oneText;
    @BindView(R.id.two_text)
    TextView twoText;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    private LiveDirectoryAdapter adapter;
    /**
     * Backing list of the adapter, created in initComponent and filled once in initData, so those
     * two must run in that order.
     */
    private List<EntityLive> list;
    private LiveEntity publicEntity;
    private EntityLive entity;

    @Override
    protected int initContentView() {
        return R.layout.fra_livedetails_directory;
    }

    @Override
    protected void initComponent() {
        // Created here, before any item click, because onItemClick and onRequestPermissionsResult
        // use it without a null check.
        polyvPermission = new PolyvPermission();
        polyvPermission.setResponseCallback(new PolyvPermission.ResponseCallback() {
            @Override
            public void callback() {
                requestPermissionWriteSettings();
            }
        });
        // Expects a Serializable LiveEntity under "publicEntity"; a null getEntity() is tolerated
        // by initData.
        publicEntity = (LiveEntity) getArguments().getSerializable("publicEntity");
        list = new ArrayList<>();
        entity=publicEntity.getEntity();
    }

    @Override
    protected void initData() {
        if(entity!=null){
            // Example: endCount 3 and lessionnum 10 show "3" and "/10" and a bar filled 3 of 10;
            // the int is concatenated into text because setText(int) would read it as a resource
            // id.
            oneText.setText(entity.getEndCount()+"");
            twoText.setText("/"+entity.getLessionnum());
            progressbarView.setMax(entity.getLessionnum());
            progressbarView.setProgress(entity.getEndCount());
        }
      // A null or empty lesson list still yields an adapter, over an empty list.
      List<EntityLive> towList=  entity != null ? entity.getTowList() : null;
        if(towList!=null&&towList.size()>0){
            list.addAll(towList);
        }
        adapter = new LiveDirectoryAdapter(getActivity(), list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void addListener() {
        // The fragment itself receives item clicks, handled by the onItemClick override below.
        listView.setOnItemClickListener(this);
    }

    /**
     * Request code that links the write-settings screen's result back to onActivityResult.
     */
    private static final int SETTING = 1;
    /**
     * cid is overwritten with the tapped lesson's channel id before playback; uid is passed to the
     * player unchanged.
     */
    private String cid = "YOUR_POLYV_CHANNEL_ID";
    private String uid = "YOUR_POLYV_USER_ID";

    private PolyvPermission polyvPermission = null;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // position indexes the same list the adapter displays.
        EntityLive mEntityLive = list.get(position);
        //判断是否有回看视频
        if (mEntityLive.getLivePlayStatu() == 3) {
            // Status 3 shows the no-replay toast whatever getIsLookBack returns; status 1 means
            // live and starts the permission flow; any other status shows the no-live-video toast.
            if (mEntityLive.getIsLookBack() == 1)
                Toast.makeText(getActivity(), "没有回看视频", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getActivity(), "没有回看视频", Toast.LENGTH_SHORT).show();
        } else if (mEntityLive.getLivePlayStatu() == 1) {//直播
            // Kept in a field because gotoPlay runs later, after the asynchronous permission and
            // settings steps, and reads cid from there.
            cid = mEntityLive.getChannelId();
            polyvPermission.applyPermission(getActivity(), PolyvPermission.OperationType.play);
        } else {
            Toast.makeText(getActivity(), "没有直播视频", Toast.LENGTH_SHORT).show();
        }

    }

    private void gotoPlay() {
        final PolyvLiveMessage plm = new PolyvLiveMessage();
        // isPPT chooses PolyvPPTPlayerActivity, otherwise PolyvPlayerActivity; both receive uid
        // and cid as extras.
        plm.getLiveType(cid, new PolyvLiveMessageListener() {
            @Override
            public void success(boolean isPPT, PolyvLiveMessageEntity entity) {
                Intent intent=null;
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
                // The failure toast is posted to the UI thread and joins the tip and code as
                // "tip-code".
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
        // When canMakeSmores() is false, write-settings access is not checked and playback starts
        // at once.
        if (!PolyvPermission.canMakeSmores()) {
            gotoPlay();
            return;
        }

        // Without write-settings access, the system screen for this package opens and the flow
        // resumes in onActivityResult under SETTING.
        if (!Settings.System.canWrite(getActivity())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, SETTING);
        } else {
            gotoPlay();
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode != SETTING) {
            return;
        }

        if (!PolyvPermission.canMakeSmores()) {
            return;
        }

        // Access is checked again after the user returns; if still missing, a dialog reports it
        // and playback does not start.
        if (Settings.System.canWrite(getActivity())) {
            gotoPlay();
        } else {
            new AlertDialog.Builder(getActivity()).setTitle("showPermissionInternet").setMessage(Settings.ACTION_MANAGE_WRITE_SETTINGS + " not granted").setPositiveButton(android.R.string.ok, null).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granted permissions continue to the write-settings step; otherwise the refusal goes to
        // makePostRequestSnack and playback does not start.
        if (polyvPermission.operationHasPermission(requestCode)) {
            requestPermissionWriteSettings();
        } else {
            polyvPermission.makePostRequestSnack();
        }
    }

}
