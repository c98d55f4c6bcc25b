/*
 * Static helpers turn the server's raw strings and numeric codes into display text for the
 * classroom screens. Grade, subject, stage, teaching-mode and weekday codes are indexes into fixed
 * Chinese label arrays. The date helpers parse "yyyy-MM-dd HH:mm:ss" server times and reformat
 * them. The Calendar helpers size a Monday-first month grid and give the date range for a
 * timetable. Each method builds its own SimpleDateFormat, so nothing is shared between calls.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.text.TextUtils;

import com.bralevo.shop.mobile.yd.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 单个字符串处理帮助类
 */
public class StringLinUtils {

    /**
     * 分数保留一位小数
     *
     * @param fenShu
     * @return float
     */
    public static float fenShuBaoLiuYiWeiXiaoShu(String fenShu) {
        // Throws NumberFormatException on a non-numeric or null score, so callers must pass a
        // number string.
        double x = Double.parseDouble(fenShu);
        // DecimalFormat rounds half-even by default, so "87.26" becomes "87.3" and then 87.3f.
        DecimalFormat df = new DecimalFormat("0.0");// 格式化小数
        String newFenShu = df.format(x);// 返回的是String类型
        return Float.parseFloat(newFenShu);
    }

    /**
     * 根据指定的日期 返回星期几
     *
     * @param strDate 指定的日期
     * @return
     */
    public static String getWeek(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //必须捕获异常
        Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            System.out.println("输入的日期格式不合理！");
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        // Keeps the third character of the full weekday name in the default locale, for example
        // "星期三" gives "三", which becomes "周三".
        String tempWeek = sdf.format(date).substring(2, 3);
        return "周" + tempWeek;
    }

