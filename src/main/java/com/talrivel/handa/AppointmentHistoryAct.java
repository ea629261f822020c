/*
 * Shows a paged list of appointment records in a RecyclerView, filtered by one of five status tabs
 * and by the user type passed in the launching intent. Every load goes through getHistory, which
 * sends userId, userType, type and the page number to Address.TEACHER_BESPOKE_RECORD, then
 * replaces the list for page 1 or appends to it for later pages. The page field is shared state:
 * swipe-to-refresh, resuming, a tab click and the adapter's cancel callback all reset it to 1,
 * load-more advances it, and loadFailed rolls it back. historyType holds the selected tab and is
 * reused by every reload until another tab is clicked.
 */
package com.talrivel.handa;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.AppointmentHistoryAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PageEntity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 预约记录
 */

public class AppointmentHistoryAct extends BaseActivity implements AppointmentHistoryAdapter.CancelTeacherListener {


    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rec_list)
    RecyclerView recList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.all_appointment_tv)
    TextView allAppointmentTv;
    @BindView(R.id.all_appointment_line)
    TextView allAppointmentLine;
    @BindView(R.id.all_appointment_lin)
    LinearLayout allAppointmentLin;
    @BindView(R.id.all_nocourse_tv)
    TextView allNocourseTv;
    @BindView(R.id.all_nocourse_line)
    TextView allNocourseLine;
    @BindView(R.id.all_nocourse_lin)
    LinearLayout allNocourseLin;
    @BindView(R.id.all_success_tv)
    TextView allSuccessTv;
    @BindView(R.id.all_success_line)
    TextView allSuccessLine;
    @BindView(R.id.all_success_lin)
    LinearLayout allSuccessLin;
    @BindView(R.id.all_cancel_tv)
    TextView allCancelTv;
    @BindView(R.id.all_cancel_line)
    TextView allCancelLine;
    @BindView(R.id.all_cancel_lin)
    LinearLayout allCancelLin;

    /**
     * Created in initData with the user type; it holds the loaded rows, the empty view and the
     * load-more footer state.
     */
    private AppointmentHistoryAdapter adapter;

    /**
     * Pages are 1-based and sent as page.currentPage. Every full reload sets this back to 1 before
     * its request, and load-more increments it; a failed load-more gives the page back.
     */
    private int page = 1;
    /**
     * Read from the intent extra "userType", 0 when absent; it is sent with each request and
     * decides whether the all_noPay tab is shown.
     */
    private int userType;
    /**
     * Selected tab, sent as the "type" parameter: 1 all_appointment, 2 all_nocourse, 3
     * all_success, 4 all_cancel, 5 all_noPay; it starts at 1.
     */
    private int historyType = 1;
    @BindView(R.id.all_noPay_tv)
    TextView allNoPayTv;
    @BindView(R.id.all_noPay_line)
    TextView allNoPayLine;
    @BindView(R.id.all_noPay_lin)
    LinearLayout allNoPayLin;
    /**
     * Read from shared preferences under "userId" with 0 as default, so a missing value is sent as
     * "0".
     */
    private int userId;

    @Override
    protected int initContentView() {

        return R.layout.act_appointment_history;
    }

    @Override
    protected void initComponent() {
        // The stored value is cast to Integer, so this relies on it having been saved as an int;
        // any other stored type fails the cast.
        userId = (Integer) SharedPreferencesUtils.getParam(this, "userId", 0);
        titleText.setText(R.string.apponitment_title);
    }

    @Override
    protected void initData() {
        userType = getIntent().getIntExtra("userType",0);
        refresh.setColorSchemeColors(ContextCompat.getColor(AppointmentHistoryAct.this, R.color.color_main));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getHistory(String.valueOf(userType), String.valueOf(historyType));
            }
        });
        recList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppointmentHistoryAdapter(userType);
        adapter.setCancelTeacherListener(this);
        adapter.bindToRecyclerView(recList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: a move from page 1 to page 2 that fails makes loadFailed return it to
                // 1, so the next scroll asks for page 2 again.
                page = page + 1;
                getHistory(String.valueOf(userType), String.valueOf(historyType));
            }
        }, recList);
        // A view can have only one parent, so nodata is detached from the layout before the
        // adapter takes it as its empty view; adding it while still attached would throw.
        ViewGroup parent = (ViewGroup) nodata.getParent();
        parent.removeView(nodata);
        adapter.setEmptyView(nodata);
        // The all_noPay tab (historyType 5) is offered only to userType 1; for other user types
        // its container is hidden and cannot be clicked.
        if (userType==1){
            allNoPayLin.setVisibility(View.VISIBLE);
        }else{
            allNoPayLin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity resumes, including the first time it is shown, the current tab is
        // reloaded from page 1, which drops any pages appended by load-more.
        page = 1;
        getHistory(String.valueOf(userType),String.valueOf(historyType));
    }

    @Override
    public void onCancel() {
        // After an item is cancelled, the list reloads from the first page of the current tab.
        page = 1;
        getHistory(String.valueOf(userType), String.valueOf(historyType));
    }

    @Override
    protected void addListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Order matters: all highlights are cleared first, so after the switch only the clicked tab
     * shows color_main on its label and underline; then its type is stored and the list reloads
     * from page 1.
     */
    @OnClick({R.id.all_appointment_lin, R.id.all_nocourse_lin, R.id.all_success_lin, R.id.all_cancel_lin, R.id.all_noPay_lin})
    public void onViewClicked(View view) {
        clearTabHighlights();
        switch (view.getId()) {
            case R.id.all_appointment_lin:
                historyType = 1;
                allAppointmentTv.setTextColor(getResources().getColor(R.color.color_main));
                allAppointmentLine.setBackgroundColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.all_noPay_lin:
                historyType=5;
                allNoPayTv.setTextColor(getResources().getColor(R.color.color_main));
                allNoPayLine.setBackgroundColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.all_nocourse_lin:
                historyType = 2;
                allNocourseTv.setTextColor(getResources().getColor(R.color.color_main));
                allNocourseLine.setBackgroundColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.all_success_lin:
                historyType = 3;
                allSuccessTv.setTextColor(getResources().getColor(R.color.color_main));
                allSuccessLine.setBackgroundColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.all_cancel_lin:
                historyType = 4;
                allCancelTv.setTextColor(getResources().getColor(R.color.color_main));
                allCancelLine.setBackgroundColor(getResources().getColor(R.color.color_main));
                break;
        }
        page = 1;
        getHistory(String.valueOf(userType), String.valueOf(historyType));
    }

    /**
     * Returns every tab label to color_33 and every underline to white.
     */
    private void clearTabHighlights() {
        allAppointmentTv.setTextColor(getResources().getColor(R.color.color_33));
        allNocourseTv.setTextColor(getResources().getColor(R.color.color_33));
        allSuccessTv.setTextColor(getResources().getColor(R.color.color_33));
        allCancelTv.setTextColor(getResources().getColor(R.color.color_33));
        allNoPayTv.setTextColor(getResources().getColor(R.color.color_33));
        allAppointmentLine.setBackgroundColor(getResources().getColor(R.color.white));
        allNocourseLine.setBackgroundColor(getResources().getColor(R.color.white));
        allSuccessLine.setBackgroundColor(getResources().getColor(R.color.white));
        allCancelLine.setBackgroundColor(getResources().getColor(R.color.white));
        allNoPayLine.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Shows the loading indicator and sends a GET whose parameters are all strings; the page
     * field, not an argument, picks the page. Both callbacks dismiss the loading indicator first.
     */
    public void getHistory(String userType, String type) {
        showLoading(this);
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("userType", userType);
        params.put("type", type);
        params.put("page.currentPage", String.valueOf(page));
        Log.i("ceshi", Address.TEACHER_BESPOKE_RECORD + "?" + params);
        OkHttpUtils.get().params(params).url(Address.TEACHER_BESPOKE_RECORD).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                Log.i("ceshi", "onError---" + e.getMessage());
                Toast.makeText(AppointmentHistoryAct.this, "加载失败", Toast.LENGTH_SHORT).show();
                loadFailed();
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                String message = response.getMessage();
                if (response.isSuccess()) {
                    refresh.setRefreshing(false);
                    // This local page shadows the field, which is why the field is reached as
                    // AppointmentHistoryAct.this.page below.
                    PageEntity page = response.getEntity().getPage();
                    List<EntityPublic> entityPublicList = response.getEntity().getTeacherReleasetimeDtoList();
                    // Re-enabling first undoes a setEnableLoadMore(false) left by an earlier last
                    // page, for example when a tab that had been fully loaded is refreshed.
                    adapter.setEnableLoadMore(true);
                    // Page 1 replaces the rows, so a tab switch or refresh never mixes in rows
                    // from the previous list; later pages are appended.
                    if (AppointmentHistoryAct.this.page == 1) {
                        adapter.setNewData(entityPublicList);
                    } else {
                        adapter.addData(entityPublicList);
                    }
                    // Compares the requested page with the server's total: with 3 pages, page 2
                    // leaves load-more ready for page 3, while page 3 ends it and turns load-more
                    // off. A total of 0 on page 1 also takes the end branch.
                    if (AppointmentHistoryAct.this.page < page.getTotalPageSize()) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                } else {
                    // A failure reported by the server shows its message; the list is left as it is.
                    Toast.makeText(AppointmentHistoryAct.this, message, Toast.LENGTH_SHORT).show();
                    loadFailed();
                }
            }
        });
    }

    /** Stops the refresh spinner; a failed load-more gives its page back and shows the failure. */
    private void loadFailed() {
        refresh.setRefreshing(false);
        // A failure on page 1 has no advance to roll back, so only the spinner is stopped.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
