/*
 * Compound layout that fills year, month and day wheels from the device clock when inflation
 * finishes, so the lists reflect that moment rather than the time they are shown. The three wheels
 * live in public static fields shared by every instance, and the last inflated instance wins. Each
 * list puts the current value at index 1, with the next year, previous month or previous day at
 * index 0.
 */
package com.bralevo.shop.mobile.classroom.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TimePicker1 extends LinearLayout {
    public static WheelView mWheelYear;
    public static WheelView mWheelMonth;
    public static WheelView mWheelDay;

    public TimePicker1(Context context) {
        this(context, null);
    }

    public TimePicker1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);
        mWheelYear = (WheelView) findViewById(R.id.year);
        mWheelMonth = (WheelView) findViewById(R.id.month);
        mWheelDay = (WheelView) findViewById(R.id.day);

        mWheelYear.setData(getYearData());
        mWheelMonth.setData(getMonthData());
        mWheelDay.setData(getDayData());
    }

    //获取年份数据
    private ArrayList<String> getYearData() {
        ArrayList<String> list = new ArrayList<String>();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // Counting down from next year to 2001 gives Y+1, Y, Y-1, …, 2001 for current year Y, so Y
        // is already at index 1.
        for (int i = year + 1; i > 2000; i--) {
            list.add(String.valueOf(i));
        }

        list.remove(1);//替换列表中第2个数据为当前年份
        list.add(1, year + "");
        return list;
    }

    //获取月份数据
    private ArrayList<String> getMonthData() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based (0 is January), so adding 1 gives the range 1 to 12.
        int m = cal.get(Calendar.MONTH) + 1;
        ArrayList<String> list = new ArrayList<String>();
        if (m == 1) {//判断今天是新的一年的1月
            list.add(0, "12");
        } else {    //获取前一个月的数值
            list.add(0, (m - 1) + "");
        }
        int i;
        int j;

        int first = Integer.parseInt(list.get(0));

        // Eleven months follow first, and those past 12 restart from 1 via j: in May, first is 4
        // and the list is 4, 5, …, 12, 1, 2, 3.
        for (i = 1, j = 1; i < 12; i++) {
            if ((first + i) > 12) {
                list.add(j + "");
                j++;
            } else {
                list.add((first + i) + "");
            }
        }
        return list;
    }

    //获取天数数据
    private ArrayList<String> getDayData() {
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DATE);
        // The number of days in the current month, for example 29 in a leap-year February; it also
        // picks which fill loop below runs.
        int maxDay = aCalendar.getActualMaximum(Calendar.DATE);
        ArrayList<String> list = new ArrayList<String>();
        if (today == 1) {//判断今天是每个月的1号，第一个数据为本月的总天数
            if (maxDay == 28) {
                list.add(0, "28");
            }
            if (maxDay == 29) {
                list.add(0, "29");
            }
            if (maxDay == 30) {
                list.add(0, "30");
            }
            if (maxDay == 31) {
                list.add(0, "31");
            }

        } else {//获取前一天的天数
            list.add(0, (today - 1) + "");
        }

        int i;
        int j;
        // first is today - 1, or maxDay on the 1st, so the current day ends up at index 1.
        int first = Integer.parseInt(list.get(0));

        /*获取当前月份的天数*/
        if (maxDay == 28) {
            // Each loop appends maxDay - 1 values, wrapping past maxDay to 1; with maxDay 28 on
            // the 1st the list is 28, 1, 2, …, 27.
            for (i = 1, j = 1; i < 28; i++) {
                if ((first + i) > maxDay) {
                    list.add(j + "");
                    j++;
                } else {
                    list.add((first + i) + "");
                }
            }
        }

        if (maxDay == 29) {
            for (i = 1, j = 1; i < 29; i++) {
                if ((first + i) > maxDay) {
                    list.add(j + "");
                    j++;
                } else {
                    list.add((first + i) + "");
                }
            }
        }

        if (maxDay == 30) {
            for (i = 1, j = 1; i < 30; i++) {
                if ((first + i) > maxDay) {
                    list.add(j + "");
                    j++;
                } else {
                    list.add((first + i) + "");
                }
            }
        }

        if (maxDay == 31) {
            for (i = 1, j = 1; i < 31; i++) {
                if ((first + i) > maxDay) {
                    list.add(j + "");
                    j++;
                } else {
                    list.add((first + i) + "");
                }
            }
        }
        return list;
    }

}
