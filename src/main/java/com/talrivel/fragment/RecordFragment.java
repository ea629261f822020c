/*
 * Lists the signed-in user's played lessons from the server and, for each, how long it was watched
 * according to the local play records. onResume reads the user id each time the page shows, then
 * either clears the list for a signed-out user or fetches it. Pull-to-refresh fetches again with
 * the id from the last onResume. The fetched lessons go into one list shared with the adapter, and
 * a tap opens the lesson's course on its play-history tab.
 */
package com.talrivel.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.course.download.entity.StudyRecordBean;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Play records: the lessons the user played (from the server), with how far each was watched (the
 * local play records); a record opens its course and plays that lesson. Its views are bound by the
 * checked-in RecordFragment_ViewBinding.
 */
public class RecordFragment extends BaseFragment {

    SwipeToLoadLayout swipeToLoadLayout;
    NoScrollListView recordListView;
    LinearLayout nullDataLayout;
    LinearLayout nullLoginLayout;

    /**
     * -1 means no user is signed in; read afresh in each onResume and used by both the request and
     * the watched-time lookup.
     */
    private int userId;
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<EntityPublic> records = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initComponent() {
        adapter = new RecordAdapter(records);
        recordListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        // Signed out: the login prompt replaces the list, which is emptied so rows of a previous
        // user are no longer shown.
        if (userId == -1) {
            nullLoginLayout.setVisibility(View.VISIBLE);
            nullDataLayout.setVisibility(View.GONE);
            records.clear();
            adapter.notifyDataSetChanged();
        } else {
            nullLoginLayout.setVisibility(View.GONE);
            getRecords();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        recordListView.setOnItemClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecords();
            }
        });
    }

    private void getRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        // The request posts the user id only; both callbacks stop the refresh spinner first.
        OkHttpUtils.post().params(map).url(Address.PLAY_RECORD_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                swipeToLoadLayout.setRefreshing(false);
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                swipeToLoadLayout.setRefreshing(false);
                // On a failed reply the message is shown, and the old list and empty view are left
                // as they were.
                if (!response.isSuccess()) {
                    IToast.show(getActivity(), response.getMessage());
                    return;
                }
                records.clear();
                // A null study list counts as empty, so the empty view shows.
                if (response.getEntity().getStudyList() != null) {
                    records.addAll(response.getEntity().getStudyList());
                }
                nullDataLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A record opens its course and plays its lesson from the play history.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes records directly, the same list the adapter shows.
        EntityPublic record = records.get(position);
        Intent intent = new Intent(getActivity(), CourseDetails96kActivity.class);
        intent.putExtra("courseId", record.getCourse().getId());
        // The record's own id is the lesson id, the same id watched looks up.
        intent.putExtra("HistoryKpointId", record.getId());
        intent.putExtra("playHistoryTab", true);
        startActivity(intent);
    }

    /**
     * Seconds watched of the lesson, from the local play records, or 0.
     */
    private int watched(int kpointId) {
        // Loads every local record and returns the duration of the first one that matches both
        // this lesson and the current user.
        for (StudyRecordBean bean : GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao().loadAll()) {
            if (bean.getRecordId() == kpointId && bean.getUserId() == userId) {
                return bean.getDuration();
            }
        }
        return 0;
    }

    private class RecordAdapter extends BaseAdapter<EntityPublic> {

        RecordAdapter(List<EntityPublic> list) {
            super(getActivity(), list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused, so every text and the image are set again for the new
                // position.
                convertView = getLayoutInflater().inflate(R.layout.item_study_course, parent, false);
            }
            EntityPublic record = getList().get(position);
            // Shown as minutes and two-digit seconds: 125 seconds gives 看到 2:05.
            int seconds = watched(record.getId());
            ((TextView) convertView.findViewById(R.id.study_course_name)).setText(record.getCourse().getName());
            ((TextView) convertView.findViewById(R.id.study_course_info)).setText(record.getName()
                    + String.format(Locale.US, "    看到 %d:%02d", seconds / 60, seconds % 60));
            GlideUtil.loadImage(getContext(), Address.IMAGE_NET + record.getCourse().getMobileLogo(), convertView.findViewById(R.id.study_course_image));
            return convertView;
        }
    }
}
