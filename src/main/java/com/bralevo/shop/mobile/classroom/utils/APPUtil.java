/*
 * Holds static state shared between pages and small helpers for toasts, the keyboard, number text,
 * drawables, dp conversion and sizing a list view nested in a scroll view. Static fields live as
 * long as the process, so a value written by one page is seen by the next.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;

/**
 * 应用公共方法与跨页面共享的静态状态
 */
public class APPUtil {

    /**
     * 验证码倒计时：页面销毁时保存剩余毫秒与当时的时间，再次进入时恢复
     */
    public static HashMap<String, Long> map;
    /**
     * 统计报表中月份选择弹窗当前选中的位置
     */
    public static int selectPostion = 0;
    /**
     * 日期选择弹窗上次选中的日期
     */
    public static Date selectDate;
    public static boolean back = false;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        KeyBoardUtils.closeKeybord(activity);
    }

    /**
     * 月、日去掉前导0，如"03"为"3"，"12"不变
     */
    public static String strToString(String str) {
        // Only one leading zero is removed and a single character is kept: "0" stays "0", "007"
        // becomes "07", and null comes back as null.
        if (str != null && str.length() > 1 && str.startsWith("0")) {
            return str.substring(1);
        }
        return str;
    }

    /**
     * 把图片设置为TextView左侧的图标
     */
    public static void setDrawable(Context context, TextView textView, int resId) {
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its intrinsic
        // size first; without bounds the icon would not show.
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static int dp2px(Context context, float dp) {
        return BitmapLinUtils.dip2px(context, dp);
    }

    /**
     * 嵌套在ScrollView中的ListView按所有子项的高度设置自身高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // A null adapter leaves the height unchanged.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Measuring with 0, 0 means unspecified width and height, so each item takes its
            // natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three items of 50 pixels with a 2-pixel divider give 150 + 2 × 2 = 154; the
        // list must already have layout params.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
