// Stand-in for the CalendarView library (com.haibin.calendarview): one month as a grid of day
// buttons with buttons for the previous and next month; tapping a day calls onCalendarSelect.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Draws one month at a time from TextViews, with its own title row and ‹ › buttons in place of the
 * library's swipeable month pages, and has no way to set scheme dates, so scheme marks on Calendar
 * objects are never shown.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF38F7CF;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = selectedYear = curYear;
        shownMonth = selectedMonth = curMonth;
        selectedDay = curDay;
        showMonth();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    /**
     * Months move without any bound, so onCalendarOutOfRange is never called, whereas the library
     * reports taps outside its min and max range.
     */
    private void moveMonth(int delta) {
        int oldYear = shownYear;
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        showMonth();
        if (shownYear != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(shownYear);
        }
    }

    private void showMonth() {
        removeAllViews();
        Context context = getContext();

        LinearLayout header = new LinearLayout(context);
        header.addView(cell("‹", v -> moveMonth(-1)), weighted());
        header.addView(cell(shownYear + "年" + shownMonth + "月", null), new LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell("›", v -> moveMonth(1)), weighted());
        addView(header);

        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            week.addView(cell(name, null), weighted());
        }
        addView(week);

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            if (i < offset) {
                row.addView(cell("", null), weighted());
                continue;
            }
            final int day = i - offset + 1;
            TextView dayView = cell(String.valueOf(day), v -> select(day));
            if (shownYear == curYear && shownMonth == curMonth && day == curDay) {
                dayView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (shownYear == selectedYear && shownMonth == selectedMonth && day == selectedDay) {
                dayView.setBackgroundColor(SELECTED_COLOR);
                dayView.setTextColor(Color.WHITE);
            }
            row.addView(dayView, weighted());
        }
        // Pads the last week so every day keeps the same width.
        for (int i = (offset + days) % 7; i > 0 && i < 7; i++) {
            row.addView(cell("", null), weighted());
        }
    }

    private void select(int day) {
        selectedYear = shownYear;
        selectedMonth = shownMonth;
        selectedDay = day;
        showMonth();
        if (selectListener != null) {
            // The Calendar handed over carries only year, month and day, while the library's also
            // fills fields such as the scheme and whether the day is today.
            Calendar calendar = new Calendar();
            calendar.setYear(selectedYear);
            calendar.setMonth(selectedMonth);
            calendar.setDay(selectedDay);
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    private TextView cell(String text, OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setTextColor(Color.BLACK);
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        return view;
    }

    private static LayoutParams weighted() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}
