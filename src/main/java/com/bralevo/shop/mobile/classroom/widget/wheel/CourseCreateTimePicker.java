/*
 * Compound layout whose year, month and day wheels are filled from integer strings stored in the
 * "TIME" shared preferences, not from the device clock. onFinishInflate inflates time_picker,
 * binds the wheels to static fields that later instances overwrite, opens the preferences, then
 * fills each wheel. Every list puts the stored value at index 1.
 */
package com.bralevo.shop.mobile.classroom.widget.wheel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;

public class CourseCreateTimePicker extends LinearLayout {
    public static WheelView mWheelYear;
    public static WheelView mWheelMonth;
    public static WheelView mWheelDay;

    private Context context;
    private SharedPreferences sharedPreferences;

    public CourseCreateTimePicker(Context context) {
        this(context, null);
        this.context = context;
    }

    public CourseCreateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);
        mWheelYear = (WheelView) findViewById(R.id.year);
        mWheelMonth = (WheelView) findViewById(R.id.month);
        mWheelDay = (WheelView) findViewById(R.id.day);
        // Must come before the setData calls below, since all three builders read
        // sharedPreferences and it is null until here.
        sharedPreferences = context.getSharedPreferences("TIME",Context.MODE_PRIVATE);

        mWheelYear.setData(getYearData());
        mWheelMonth.setData(getMonthData());
        mWheelDay.setData(getDayData());
    }

    //获取年份数据
    private ArrayList<String> getYearData() {
        ArrayList<String> list = new ArrayList<String>();
        // A missing key returns the default "", which Integer.parseInt rejects with
        // NumberFormatException; the same holds for "month", "day" and "maxDay".
        int year = Integer.parseInt(sharedPreferences.getString("year",""));
        // The blank first entry moves stored year Y to index 1, giving "", Y, Y+1, Y+2.
        list.add(0, "");
        list.add(1, year + "");
        list.add(2, (year + 1) + "");
        list.add(3, (year + 2) + "");
        return list;
    }

    //获取月份数据
    private ArrayList<String> getMonthData() {
        int m = Integer.parseInt(sharedPreferences.getString("month",""));
        ArrayList<String> list = new ArrayList<String>();
        // Starting one month before the stored month gives twelve wrapping entries: stored 3 gives
        // 2, 3, …, 12, 1; stored 1 gives 12, 1, …, 11.
        if (m == 1) {//判断今天是新的一年的1月
            list.add(0, "12");
        } else {
            list.add(0, (m - 1) + "");
        }
        int i;
        int j;
        int first = Integer.parseInt(list.get(0));
        for (i = 1, j = 1; i < 12; i++) {
            // Once first + i passes 12, every later value does too, so j supplies the wrapped tail
            // 1, 2, … in order.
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
        int maxDay = Integer.parseInt(sharedPreferences.getString("maxDay",""));
        int today = Integer.parseInt(sharedPreferences.getString("day",""));
        ArrayList<String> list = new ArrayList<String>();
        // On day 1 the list opens with maxDay itself; a maxDay outside 28 to 31 adds nothing, and
        // list.get(0) then throws IndexOutOfBoundsException.
        if (today == 1) {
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
        } else {
            list.add(0, (today - 1) + "");
        }
        int i;
        int j;
        int first = Integer.parseInt(list.get(0));
        // Only the branch equal to maxDay runs, adding maxDay - 1 entries and wrapping past maxDay
        // to 1: maxDay 30, day 5 gives 4, 5, …, 30, 1, 2, 3.
        if (maxDay == 28) {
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
