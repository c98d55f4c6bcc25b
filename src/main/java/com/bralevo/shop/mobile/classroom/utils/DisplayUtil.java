/*
 * Reads the display metrics of the context's resources into a Point, with width as x and height as
 * y, in pixels.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class DisplayUtil {

    /**
     * 屏幕的宽(x)和高(y)，单位 px
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
