/*
 * Builds a full-screen focusable PopupWindow from a layout id and returns it unshown, leaving the
 * caller to choose where to show it.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出框样式
 */
public class PopupWindowUtils {

    /**
     * 从筛选栏下方展开、铺满下面屏幕的弹出框：内容在上，下面是半透明的遮罩，点在内容(contentId)以下就关闭
     *
     * @param layoutId  弹出框布局
     * @param contentId 布局里的内容视图
     */
    public static PopupWindow setTopPopStyle(Activity activity, int layoutId, final int contentId) {
        final View view = LayoutInflater.from(activity).inflate(layoutId, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // Every touch on the root is consumed, so nothing beneath reacts. getBottom is in the
        // coordinates of the content's parent, which match event.getY when the content is a direct
        // child of the root. Example: with a content bottom of 400, a release at 520 closes the
        // window and one at 300 leaves it open.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int bottom = view.findViewById(contentId).getBottom();
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > bottom) {
                    popupWindow.dismiss();
                }
                return true;
            }
        });
        return popupWindow;
    }
}
