/*
 * Shows a calendar for one teacher, passed in as the "entity" argument, and loads that teacher's
 * open time slots for the chosen day into a three-column grid. A logged-in user then taps a slot
 * that is free and still in the future, and sends a booking request for it. initComponent fetches
 * today's slots, onCalendarSelect refetches for the picked day, and onResume refetches for the
 * last picked day. Item clicks set releasetimeId and selectPosition, which onClick and toYuYue
 * read later. When a booking succeeds, the fragment builds a readable time range from releaseList
 * and opens TeacherPayAct.
 */
package com.talrivel.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.adapter.TeacherYuYueAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.handa.TeacherPayAct;
import com.talrivel.utils.Address;
import com.talrivel.utils.ItemClickListener;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 老师预约
 */

public class TeacheYuYueFrg extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    CalendarView mCalendarView;
    TextView mTextYear;
    CalendarLayout mCalendarLayout;
    RecyclerView recyclerView;
    private int mYear;
    /**
     * Date label for the pay screen, built as year + 年 + month + 月 + day + 日 with no zero padding.
     */
    private String timeStr;
    /**
     * Index into releaseList of the last accepted tap. toYuYue reads it, so it must still point at
     * the same slot when the booking response arrives.
     */
    private int selectPosition;
    private TextView to_yuyue;
    private TeacherYuYueAdapter adapter;
    /**
     * Filled in place by getTime; the adapter and the click listener index this same list.
     */
    private List<EntityPublic> releaseList = new ArrayList<>();
    private int teacherId;//老师ID
    /**
     * Read from preferences; -1 when nothing is stored. -1 and 0 both mean not logged in.
     */
    private int userId;//ID
    /**
     * Id of the picked slot; 0 means no slot is picked and blocks submission.
     */
    private int releasetimeId;//课程时间ID
    private EntityPublic entityPublic;//老师详情
    private TextView nodata;//无数据


    @Override
    protected int initContentView() {
        return R.layout.frg_teacher_yuyue;
    }

    /**
     * Query date for choiceDate, built as year-month-day with no zero padding, so month 3 is sent
     * as 3, not 03.
     */
    private String timeString;

    @Override
    protected void initComponent() {
        // Reloaded in onResume, so a login done in LoginActivity is picked up when the user
        // returns.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        nodata = (TextView) findViewById(R.id.no_time);
        to_yuyue = (TextView) findViewById(R.id.to_yuyue);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mTextYear.setText(mCalendarView.getCurYear() + " 年 " + mCalendarView.getCurMonth() + " 月");
        timeStr = mCalendarView.getCurYear()  + "年" + mCalendarView.getCurMonth() +  "月" + mCalendarView.getCurDay() +  "日";
        this.mYear = mCalendarView.getCurYear();
        // The arguments must hold a Serializable EntityPublic under "entity". If it is missing,
        // getUserId below throws a NullPointerException. The teacher id is that entity's userId.
        entityPublic = (EntityPublic) getArguments().getSerializable("entity");
        teacherId = entityPublic.getUserId();
        timeString = mCalendarView.getCurYear()+"-"+mCalendarView.getCurMonth()+"-"+mCalendarView.getCurDay();
        getTime(teacherId, timeString);
    }

    @Override
    protected void initData() {
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.to_yuyue:
                // Users who are not logged in are sent to log in first; the booking is not kept,
                // so they tap again after returning.
                if (userId == -1 || userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (releasetimeId != 0) {
                        //提交预约
                        toYuYue(teacherId);
                    } else {
                        Toast.makeText(getActivity(), "需先选中咨询时间段", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    /**
     * Builds a library Calendar marked with a scheme colour and text for the given day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Slots from the previous date no longer apply, so the pick is dropped before the new
        // date's slots load.
        releasetimeId = 0;
        timeStr = calendar.getYear()+"年" + calendar.getMonth()+"月"+calendar.getDay()+"日";
        mTextYear.setText(calendar.getYear() + " 年 " + calendar.getMonth() + " 月");
        this.mYear = calendar.getYear();
        timeString = calendar.getYear()+"-"+calendar.getMonth() + "-"+calendar.getDay();
        getTime(teacherId, timeString);
    }
    @Override
    protected void addListener() {
        to_yuyue.setOnClickListener(this);
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            // Lives on the listener across taps. If parsing fails, the last parsed value stays; on
            // a first tap it stays 0, so the slot is rejected as past.
            private long timeSelect;

            @Override
            public void onItemClick(View view, int position) {
                long timeNew = System.currentTimeMillis();
                // Slot start times are expected as yyyy-MM-dd HH:mm:ss, in the device's default
                // time zone.
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = releaseList.get(position).getSectionStartTime();
                Date date = null;
                try {
                    date = sdr.parse(time);
                    timeSelect = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Compares epoch milliseconds, so only slots that start after the present moment
                // can be picked.
                if (timeNew > timeSelect) {
                    Toast.makeText(getContext(), "选择时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A slot whose userId is 0 is free. Taps on booked slots are ignored without any
                // message.
                if (releaseList.get(position).getUserId() == 0) {
                    selectPosition = position;
                    adapter.setSelectPosition(position);
                    // Redraws the grid so the highlight moves to the new slot.
                    adapter.notifyDataSetChanged();
                    releasetimeId = releaseList.get(position).getId();
                }
            }
        }));
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes login state and slots when returning, for example from login or payment.
        // releasetimeId is not reset here.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        getTime(teacherId, timeString);
    }
    //获取所选日期未被占用的时间段
    public void getTime(int tid, String choiceDate) {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", String.valueOf(tid));
        map.put("choiceDate", choiceDate);
        Log.i("ceshi", Address.TEACHER_RELEASE + "?" + map);
        // The response fills releaseList with the day's slots for this teacher.
        OkHttpUtils.get().params(map).url(Address.TEACHER_RELEASE).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The shown slots (or no_time) belong to the date asked before: none is left to pick.
                recyclerView.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                String message = response.getMessage();
                if (response.isSuccess()) {
                    List<EntityPublic> list = response.getEntity().getTeacherClassificationList();
                    // Replaces the list's contents rather than the list itself, because the
                    // adapter holds this same reference.
                    releaseList.clear();
                    releaseList.addAll(list);
                    // On an empty day the grid is hidden and no_time is shown; the old adapter
                    // stays attached but is not visible.
                    if (list.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.GONE);
                        // A fresh adapter is bound and setSelectPosition has not been called on
                        // it, so no slot is highlighted after a reload.
                        adapter = new TeacherYuYueAdapter(releaseList, getActivity());
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    //点击预约
    public void toYuYue(int tid) {

        // Both callbacks call cancelLoading, so the indicator is closed on success, on server
        // failure and on network error.
        showLoading(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        map.put("teacherId", String.valueOf(tid));
        map.put("releasetimeId", String.valueOf(releasetimeId));
        map.put("userId", String.valueOf(userId));
        Log.i("ceshi", Address.TEACHER_CONFIRMAPP + "?" + map);
        OkHttpUtils.get().params(map).url(Address.TEACHER_CONFIRMAPP).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                String message = response.getMessage();
                if (response.isSuccess()) {//判断请求是否成功
                    // Takes the picked slot's times from releaseList at selectPosition, not from
                    // the response.
                    String startTime =  releaseList.get(selectPosition).getSectionStartTime();
                    String stopTime =  releaseList.get(selectPosition).getSectionStopTime();
                    String[] startParts = startTime.split(" ");
                    String[] stopParts = stopTime.split(" ");
                    // Each time is split on the space and the first five characters of the time
                    // part are kept. For example, 14:30:00 becomes 14:30, and the extra reads
                    // timeStr + " 14:30 - 15:30".
                    String startHourMinute = startParts[1].substring(0, 5);
                    String stopHourMinute = stopParts[1].substring(0, 5);
                    Intent intent = new Intent();
                    // The server's booking entity and the teacher's details both go to the pay
                    // screen.
                    intent.putExtra("entityPublic", response.getEntity());
                    intent.putExtra("teacherEntity", entityPublic);
                    intent.putExtra("releasetimeId", releasetimeId);
                    intent.putExtra("timeString", timeStr + " " + startHourMinute + " - " + stopHourMinute);
                    intent.putExtra("payMode", "yuYuePay");
                    intent.setClass(getActivity(), TeacherPayAct.class);
                    startActivity(intent);
                    // Clears the pick after opening payment, so another submit needs a new tap.
                    releasetimeId = 0;
                } else {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



}
