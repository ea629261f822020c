/*
 * Screen that fetches, for the courseId and listId intent extras and the stored userId, a list of
 * courses with their downloadable lessons, and shows it as a fully expanded two-level list.
 * Tapping a lesson's download view stores a row in the local OWN_DOWNLOAD_INFO table through a
 * greenDAO session and adds the lesson to DownloadManager's queue. The download service is started
 * only when no task is in status 3, the status the list labels "下载中". Each row reads its state
 * from DownloadManager every time it is bound, so a DownloadEvent only needs to redraw the list.
 * The activity registers on EventBus in initComponent and unregisters in onDestroy.
 */
package com.talrivel.course.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.download.entity.DownloadKpointEntity;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.course.service.DownloadEvent;
import com.talrivel.course.service.MyDownLoadService;
import com.talrivel.handa.MeDownLoadAct;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollExpandableListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 课程下载：选择要下载的课时（由课程详情打开，extras publicEntity、listId、courseId）
 */
public class DownloadCourseActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    NoScrollExpandableListView mListView;

    /**
     * Starts empty, so the adapter shows zero groups until the response arrives; onResponse then
     * replaces the reference outright.
     */
    private List<DownloadKpointEntity.Course> courseList = new ArrayList<>();
    private KpointAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_download_course;
    }

    @Override
    protected void initComponent() {
        titleText.setText("课程下载");
        // The inner adapter reads the courseList field directly, so replacing that field and
        // notifying is all a refresh needs.
        adapter = new KpointAdapter();
        mListView.setAdapter(adapter);
        // Paired with the unregister in onDestroy; onDownloadEvent receives events only while the
        // activity is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // If an extra is absent, its default of 0 is sent; -1 is the default passed to getParam
        // for the userId.
        OkHttpUtils.get().url(Address.DOWNLOAD_KPOINT_LIST)
                .addParams("courseId", String.valueOf(getIntent().getIntExtra("courseId", 0)))
                .addParams("listId", String.valueOf(getIntent().getIntExtra("listId", 0)))
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .build().execute(new Callback<DownloadKpointEntity>() {
            @Override
            public DownloadKpointEntity parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole body as a string, and Gson maps it onto the success, message and
                // entity fields.
                return new Gson().fromJson(response.body().string(), DownloadKpointEntity.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(DownloadCourseActivity.this, "加载失败");
            }

            @Override
            public void onResponse(DownloadKpointEntity response, int id) {
                // When the call fails, the message is shown and the list keeps whatever it showed
                // before.
                if (!response.isSuccess()) {
                    IToast.show(DownloadCourseActivity.this, response.getMessage());
                    return;
                }
                courseList = response.getEntity();
                adapter.notifyDataSetChanged();
                // Runs after notifyDataSetChanged, so the group count already includes the new
                // courses and every course opens with its lessons visible.
                for (int i = 0; i < courseList.size(); i++) {
                    mListView.expandGroup(i);
                }
            }
        });
    }

    @Override
    protected void addListener() {

    }

    /**
     * 加入下载列表：同一课时只下载一次；没有正在下载的任务时交给下载服务开始，否则排队等待
     */
    private void download(DownloadKpointEntity.Course course, DownloadKpointEntity.Kpoint kpoint) {
        // The lesson's video URL is the single key for a download: it is the downloadId in the
        // local table and the id passed to DownloadManager.
        String downloadId = kpoint.getVideoUrl();
        OwnDownloadInfoDao dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // Because || short-circuits, DownloadManager.add is called only when no local row has this
        // id. A null result from add is also treated as a duplicate. Once this check passes, the
        // task has already been added to the SDK.
        if (dao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).count() > 0
                || DownloadManager.add(downloadId) == null) {
            IToast.show(this, "该课时已在下载列表中");
            return;
        }
        // Keeps the text after the last '/', so "x/y/lesson1.mp4" gives "lesson1.mp4". With no
        // '/', lastIndexOf returns -1 and the whole id is kept.
        String fileName = downloadId.substring(downloadId.lastIndexOf('/') + 1);
        // The id is null so the DAO fills it in on insert. The name is stored as "course&lesson",
        // which DownloadedFragment splits on '&' to get the course name back.
        dao.insert(new OwnDownloadInfo(null, downloadId, course.getName() + "&" + kpoint.getName(),
                kpoint.getFileType(), course.getMobileLogo(), fileName));
        boolean downloading = false;
        for (DownloadInfo info : DownloadManager.listDownloadInfo()) {
            // ORs across all tasks, so one task in status 3 is enough to set the flag.
            downloading |= info.getStatus() == 3;
        }
        if (!downloading) {
            // Starts the service only when nothing is running; otherwise the new task stays queued
            // behind the running one.
            MyDownLoadService.start(this, downloadId, true);
        }
        IToast.show(this, "已加入下载列表");
        // Redraws so the row swaps its download view for the state text.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the back and jump ids do anything; clicks from any other id are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.jump:
                //下载列表
                openActivity(MeDownLoadAct.class);
                break;
            default:
                break;
        }
    }

    /**
     * 分组为课程，子项为课时：未下载的显示"下载"，已加入的显示下载状态
     */
    private class KpointAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return courseList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<DownloadKpointEntity.Kpoint> kpoints = courseList.get(groupPosition).getKpoints();
            // A course whose kpoints list is null counts as having no lessons instead of throwing.
            return kpoints == null ? 0 : kpoints.size();
        }

        @Override
        public DownloadKpointEntity.Course getGroup(int groupPosition) {
            return courseList.get(groupPosition);
        }

        @Override
        public DownloadKpointEntity.Kpoint getChild(int groupPosition, int childPosition) {
            return courseList.get(groupPosition).getKpoints().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so they do not identify an item
            // once the data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Uses the platform's one-line item layout, whose single TextView has the id
                // text1.
                convertView = getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getName());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_download_kpoint, parent, false);
            }
            final DownloadKpointEntity.Course course = getGroup(groupPosition);
            final DownloadKpointEntity.Kpoint kpoint = getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.kpoint_name)).setText(kpoint.getName());
            ((TextView) convertView.findViewById(R.id.kpoint_type)).setText("AUDIO".equals(kpoint.getFileType()) ? "音频" : "视频");
            TextView state = convertView.findViewById(R.id.kpoint_state);
            View downloadView = convertView.findViewById(R.id.kpoint_download);
            // A null result means the URL was never added to DownloadManager, so the download view
            // is shown instead of a state.
            DownloadInfo info = DownloadManager.getDownloadInfo(kpoint.getVideoUrl());
            if (info == null) {
                state.setVisibility(View.GONE);
                downloadView.setVisibility(View.VISIBLE);
            } else {
                state.setVisibility(View.VISIBLE);
                downloadView.setVisibility(View.GONE);
                // Maps status 4 to "已下载", 3 to "下载中" and 5 to "下载失败"; every other value shows
                // "等待下载".
                state.setText(info.getStatus() == 4 ? "已下载" : info.getStatus() == 3 ? "下载中"
                        : info.getStatus() == 5 ? "下载失败" : "等待下载");
            }
            // The listener is set again on every bind because convertView is reused, so it must
            // capture this row's course and lesson.
            downloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(course, kpoint);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows cannot be selected; only the download view's own listener reacts to taps.
            return false;
        }
    }
}
