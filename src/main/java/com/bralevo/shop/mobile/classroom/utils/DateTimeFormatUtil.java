/*
 * Parses server time strings with SimpleDateFormat in the China locale and formats them for
 * display. Every method builds fresh formatter instances on each call. A parse failure is absorbed
 * by returning a fallback value instead of throwing: the current time, false, or the input itself.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的解析、比较和显示格式
 */
public class DateTimeFormatUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按给定格式把字符串转成时间，解析失败时返回当前时间
     */
    public static Date string2date(String time, String pattern) {
        try {
            // SimpleDateFormat.parse reads only a leading match, so any text after the pattern is
            // ignored rather than rejected.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * 两个"yyyy-MM-dd HH:mm"格式的时间比较：第一个晚于第二个时返回true
     */
    public static boolean compareDate(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // If either string fails to parse the result is false, the same as when time1 is not
            // later. Seconds in the inputs are ignored because the pattern stops at minutes.
            return sdf.parse(time1).after(sdf.parse(time2));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 去掉月、日前面的0，如"05"得到"5"
     */
    public static String formatDates(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // Example: " 05 " is trimmed and parsed to 5, giving "5". Non-numeric text such as
            // "May" comes back unchanged.
            return String.valueOf(Integer.parseInt(str.trim()));
        } catch (NumberFormatException e) {
            return str;
        }
    }

    /**
     * 服务器时间（"yyyy-MM-dd HH:mm:ss"或毫秒数）显示为"yyyy-MM-dd HH:mm"，无法解析时原样返回
     */
    public static String getDefault(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Ten or more digits are read as epoch milliseconds, so a 10-digit value is also treated
        // as milliseconds, not seconds.
        if (time.matches("\\d{10,}")) {
            return out.format(new Date(Long.parseLong(time)));
        }
        try {
            return out.format(new SimpleDateFormat(FULL, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 服务器时间转成日期："今天"、"昨天"，更早的为"yyyy-MM-dd"；无法解析时原样返回
     */
    public static String dateToString(String time) {
        Date date;
        try {
            // Only the yyyy-MM-dd prefix is parsed, so a full "yyyy-MM-dd HH:mm:ss" string reduces
            // to its day and the time part is dropped.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return "今天";
        }
        // Stepping back one day through Calendar handles month and year boundaries, so January 1
        // is compared against December 31 of the year before.
        today.add(Calendar.DATE, -1);
        if (sameDay(day, today)) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Year plus day-of-year identifies one calendar day in the default time zone.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
