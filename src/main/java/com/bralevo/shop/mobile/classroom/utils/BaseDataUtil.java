/*
 * Classifies an integer resource type code, with each predicate testing for one fixed value
 * between 1 and 8.
 */
package com.bralevo.shop.mobile.classroom.utils;

public class BaseDataUtil {

    public static boolean isJiaoAn(int type) {
        return type == 1;
    }

    public static boolean isShiPin(int type) {
        return type == 2;
    }

    public static boolean isShiTi(int type) {
        return type == 3;
    }

    public static boolean isShiJuan(int type) {
        return type == 4;
    }

    public static boolean isXueXiDan(int type) {
        return type == 5;
    }

    /**
     * No predicate here tests for 6, so the checks jump from isXueXiDan at 5 to isKeJian at 7.
     */
    public static boolean isKeJian(int type) {
        return type == 7;
    }

    public static boolean isYuejuan(int type) {
        return type == 8;
    }
}
