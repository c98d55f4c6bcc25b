/*
 * Static helpers that parse date-time strings, then shift, compare, reformat or measure them, or
 * turn them into Chinese labels. Most methods take "yyyy-MM-dd HH:mm" and append ":00" to match
 * the seconds pattern, while getDayTimeGap and TimeToStr expect the seconds already present. Each
 * method builds its own SimpleDateFormat, so calls share no formatter state. getWeekFromTimeStr
 * hands the Calendar day-of-week number to weekTo for its label.
 */
package com.bralevo.shop.mobile.classroom.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Splits on "-" and joins the first three parts with 年, 月 and 日, so "Y-M-D" becomes "Y年M月D日".
     * Parts are used as given, with no padding added or removed. Null or empty input returns "".
     */
    public static String transString(String s){
        String s1 = "";
        if(StringUtils.isEmpty(s)){
            return s1;
        }
        String[] split = s.split("-");
        // Input with fewer than three dash-separated parts throws ArrayIndexOutOfBoundsException
        // here.
        s1 = split[0] + "年" + split[1] + "月" + split[2] + "日";
        return s1;
    }

    public static String dateAddTimeToString(String QiShiShiJianStr, String addTimeHour){
        String JieZhiShiJianStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date QiShiShiJian;
        try {
            QiShiShiJian = sdf.parse(QiShiShiJianStr + ":00");
            Calendar cal=Calendar.getInstance();
            cal.setTime(QiShiShiJian);
            // Decimal hours become whole minutes, truncated toward zero: "1.5" gives 90, so
            // "08:00" becomes "09:30", and "0.01" gives 0. A negative value moves the time back.
            // Non-numeric text throws NumberFormatException, which the ParseException catch does
            // not handle.
            int t = (int) (Double.parseDouble(addTimeHour) * 60);
            cal.add(Calendar.MINUTE, t);
            Date tdt = cal.getTime();
            JieZhiShiJianStr = sdf.format(tdt);
            // Cuts the ":ss" part so the result has the same "yyyy-MM-dd HH:mm" shape as the
            // input.
            JieZhiShiJianStr = JieZhiShiJianStr.substring(0, JieZhiShiJianStr.length() - 3);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return JieZhiShiJianStr;
    }

    public static String getWeekFromTimeStr(String timeStr){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt = null;
        try {
            // If parsing fails, dt stays null and cal.setTime below throws.
            dt = sdf.parse(timeStr + ":00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        return weekTo(day);
    }

    /**
     * Both arguments must include seconds. The result is whole days from start to end, truncated
     * toward zero by long division: a 36-hour gap gives "1", and an end 36 hours before the start
     * gives "-1". A parse failure returns "".
     */
    public static String getDayTimeGap(String QiShiShiJian, String JieZhiShiJian){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null, date2 = null;
        String dayStr = "";
        try {
            date1 = sdf.parse(QiShiShiJian);
            date2 = sdf.parse(JieZhiShiJian);
            Long ut1 = date1.getTime();
            Long ut2 = date2.getTime();
            Long timeP = ut2 - ut1;
            Long sec = timeP/1000;
            Long min = timeP/1000/60;
            Long hours = timeP/1000/60/60;
            Long day = timeP/1000/60/60/24;
            dayStr = String.valueOf(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayStr;
    }

    /**
     * Maps Calendar.SUNDAY (1) through Calendar.SATURDAY (7) to a label. Any other number returns
     * a single space.
     */
    public static String weekTo(int week){
        String weekStr = " ";
        switch (week) {
            case Calendar.SUNDAY:
                weekStr = "周日";
                break;
            case Calendar.MONDAY:
                weekStr = "周一";
                break;
            case Calendar.TUESDAY:
                weekStr = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekStr = "周三";
                break;
            case Calendar.THURSDAY:
                weekStr = "周四";
                break;
            case Calendar.FRIDAY:
                weekStr = "周五";
                break;
            case Calendar.SATURDAY:
                weekStr = "周六";
                break;
        }
        return weekStr;
    }

    /**
     * Returns true when time1 is the same as or later than time2. Both are parsed without seconds.
     * If either fails to parse, its Date stays null and compareTo throws.
     */
    public static boolean compare(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null, d2 = null;
        try{
             d1 = sdf.parse(time1 + ":00");
             d2 = sdf.parse(time2 + ":00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (d1.compareTo(d2) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drops the seconds, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm". Input that does not
     * parse is returned unchanged.
     */
    public static String TimeToStr(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date mDate;
        try {
            mDate = sdf.parse(time);
            time = sdf1.format(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
