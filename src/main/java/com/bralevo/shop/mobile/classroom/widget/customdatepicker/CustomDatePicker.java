/*
 * Shows a bottom dialog of number pickers for year, month, day and, optionally, hour and minute,
 * limited to a start–end range. All times use "yyyy-MM-dd HH:mm". If either bound fails to parse
 * or start is not before end, canAccess stays false and show, showSpecificTime and setIsLoop do
 * nothing. Each column change updates selectedCalender, and refresh clamps it to the range and
 * recomputes every column's bounds. On confirm, the values read from the columns are formatted and
 * passed to the handler.
 */
package com.bralevo.shop.mobile.classroom.widget.customdatepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择器：年、月、日（可选时、分），选择范围限定在起止时间之间，
 * 点“确定”后以 "yyyy-MM-dd HH:mm" 交给 ResultHandler。
 */
public class CustomDatePicker {

    /**
     * 选择结果回调
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * Current choice; refresh keeps it between startCalendar and endCalendar.
     */
    private final Calendar selectedCalender = Calendar.getInstance();
    private final Dialog datePickerDialog;
    private final NumberPicker year_pv, month_pv, day_pv, hour_pv, minute_pv;
    private final TextView hour_text, minute_text;
    /**
     * True only when both bounds parsed and start is strictly earlier than end.
     */
    private boolean canAccess;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        canAccess = parse(startDate, startCalendar) && parse(endDate, endCalendar)
                && startCalendar.before(endCalendar);

        View view = LayoutInflater.from(context).inflate(R.layout.custom_date_picker, null);
        year_pv = (NumberPicker) view.findViewById(R.id.year_pv);
        month_pv = (NumberPicker) view.findViewById(R.id.month_pv);
        day_pv = (NumberPicker) view.findViewById(R.id.day_pv);
        hour_pv = (NumberPicker) view.findViewById(R.id.hour_pv);
        minute_pv = (NumberPicker) view.findViewById(R.id.minute_pv);
        hour_text = (TextView) view.findViewById(R.id.hour_text);
        minute_text = (TextView) view.findViewById(R.id.minute_text);
        // Pads to two digits, e.g. 3 shows as 03.
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        month_pv.setFormatter(twoDigits);
        day_pv.setFormatter(twoDigits);
        hour_pv.setFormatter(twoDigits);
        minute_pv.setFormatter(twoDigits);

        // Each column writes its own Calendar field back into selectedCalender when scrolled.
        bind(year_pv, Calendar.YEAR);
        bind(month_pv, Calendar.MONTH);
        bind(day_pv, Calendar.DAY_OF_MONTH);
        bind(hour_pv, Calendar.HOUR_OF_DAY);
        bind(minute_pv, Calendar.MINUTE);

        datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(view);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width at the bottom of the screen, as high as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the columns through picked(), not selectedCalender, and formats them, e.g.
                // 2021-03-05 09:07.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked().getTime()));
                datePickerDialog.dismiss();
            }
        });
        // Date only by default; callers turn the time columns on with showSpecificTime(true).
        showSpecificTime(false);
    }

    private static boolean parse(String date, Calendar into) {
        try {
            // On ParseException the target Calendar keeps its old time and false is returned.
            into.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(date));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 各列当前显示的时间，日数不超过当月天数，并限制在起止范围内
     */
    private Calendar picked() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds so the comparisons use only the shown fields.
        c.clear();
        // The month column is 1-based and Calendar months are 0-based. Day is set to 1 first and
        // then clamped, e.g. 31 in April becomes 30, so a lenient Calendar cannot roll into the
        // next month.
        c.set(year_pv.getValue(), month_pv.getValue() - 1, 1, hour_pv.getValue(), minute_pv.getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(day_pv.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Out-of-range values come back as the bound Calendar itself.
        if (c.before(startCalendar)) {
            return startCalendar;
        }
        return c.after(endCalendar) ? endCalendar : c;
    }

    /**
     * 滚动某一列时更新所选时间，并重新计算其余各列的可选范围
     */
    private void bind(NumberPicker picker, final int field) {
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                // The column shows 1–12 while Calendar.MONTH counts from 0: picker value 3 is
                // March, field value 2.
                if (field == Calendar.MONTH) {
                    newVal = newVal - 1;
                }
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // 换年或换月时日数可能超出当月天数，先落到 1 号再设置
                    int day = selectedCalender.get(Calendar.DAY_OF_MONTH);
                    selectedCalender.set(Calendar.DAY_OF_MONTH, 1);
                    selectedCalender.set(field, newVal);
                    selectedCalender.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selectedCalender.set(field, newVal);
                }
                // The other columns' bounds depend on this one, so all of them are rebuilt.
                refresh();
            }
        });
    }

    /**
     * 把所选时间限制在起止范围内，并按其设置各列的范围与当前值
     */
    private void refresh() {
        if (selectedCalender.before(startCalendar)) {
            selectedCalender.setTime(startCalendar.getTime());
        }
        if (selectedCalender.after(endCalendar)) {
            selectedCalender.setTime(endCalendar.getTime());
        }
        int year = selectedCalender.get(Calendar.YEAR);
        int month = selectedCalender.get(Calendar.MONTH);
        int day = selectedCalender.get(Calendar.DAY_OF_MONTH);
        int hour = selectedCalender.get(Calendar.HOUR_OF_DAY);
        // The flags cascade: a column is bounded by start or end only when every larger field
        // equals that bound's field. E.g. start 2020-05-10 08:30 and choice 2020-05-10 09:00 give
        // month 5–12 (if the end year differs), days from 10, hours 8–23 and minutes 0–59, since
        // the hour differs.
        boolean startYear = year == startCalendar.get(Calendar.YEAR);
        boolean endYear = year == endCalendar.get(Calendar.YEAR);
        boolean startMonth = startYear && month == startCalendar.get(Calendar.MONTH);
        boolean endMonth = endYear && month == endCalendar.get(Calendar.MONTH);
        boolean startDay = startMonth && day == startCalendar.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == endCalendar.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && hour == startCalendar.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == endCalendar.get(Calendar.HOUR_OF_DAY);

        setRange(year_pv, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), year);
        setRange(month_pv, startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12, month + 1);
        setRange(day_pv, startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(hour_pv, startDay ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setRange(minute_pv, startHour ? startCalendar.get(Calendar.MINUTE) : 0,
                endHour ? endCalendar.get(Calendar.MINUTE) : 59, selectedCalender.get(Calendar.MINUTE));
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // 先放宽再收紧，避免新旧范围不相交
        picker.setMinValue(0);
        // E.g. years 2020–2021 moving to 2023–2025: setting min 2023 first would pass the old max.
        picker.setMaxValue(max);
        picker.setMinValue(min);
        // The value already lies within min–max because refresh clamped selectedCalender first.
        picker.setValue(value);
    }

    /**
     * 是否显示时、分两列；不显示时只选日期，时分沿用初始值
     */
    public void showSpecificTime(boolean show) {
        // Hidden columns still hold the values refresh gave them, so picked() keeps the initial
        // hour and minute.
        if (!canAccess) {
            return;
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        hour_pv.setVisibility(visibility);
        minute_pv.setVisibility(visibility);
        hour_text.setVisibility(visibility);
        minute_text.setVisibility(visibility);
    }

    /**
     * 各列是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        if (!canAccess) {
            return;
        }
        year_pv.setWrapSelectorWheel(isLoop);
        month_pv.setWrapSelectorWheel(isLoop);
        day_pv.setWrapSelectorWheel(isLoop);
        hour_pv.setWrapSelectorWheel(isLoop);
        minute_pv.setWrapSelectorWheel(isLoop);
    }

    /**
     * 以 time（"yyyy-MM-dd HH:mm"）为初始值弹出选择器
     */
    public void show(String time) {
        if (!canAccess) {
            return;
        }
        // An unparseable time falls back to the range start.
        if (!parse(time, selectedCalender)) {
            selectedCalender.setTime(startCalendar.getTime());
        }
        // Builds every column's range and value before the dialog appears.
        refresh();
        datePickerDialog.show();
    }
}
