/*
 * Lists the user's practice records for the subject id stored in shared preferences, one server
 * page at a time, and opens the report of a tapped record. initComponent builds a two-line adapter
 * over rows, initData runs the first fetch, and addListener wires pull-to-refresh, load-more and
 * item taps. getRecords posts userId, subjectId and currentPage. On page 1 its reply replaces both
 * lists, and on later pages it appends to them. Refresh resets currentPage to 1 and load-more
 * advances it before fetching. Each reply enables load-more only while the server reports further
 * pages.
 */
package com.talrivel.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 练习记录: the user's finished practices of the picked subject, newest first; one opens its report.
 */
public class StudyRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    NoScrollListView studyRecordList;
    LinearLayout assessmentLayout;
    ImageView recordImage;
    TextView recordText;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView nullText;
    LinearLayout nullLayout;

    /**
     * records holds the reply objects and rows holds their display maps. Both are appended
     * together in the same loop, so list position i always belongs to records.get(i).
     */
    private final List<ExamReply.Record> records = new ArrayList<>();
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;
    /**
     * This is the 1-based page sent with the next request. When it is 1, the reply replaces the
     * held entries instead of appending to them.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void initComponent() {
        title.setText("练习记录");
        // simple_list_item_2 puts each row map's "name" in text1 and "info" in text2. The adapter
        // reads rows directly, so editing rows and then calling notifyDataSetChanged redraws the
        // list.
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "info"}, new int[]{android.R.id.text1, android.R.id.text2});
        studyRecordList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getRecords();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The class declares only the refresh and load-more interfaces. Passing this here and
        // overriding onItemClick below therefore depends on BaseActivity supplying the item-click
        // interface.
        studyRecordList.setOnItemClickListener(this);
    }

    private void getRecords() {
        OkHttpUtils.post().url(Address.EXAM_STUDY_RECORD)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .addParams("subjectId", String.valueOf(SharedPreferencesUtils.getParam(this, "examSubjectId", 0)))
                .addParams("currentPage", String.valueOf(currentPage))
                .build()
                .execute(new ExamReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are stopped whatever the outcome, because the same
                        // request serves refresh and load-more.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onResponse(ExamReply response, int id) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A failed reply only shows its message; the lists, currentPage and
                        // load-more state keep their previous values.
                        if (!response.isSuccess()) {
                            IToast.show(StudyRecordActivity.this, response.getMessage());
                            return;
                        }
                        // Page 1 replaces the old entries and later pages append to them. For
                        // example, page 2 with 10 records after a 10-record page 1 leaves 20 rows.
                        if (currentPage == 1) {
                            records.clear();
                            rows.clear();
                        }
                        for (ExamReply.Record record : response.getEntity().getRecordList()) {
                            records.add(record);
                            Map<String, String> row = new HashMap<>();
                            row.put("name", record.getPaperName());
                            // The info line is the submit time, two spaces, then the question
                            // count wrapped as 共N题. A count of 20 ends the line with "共20题".
                            row.put("info", record.getSubmitTime() + "  共" + record.getQstCount() + "题");
                            rows.add(row);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view shows only when no records are held once this reply has
                        // been applied.
                        nullLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                        // Load-more stays on while pages remain. With totalPageSize 3, replies for
                        // pages 1 and 2 keep it enabled and the reply for page 3 turns it off.
                        swipeToLoadLayout.setLoadMoreEnabled(response.getEntity().getTotalPageSize() > currentPage);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes records directly; this holds because records and rows are filled in
        // step.
        bundle.putInt("recordId", records.get(position).getId());
        openActivity(PracticeReportActivityTwo.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the reply clear the old entries before adding the new ones.
        currentPage = 1;
        getRecords();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the reply's currentPage check sees a page
        // above 1 and appends.
        currentPage++;
        getRecords();
    }

    /** collection_layout (favourites) leads to a screen no file names. */
    public void onViewClicked(View view) {
        // Back finishes this screen. The other two tabs open their screen and then finish this
        // one, so switching between tabs does not stack screens. Any other id does nothing here.
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.assessment_layout:
                openActivity(ExamActivity.class);
                finish();
                break;
            case R.id.error_layout:
                openActivity(WrongRecordActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
