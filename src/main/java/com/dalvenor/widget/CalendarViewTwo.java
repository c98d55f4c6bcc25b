/*
 * Builds one weekday header row and six rows of seven day cells, then fill() relabels those 42
 * cells for the month held in month. Clicks go to onDay, which updates the selected start and end
 * and refills to repaint the highlighted range. It then reports the start, the end and the clicked
 * day to the listener. Month navigation moves month by one, refills, and returns the new label.
 */
package com.dalvenor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月历：一行星期（日到六）加六行日期格，翻月看前后月份，点某一天回调 OnItemClickListener。
 * 单选时起止日期都是点的那天；多选时第一次点定起点，第二次点定终点（早于起点则两者互换）。
 */
public class CalendarViewTwo extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /** 当前显示的月份（该月 1 日） */
    private final Calendar month = Calendar.getInstance();
    /**
     * The 42 day cells in reading order; fill maps each index to a day number.
     */
    private final List<TextView> cells = new ArrayList<TextView>();
    private boolean selectMore;
    private Date selectedStartDate;
    private Date selectedEndDate;
    private Date downDate;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate);
    }

    public CalendarViewTwo(Context context) {
        this(context, null);
    }

    public CalendarViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Pinned to the 1st at midnight, so DAY_OF_WEEK gives the first column and cloned cells
        // compare by date only.
        month.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(month);
        addView(row(WEEK.length, false));
        for (int r = 0; r < 6; r++) {
            addView(row(7, true));
        }
        fill();
    }

    private LinearLayout row(int count, boolean days) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Rows are 40dp tall; weight 1 gives each cell an equal share of the width.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.DKGRAY);
            row.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (days) {
                cells.add(tv);
            } else {
                tv.setText(WEEK[i]);
            }
        }
        return row;
    }

    /** 按当前月份填日期格：1 日落在它的星期列上，其余格留空 */
    private void fill() {
        // The column of the 1st, 0 for Sunday: a month starting on a Wednesday gives offset 3, so
        // cells 0 to 2 are blank and cell 3 shows 1; a 31-day month then ends at cell 33.
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.size(); i++) {
            TextView tv = cells.get(i);
            final int day = i - offset + 1;
            if (day < 1 || day > days) {
                tv.setText("");
                tv.setOnClickListener(null);
                tv.setClickable(false);
                tv.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            // The clone keeps the midnight time, so isSelected compares whole days.
            Calendar c = (Calendar) month.clone();
            c.set(Calendar.DAY_OF_MONTH, day);
            final Date date = c.getTime();
            tv.setText(String.valueOf(day));
            tv.setBackgroundColor(isSelected(date) ? getResources().getColor(R.color.theme) : Color.TRANSPARENT);
            tv.setTextColor(isSelected(date) ? Color.WHITE : Color.DKGRAY);
            // setOnClickListener also makes the cell clickable again after it was blank in another
            // month.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        onDay(date);
                    }
                }
            });
        }
    }

    private boolean isSelected(Date date) {
        if (selectedStartDate == null) {
            return false;
        }
        // Both ends are included: with only a start set, just that day is highlighted.
        Date end = selectedEndDate == null ? selectedStartDate : selectedEndDate;
        return !date.before(selectedStartDate) && !date.after(end);
    }

    private void onDay(Date date) {
        downDate = date;
        // Starts a new range in single select, when nothing is chosen, or when the last range is
        // complete; in multi select the end stays null until the second click. For example,
        // clicking 10 and then 5 gives start 5 and end 10.
        if (!selectMore || selectedStartDate == null || selectedEndDate != null) {
            selectedStartDate = date;
            selectedEndDate = selectMore ? null : date;
        } else if (date.before(selectedStartDate)) {
            selectedEndDate = selectedStartDate;
            selectedStartDate = date;
        } else {
            selectedEndDate = date;
        }
        fill();
        if (onItemClickListener != null) {
            onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
        }
    }

    /** 是否可以选一段日期（默认只选一天） */
    public void setSelectMore(boolean selectMore) {
        this.selectMore = selectMore;
    }

    /** 当前显示的年月，如 "2025-5" */
    public String getYearAndmonth() {
        // Calendar.MONTH is 0-based, hence the +1; the month is not zero-padded.
        return month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1);
    }

    /** 翻到上个月，返回新的年月 */
    public String clickLeftMonth() {
        // Calendar.add rolls the year, so going back from January shows December of the year
        // before.
        month.add(Calendar.MONTH, -1);
        fill();
        return getYearAndmonth();
    }

    /** 翻到下个月，返回新的年月 */
    public String clickRightMonth() {
        month.add(Calendar.MONTH, 1);
        fill();
        return getYearAndmonth();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
