/*
 * Static checks on strings for blank input, phone numbers, emoji, passwords and numbers, plus a
 * date reformat and a cursor helper. The checks return false for null instead of throwing.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 字符串校验工具类
 */
public class StringUtils {

    /**
     * null或长度为0时为空；不做trim，调用方自行trim
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isPhone(String phone) {
        // Pattern.matches must cover the whole string: "12345678901" passes, while ten digits or a
        // leading 2 fail.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 是否含有表情符号（辅助平面字符、杂项符号/装饰符号、变体选择符、零宽连接符）
     */
    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        // The loop steps by code point rather than by char, so a surrogate pair is tested once, as
        // one value above 0xFFFF.
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF) || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * 密码只能由字母和数字组成
     */
    public static boolean ispwd(String pwd) {
        // The plus needs at least one character, so an empty string fails.
        return pwd != null && Pattern.matches("^[A-Za-z0-9]+$", pwd);
    }

    /**
     * 密码必须同时含有字母和数字
     */
    public static boolean pswContainsString(String pwd) {
        return pwd != null && Pattern.compile("[A-Za-z]").matcher(pwd).find()
                && Pattern.compile("[0-9]").matcher(pwd).find();
    }

    /**
     * 是否为数字（整数或带小数部分），如"12"、"12.5"
     */
    public static boolean isFigure(String str) {
        // Only plain digits are accepted: "12.", ".5" and "-3" all fail.
        return str != null && Pattern.matches("^\\d+(\\.\\d+)?$", str);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为 MM-dd HH:mm，解析失败时原样返回
     */
    public static String dateToString5(String str) {
        try {
            // Both formats use the default locale and time zone, and parse ignores any text after
            // the seconds.
            return new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str));
        } catch (ParseException e) {
            return "" + str;
        }
    }

    /**
     * 输入框已填入str后，把光标移到末尾
     */
    public static void setSelectionEnd(String str, EditText editText) {
        // str must not be longer than the text in the box, or setSelection throws; null puts the
        // cursor at 0.
        editText.setSelection(str == null ? 0 : str.length());
    }
}
