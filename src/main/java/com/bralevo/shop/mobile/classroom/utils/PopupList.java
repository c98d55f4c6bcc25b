/*
 * Builds a horizontal strip of text items in code and shows it in a PopupWindow centred above a
 * touch point. The listener first decides whether to show the menu at all. Later it hears which
 * item was tapped, along with the row position; tapping an item closes the window first.
 * mPopupWindow holds the most recent window so that hidePopupListWindow can close it.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 长按弹出的横向菜单（如"复制"、"删除"），显示在手指按下的位置上方
 */
public class PopupList {
    private Context mContext;
    private PopupWindow mPopupWindow;

    public PopupList(Context context) {
        this.mContext = context;
    }

    /**
     * @param anchorView      长按的控件
     * @param contextPosition 该控件所在行的位置
     * @param rawX            按下位置（屏幕坐标）
     * @param rawY            按下位置（屏幕坐标）
     * @param popupItemList   菜单文字
     */
    public void showPopupListWindow(final View anchorView, final int contextPosition, float rawX, float rawY,
                                    List<String> popupItemList, final PopupListListener popupListListener) {
        // A null listener means the menu always shows; the same view is passed as both view
        // arguments.
        if (popupListListener != null && !popupListListener.showPopupList(anchorView, anchorView, contextPosition)) {
            return;
        }
        LinearLayout menu = new LinearLayout(mContext);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.setBackgroundColor(Color.parseColor("#CC000000"));
        int padding = BitmapLinUtils.dip2px(mContext, 10);
        // popupItemList must not be null. Items keep their list order, and each click listener
        // captures its own index i.
        for (int i = 0; i < popupItemList.size(); i++) {
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(popupItemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePopupListWindow();
                    if (popupListListener != null) {
                        popupListListener.onPopupListClick(anchorView, contextPosition, position);
                    }
                }
            });
            menu.addView(item);
        }
        // Measuring before showing gives the menu's size, which is needed to place it.
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // Centre the menu horizontally on the touch and place it just above it. Example: rawX 500
        // with width 200 and rawY 300 with height 80 give x 400 and y 220. A negative result is
        // clamped to 0.
        int x = (int) rawX - menu.getMeasuredWidth() / 2;
        int y = (int) rawY - menu.getMeasuredHeight();
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, Math.max(0, x), Math.max(0, y));
    }

    public void hidePopupListWindow() {
        // Does nothing before any show or once the window has already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public interface PopupListListener {
        /** 返回false则不弹出菜单 */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
