/*
 * Shows a live course's lesson directory: a count of finished lessons against total lessons, the
 * lesson list, and an optional free trial clip. initComponent reads a LiveEntity from the
 * "publicEntity" argument and initData fills the views from it, so initComponent must run first. A
 * BuyEvent received on the main thread sets isOk, and lesson clicks are refused until isOk is
 * true. Allowed clicks open WatchActivity with type 1 or 2, chosen by the lesson's play status.
 * The bus registration made in initComponent is dropped in onDestroyView.
 */
package com.talrivel.live2.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.watch.WatchActivity;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.LiveDirectoryAdapter;
import com.talrivel.live2.activity.LivePlayActivity;
import com.talrivel.live2.event.BuyEvent;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.utils.ValidateUtil;
import com.talrivel.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsDirectoryFragment extends BaseFragment {
    @BindView(R.id.progressbar_view)
    ProgressBar progressbarView;
    @BindView(R.id.one_text)
    TextView oneText;
    @BindView(R.id.two_text)
    TextView twoText;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.ll_jieshao)
    LinearLayout ll_jieshao;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_play)
    TextView tv_play;
    private LiveEntity publicEntity;
    private EntityLive entity;
    /**
     * Backing list handed to the adapter; positions passed to onItemClick index into it.
     */
    private List<EntityLive> list;
    private LiveDirectoryAdapter adapter;
    /**
     * Starts false; any later BuyEvent overwrites it, including one carrying false.
     */
    private boolean isOk;


    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_directory;
    }

    @Override
    protected void initComponent() {
        //注册
        EventBus.getDefault().register(this);
        // Requires a "publicEntity" argument; without it publicEntity is null and getEntity on the
        // next line throws.
        publicEntity = (LiveEntity) getArguments().getSerializable("publicEntity");
        list = new ArrayList<>();
        entity = publicEntity.getEntity();
    }

    @Override
    protected void initData() {
        if (entity != null) {
            // Example: 3 finished lessons out of 8 shows "3" and "/8节", with the bar's max at 8
            // and progress at 3; a null lesson list gives "/0节" and max 0.
            oneText.setText(entity.getEndCount() + "");
            List<EntityLive> towList = entity.getTowList();
            twoText.setText("/" + (towList == null ? 0 : towList.size()) + "节");
            progressbarView.setMax((towList == null ? 0 : towList.size()));
            progressbarView.setProgress(entity.getEndCount());
            // Copies the lessons into list so the adapter and the click handler read the same
            // entries.
            if (towList != null && towList.size() > 0) {
                list.addAll(towList);
            }
            adapter = new LiveDirectoryAdapter(getActivity(), list);
            listView.setAdapter(adapter);
            //这里是播放免费试看视频
            if(entity.getFreeCourse()!=null){
                String name = entity.getFreeCourse().getName();
                tv_name.setText(name);
                ll_jieshao.setVisibility(View.VISIBLE);
                // The clip URL is read again at click time; when it is empty, a toast is shown and
                // LivePlayActivity is not started.
                tv_play.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(entity.getFreeCourse().getLive_url())) {
                        Toast.makeText(getActivity(), "暂未设置视频内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("url", entity.getFreeCourse().getLive_url());
                    intent.putExtra("name", entity.getFreeCourse().getName());
                    startActivity(intent);
                });
            }
        }
    }


    @Override
    protected void addListener() {
        // The fragment itself is the item listener, so taps go to onItemClick below.
        listView.setOnItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyEvent(BuyEvent buyEvent) {
        if (buyEvent != null) {
            isOk = buyEvent.isOk();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Until a purchase arrives, every lesson tap stops here with a prompt to buy.
        if (!isOk) {
            IToast.show(getActivity(), "请购买后观看");
            return;
        }

        // With no stored user, userId is -1 and the fallback name becomes "学员-1".
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        String userName = (String) SharedPreferencesUtils.getParam(getActivity(), "userName", "学员" + userId);
        ValidateUtil.hideStar(userName);
        LiveRoomActivity.setShouldShowTechSupport(false);
        EntityLive entityLive = list.get(position);
        // Status 3 opens WatchActivity with type 2, but only when isLookBack is 1 and the live
        // code is non-empty. Status 1 opens it with type 1 without checking the code. Any other
        // status only shows a toast.
        if (entityLive.getLivePlayStatu() == 3) {
            if (entityLive.getIsLookBack() == 1) {
                String liveCode = entityLive.getLiveCode();
                if (!TextUtils.isEmpty(liveCode)) {
                    Param param = new Param();
                    param.watchId=liveCode;
                    param.pixel_type=1;
                    param.videoBitrate=500;
                    param.videoFrameRate=15;
                    param.bufferSecond=6;
                    Intent i = new Intent(getContext(), WatchActivity.class);
                    i.putExtra("param", param);
                    i.putExtra("type", 2);
                    startActivity(i);
                } else {
                    IToast.show("回看视频码为空");
                }

            } else {
                Toast.makeText(getActivity(), "没有回看视频", Toast.LENGTH_SHORT).show();
            }
        } else if (entityLive.getLivePlayStatu() == 1) {
            String liveCode = entityLive.getLiveCode();
            // Same player settings as the status-3 branch; only the type extra differs.
            Param param = new Param();
            param.watchId=liveCode;
            param.pixel_type=1;
            param.videoBitrate=500;
            param.videoFrameRate=15;
            param.bufferSecond=6;
            Intent i = new Intent(getContext(), WatchActivity.class);
            i.putExtra("param", param);
            i.putExtra("type", 1);
            startActivity(i);
        } else {
            Toast.makeText(getActivity(), "没有直播视频", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only while still registered, pairing with the register call in
        // initComponent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