    /**
     * 传入 学科格式化
     */
    public static String subjectFormat(String subject) {
        String xueKe;
        // A code without "|" is one subject and maps straight through XueKe.
        if (subject.indexOf("|") == -1) {
            xueKe = XueKe(subject);
        } else {
            // "|" is a regex metacharacter, so it is escaped; "2|3" splits into "2" and "3".
            String[] sss = subject.split("\\|");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < sss.length; i++) {
                SysooLin.i(sss[i]);
                sb.append(XueKe(sss[i]));
                sb.append("、");
            }
            // Drops the trailing "、" added after the last item, so "2|3" yields "数学、英语" rather
            // than "数学、英语、".
            sb.delete(sb.length() - 1, sb.length());
            xueKe = sb.toString();
        }
        return xueKe;
    }

    /**
     * 年级
     */
    public static String NianJi(String nianji) {
        String str = "";
        if (TextUtils.isEmpty(nianji)) {
            return str;
        }
        // Index equals the grade code: "0" is "不限", "1" to "9" are grades one to nine and "10" to
        // "12" are the three senior-high years.
        String[] nianjiStrings = {"不限", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "高一", "高二", "高三"};

        // Non-numeric input throws NumberFormatException and a code above 12 or below 0 throws
        // ArrayIndexOutOfBoundsException; only empty or null returns "".
        int n = Integer.parseInt(nianji);
        str = nianjiStrings[n];
        return str;
    }

    public static String NianJi(int nianji) {
        // Converts to a string so the int and string paths share one lookup.
        return NianJi("" + nianji);
    }

    /**
     * 学科
     */
    public static String XueKe(String xueke) {
        String str = "";
        if (TextUtils.isEmpty(xueke)) {
            return str;
        }
        // Subject code is the index, so "2" gives "数学" and "11" gives "历史"; other numbers fall
        // outside the array and throw.
        String[] xuekeStrings = {"不限", "语文", "数学", "英语", "科学", "物理", "化学", "生物", "政治", "历史与社会", "地理", "历史"};

        int n = Integer.parseInt(xueke);
        str = xuekeStrings[n];
        return str;
    }

    public static String XueKe(int xueke) {
        return XueKe("" + xueke);
    }

    /**
     * 授课方式
     */
    public static String LeiXing(String leiXing) {
        String str = "";
        if (TextUtils.isEmpty(leiXing)) {
            return str;
        }
        // Teaching mode codes start at 0 with no "不限" entry, so "3" gives "视频辅导".
        String[] leiXingStrings = {"老师上门", "学生上门", "协商地址", "视频辅导"};

        int n = Integer.parseInt(leiXing);
        str = leiXingStrings[n];
        return str;
    }

    /**
     * 整数值去掉小数部分，否则原样输出
     */
    public static String doubleTrans1(double num) {
        // A whole number leaves no remainder, so 3.0 prints as "3" via the long cast, while 3.5
        // keeps its fraction as "3.5".
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /*
   删除个人订单的开课时间后面的秒，并且加上  星期   时间
     */
    public static String deleteTimeEnd(String str, String week) {
        // Input must be "yyyy-MM-dd HH:mm:ss"; it is split into a date part and an "HH:mm" part,
        // dropping the seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
        String strTime = null;
        String strHourTime = null;
        try {
            Date date = sdf.parse(str);
            strTime = sdf2.format(date);
            strHourTime = sdf3.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the caller gets the input back unchanged.
            return "" + str;

        }
        // Joins date, weekday and time with three spaces each, for example "2015-01-01 12:00:47"
        // and "周四" give "2015-01-01   周四   12:00".
        return strTime + "   " + week + "   " + strHourTime;
    }

    /**
     * num转化成星期
     *
     * @param str
     * @return
     */
    public static String numToXingqi(String str) {
        // Codes count from 0 for Monday; any string other than "0" to "6" keeps the placeholder
        // "周几", and a null string throws NullPointerException.
        String re = "周几";
        if (str.equals("0")) {
            re = "周一";
        } else if (str.equals("1")) {
            re = "周二";
        } else if (str.equals("2")) {
            re = "周三";
        } else if (str.equals("3")) {
            re = "周四";
        } else if (str.equals("4")) {
            re = "周五";
        } else if (str.equals("5")) {
            re = "周六";
        } else if (str.equals("6")) {
            re = "周日";
        }
        return re;
    }

    public static String XueDuan(String xueduan) {
        String str = "";
        if (TextUtils.isEmpty(xueduan)) {
            return str;
        }
        // Stage code is the index: "1" is primary, "2" middle and "3" senior high.
        String[] xueduanStrings = {"不限", "小学", "中学", "高中"};
        int n = Integer.parseInt(xueduan);
        str = xueduanStrings[n];
        return str;
    }

    public static String XueDuan(int xueduan) {
        return XueDuan("" + xueduan);
    }

    public static String getABC(int position) {
        // Position 0 gives "a" and 25 gives "z"; any other position throws
        // ArrayIndexOutOfBoundsException.
        String[] abc = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
        return abc[position];
    }

    /**
     * 根据银行名称返回银行图标
     */
    public static int bankPic(String bankName) {
        int imageRes;
        // A switch on a String throws NullPointerException for a null bank name.
        switch (bankName) {
            case "中国工商银行":
                imageRes = R.drawable.logo_bank_1;
                break;
            case "交通银行":
                imageRes = R.drawable.logo_bank_3;
                break;
            case "平安银行":
                imageRes = R.drawable.logo_bank_4;
                break;
            case "民生银行":
                imageRes = R.drawable.logo_bank_5;
                break;
            case "华夏银行":
                imageRes = R.drawable.logo_bank_6;
                break;
            case "兴业银行":
                imageRes = R.drawable.logo_bank_7;
                break;
            case "中国邮政储蓄银行":
                imageRes = R.drawable.logo_bank_8;
                break;
            case "中国农业银行":
                imageRes = R.drawable.logo_bank_9;
                break;
            case "中国建设银行":
                imageRes = R.drawable.logo_bank_10;
                break;
            case "中信银行":
                imageRes = R.drawable.logo_bank_11;
                break;
            case "招商银行":
                imageRes = R.drawable.logo_bank_12;
                break;
            case "中国光大银行":
                imageRes = R.drawable.logo_bank_13;
                break;
            case "上海浦东发展银行":
                imageRes = R.drawable.logo_bank_14;
                break;
            case "中国广发银行":
                imageRes = R.drawable.logo_bank_15;
                break;
            case "深圳发展银行":
                imageRes = R.drawable.logo_bank_16;
                break;
            default:
                // Names that match no case fall back to the launcher icon.
                imageRes = R.drawable.ic_launcher;
                break;
        }
        return imageRes;
    }

    /**
     * 服务器带秒时间 转化为 只有年月日的时间
     *
     * @param str 传入的时间为年月日时分秒格式（yyyy-MM-dd HH:mm:ss）
     * @return "yyyy-MM-dd"格式时间，解析失败时返回空串
     */
    public static String dateToString3(String str) {
        String d = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(str);
            d = sdf2.format(date);
        } catch (ParseException e) {
            // On failure the empty string set above is returned.
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 服务器带秒时间 转化为 去除年去除秒时间
     *
     * @param str 传入的时间为年月日时分秒格式（yyyy-MM-dd HH:mm:ss）
     * @return "MM-dd HH:mm"格式时间，解析失败时原样返回
     */
    public static String dateToString5(String str) {
        Date d = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unlike dateToString3, a parse failure returns the input itself rather than "".
            return "" + str;
        }
        return sdf2.format(d);
    }

    /**
     * 字符串转两位小数
     *
     * @param str
     * @return
     */
    public static String strToDou(String str) {
        String s = "";
        if (TextUtils.isEmpty(str)) {
            // Empty or null input returns "0" without the two decimals that parsed values get.
            return "0";
        } else {
            // Pads a trailing or leading dot so "5." becomes "5.0" and ".5" becomes "0.5" before
            // parsing, giving "5.00" and "0.50".
            if (str.endsWith(".")) {
                str += "0";
            }
            if (str.startsWith(".")) {
                str = "0" + str;
            }

            double d = Double.parseDouble(str);
            // String.format uses the default locale and rounds half-up to two places.
            s = String.format("%.2f", d);
            return s;
        }
    }

    /**
     * 数字转星期几（0为周一，6为周日）
     */
    public static String toWeek(String str) {
        // Empty or null input returns a single space, not an empty string.
        String weekStr = " ";
        if (TextUtils.isEmpty(str)) {
            return weekStr;
        }
        String[] weekStrArr = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        int n = Integer.parseInt(str);
        weekStr = weekStrArr[n];
        return weekStr;
    }

    /*
     * 2015-01-01 12:00:47 按空格切分成"yyyy-MM-dd"和"HH:mm"
	 * type=0，返回yyyy-MM-dd;其他,返回"HH:mm"
	 */
    public static String splitTime(String input_time, int type) {
        String out_time = "";
        // Expects a date, one space and a time with three colon-separated fields; fewer fields
        // throw ArrayIndexOutOfBoundsException.
        String[] time_arr = input_time.split(" ");
        String year_month_day = time_arr[0];
        String hour = time_arr[1].split(":")[0];
        String min = time_arr[1].split(":")[1];
        String s = time_arr[1].split(":")[2];
        String hour_min = hour + ":" + min;
        // Type 0 returns "2015-01-01" for the sample input; any other type returns "12:00".
        if (type == 0) {
            out_time = year_month_day;
        } else {
            out_time = hour_min;
        }
        return out_time;
    }

    /**
     * 获取一个月的行数
     */
    public static int hangNum(Calendar calendar) {
        // Works on a copy so the caller's calendar is not moved to the month's last day.
        Calendar calendarCopy = Calendar.getInstance();
        calendarCopy.setTime(calendar.getTime());

        int totalDate = calendar.getActualMaximum(calendar.DATE);

        calendarCopy.setTime(calendar.getTime());
        calendarCopy.set(calendar.DATE, totalDate);
        // Monday is set as the week start before WEEK_OF_MONTH is read, so the week number of the
        // last day is the number of rows in a Monday-first month grid.
        calendarCopy.setFirstDayOfWeek(Calendar.MONDAY);
        int hang_num = calendarCopy.get(Calendar.WEEK_OF_MONTH);


        return hang_num;
    }

    /**
     * 当月第一天之前的空位数（以周一为一周的第一天）
     */
    public static int up_date(Calendar calendar) {
        Calendar calendarCopy = Calendar.getInstance();
        calendarCopy.setTime(calendar.getTime());
        calendarCopy.set(calendar.DATE, 1);
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so the number of blanks before the 1st
        // in a Monday-first grid is xq - 2.
        int xq = calendarCopy.get(Calendar.DAY_OF_WEEK);
        int UpDate;
        if (xq == 1) {
            // Sunday is the last column, so a month starting on Sunday needs six blanks; a
            // Wednesday start (4) needs 2.
            UpDate = 6;
        } else {
            UpDate = xq - 2;
        }

        return UpDate;
    }

    /**
     * 课表的开始时间
     *
     * @param calendar
     * @return
     */
    public static String kbStartTime(Calendar calendar) {

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date date = calendar.getTime();

        // Formats whatever day the calendar is set to, not necessarily the first of the month.
        return fmt.format(date);
    }

    /**
     * 课表的结束时间
     *
     * @param calendar
     * @return
     */
    public static String kbEndTime(Calendar calendar) {

        // A copy is moved to the month's last day so the caller's calendar keeps its date.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(calendar.getTime());

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        // getActualMaximum gives the true month length, for example 28 or 29 for February, so the
        // end date falls on the last real day.
        int totalDate = calendar.getActualMaximum(calendar.DATE);

        calendar2.set(calendar.DATE, totalDate);
        Date date = calendar2.getTime();

        return fmt.format(date);
    }
}
