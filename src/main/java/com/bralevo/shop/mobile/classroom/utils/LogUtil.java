package com.bralevo.shop.mobile.classroom.utils;

import android.util.Log;

/**
 * 调试日志，统一的 TAG
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
