package com.bralevo.shop.mobile.classroom.utils;

/**
 * 字符串格式调整工具类
 */

public class StringFormatUtil {

    /**
     * 获取款台
     */
    public static String moneyToStr(double money) {

        // From 10^7 upward Double.toString gives forms like "1.0E7", so the fraction is taken
        // from the value itself rather than from the string.
        String strTemp = Double.toString(money);
        if (strTemp.contains(".")) {
            double decimalPlace = money % 1;//小数部分
            // 12.0 becomes "12", while 12.5 becomes "12.50".
            if (decimalPlace == 0) {
                //截掉小数部分
                strTemp = String.format("%.0f", money);
            } else {
                // 2.004 gives "2.00" here: only exact whole numbers lose the decimals. Formatting
                // uses the default locale, so the separator may be a comma.
                strTemp = String.format("%.2f", money);
            }
        }
        return strTemp;
    }

    /**
     * 获取课次
     */
    public static String keciToStr(double keCi) {
        String strTemp = Double.toString(keCi);
        if (strTemp.contains(".")) {
            double decimalPlace = keCi % 1;//小数部分
            if (decimalPlace == 0) {
                //截掉小数部分
                strTemp = String.format("%.0f", keCi);
            } else {
                // 2.25 gives "2.3"; rounding is half-up on one decimal.
                strTemp = String.format("%.1f", keCi);
            }
        }
        return strTemp;
    }

    /**
     * 调整余额格式显示
     */
    public static String priceTo1fStr(double price) {
        return String.format("%.1f", price);
    }

    /**
     * 调整余额格式显示
     */
    public static String priceTo2fStr(double price) {
        return String.format("%.2f", price);
    }

}
