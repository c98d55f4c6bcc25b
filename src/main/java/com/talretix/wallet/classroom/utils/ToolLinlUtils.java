/*
 * Static helpers that share no state except the last Toast: pixel conversion, ID-number checks
 * built on validDate, and a toast that replaces the one before it.
 */
package com.talretix.wallet.classroom.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用小工具：dp 转 px、身份证号校验、土司
 */
public class ToolLinlUtils {

    private static Toast toast;

    private ToolLinlUtils() {
    }

    /** dp 转 px（四舍五入） */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 7 dp at density 1.5 is 10.5,
        // plus 0.5 gives 11.0, so 11 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 身份证号校验：18 位（前 17 位数字，出生日期合法，末位校验码按 GB 11643 计算，X 大小写均可）
     * 或 15 位老号码（全数字，出生日期合法）。
     */
    public static boolean personIdValidation(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        if (id.matches("\\d{15}")) {
            // A 15-digit number holds a six-digit birth date yyMMdd at indices 6 to 11, so "19" is
            // put in front to check it as a full date.
            return validDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!validDate(id.substring(6, 14))) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight and the products are summed.
            // The sum mod 11 picks the check character: a sum of 112 leaves 2, so the last
            // character must be X, in either case.
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }

    /** yyyyMMdd 是否为真实的日期 */
    private static boolean validDate(String yyyyMMdd) {
        int y = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int m = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int d = Integer.parseInt(yyyyMMdd.substring(6, 8));
        // The regex checks run before validDate, so all eight characters are digits and parseInt
        // does not fail here.
        if (y < 1900 || m < 1 || m > 12 || d < 1) {
            return false;
        }
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // A year divisible by 400 is a leap year, and one divisible by 100 but not by 400 is not.
        boolean leap = (y % 4 == 0 && y % 100 != 0) || y % 400 == 0;
        return d <= (m == 2 && leap ? 29 : days[m - 1]);
    }

    /** 短土司；新的会替换上一个 */
    public static void showToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        // Using the application context keeps the static toast from holding on to the calling
        // activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
