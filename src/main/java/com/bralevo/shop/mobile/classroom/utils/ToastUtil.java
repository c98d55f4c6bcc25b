/*
 * Shows short toasts and keeps the most recent one so dismiss can cancel it, but dismiss acts only
 * on devices below SDK level 14.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

/**
 * Toast控制类
 */
public class ToastUtil {

    // Toast
    private static Toast mToast = null;

    /**
     * 清除Toast
     */
    public static void dismiss() {
        if (null != mToast) {
            // Build.VERSION.SDK is a string and is parsed here; on level 14 or above nothing is
            // cancelled.
            if (Integer.valueOf(android.os.Build.VERSION.SDK) < 14) {
                mToast.cancel();
            }
        }
    }

    /**
     * 显示短时Toast
     *
     * @param str
     */
    public static void MyToast(Context context, String str) {
        // Replaces the stored toast without cancelling the one shown before.
        mToast = Toast.makeText(context,str,Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void MyToast(Context mContext, int resId) {
        mToast = Toast.makeText(mContext,resId,Toast.LENGTH_SHORT);
        mToast.show();
    }
}
