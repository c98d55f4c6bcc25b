package com.bralevo.shop.mobile.classroom.utils;

import android.util.Log;

/**
 * 调试输出
 */
public class SysooLin {

    private static final String TAG = "SysooLin";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
