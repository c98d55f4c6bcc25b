/*
 * Static checks for network and external storage state, plus a parser for comma-separated image
 * addresses.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.util.ArrayList;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 检测网络是否可用
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // A null context, a missing service or no active network all count as not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 检测SD卡是否挂载
     */
    public static boolean isExitsSdcard() {
        // Only the fully mounted state counts; read-only media does not.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 将逗号分隔的图片地址串拆成列表，去掉空项
     */
    public static ArrayList<String> getImageList(String images) {
        ArrayList<String> list = new ArrayList<String>();
        if (images == null) {
            return list;
        }
        // Example: "a.jpg, ,b.jpg" gives [a.jpg, b.jpg]; an empty string gives an empty list, and
        // so does null.
        for (String s : images.split(",")) {
            if (s.trim().length() > 0) {
                list.add(s.trim());
            }
        }
        return list;
    }
}
