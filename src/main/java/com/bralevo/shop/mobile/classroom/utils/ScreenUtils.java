/*
 * Caches the screen width in pixels in a static field. initScreen must run before getScreenW, and
 * each later call replaces the value with the current width.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸：initScreen(activity) 读出屏幕宽度，之后 getScreenW() 取宽度(px)。
 */
public class ScreenUtils {
    private static int screenW;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenW = metrics.widthPixels;
    }

    /**
     * 屏幕宽度(px)，initScreen 之前为 0
     */
    public static int getScreenW() {
        return screenW;
    }
}
