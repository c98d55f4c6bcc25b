/*
 * Writes info and debug lines to Android Log under one tag; String.valueOf turns a null message
 * into "null" before it is logged.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.util.Log;

/**
 * 日志工具类，统一使用固定的TAG
 */
public class LogUtils {

    private static final String TAG = "classroom";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
