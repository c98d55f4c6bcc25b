/*
 * Builds the same three wheels from the same time_picker layout and the same "TIME" preferences as
 * the course-creation picker, but holds them in its own static fields. Those fields are
 * overwritten by each inflated instance. The fill order matters: wheels are bound and preferences
 * opened before any list is built. In every list the stored year, month or day sits at index 1.
 */
package com.bralevo.shop.mobile.classroom.widget.wheel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;

public class CourseEndTimePicker extends LinearLayout {
    public static WheelView mWheelYear;
    public static WheelView mWheelMonth;
    public static WheelView mWheelDay;

    private Context context;
    private SharedPreferences sharedPreferences;

    public CourseEndTimePicker(Context context) {
        this(context, null);
        this.context = context;
    }

    public CourseEndTimePicker(Context context, AttributeSet attrs) {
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
        // The builders below dereference sharedPreferences, so this assignment has to precede the
        // three setData calls.
        sharedPreferences = context.getSharedPreferences("TIME",Context.MODE_PRIVATE);

        mWheelYear.setData(getYearData());
        mWheelMonth.setData(getMonthData());
        mWheelDay.setData(getDayData());
    }

    //获取年份数据
    private ArrayList<String> getYearData() {
        ArrayList<String> list = new ArrayList<String>();
        // Integer.parseInt throws NumberFormatException if "year" is absent, because the default
        // "" is not a number.
        int year = Integer.parseInt(sharedPreferences.getString("year",""));
        // Leaving index 0 blank puts stored year Y at index 1, followed by Y+1 and Y+2.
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
        // The previous month, with 12 standing in before January, opens the list so the stored
        // month lands at index 1.
        if (m == 1) {//判断今天是新的一年的1月
            list.add(0, "12");
        } else {
            list.add(0, (m - 1) + "");
        }
        int i;
        int j;
        int first = Integer.parseInt(list.get(0));
        // Eleven more values follow first, and those above 12 restart from 1 via j: stored 7
        // yields 6, 7, …, 12, 1, …, 5.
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
        int maxDay = Integer.parseInt(sharedPreferences.getString("maxDay",""));
        int today = Integer.parseInt(sharedPreferences.getString("day",""));
        ArrayList<String> list = new ArrayList<String>();
        // When the stored day is 1, the first entry is maxDay; a maxDay other than 28 to 31 leaves
        // the list empty and list.get(0) throws.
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
        // Each loop runs maxDay - 1 times, so the list holds maxDay entries. With maxDay 31 and
        // day 1, first is 31 and every later value wraps: 31, 1, 2, …, 30.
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
