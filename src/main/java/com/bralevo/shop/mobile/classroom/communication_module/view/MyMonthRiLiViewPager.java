/*
 * ViewPager that records which way the current page change is heading, so callers can ask
 * isRight() or isLeft(). A finger drag sets the direction from touch positions, and setCurrentItem
 * sets it from the target index. The two flags are never both true.
 */
package com.bralevo.shop.mobile.classroom.communication_module.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 月历的ViewPager：记下手指拖动的方向，课表按方向算出要滑到的月份，随拖动改变高度
 */
public class MyMonthRiLiViewPager extends ViewPager {
    /**
     * 手指按下的位置
     */
    private float downX;
    /**
     * 向左拖，滑向下一页（右边的月份）
     */
    private boolean right;
    /**
     * 向右拖，滑向上一页（左边的月份）
     */
    private boolean left;

    public MyMonthRiLiViewPager(Context context) {
        super(context);
    }

    public MyMonthRiLiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears both flags, so a tap without movement reports no direction.
                downX = ev.getX();
                right = false;
                left = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares with the down position, not the previous move, so the flags follow the
                // net drag. Dragging left 50 px and then back to 20 px right of the start reports
                // left.
                if (ev.getX() < downX) {
                    right = true;
                    left = false;
                } else if (ev.getX() > downX) {
                    left = true;
                    right = false;
                }
                break;
            default:
                break;
        }
        // The pager still gets every event, so paging works as in a plain ViewPager.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按钮翻月时也记下方向
     */
    @Override
    public void setCurrentItem(int item) {
        direction(item);
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        direction(item);
        super.setCurrentItem(item, smoothScroll);
    }

    private void direction(int item) {
        // Setting the page that is already shown leaves the previous direction unchanged.
        if (item != getCurrentItem()) {
            right = item > getCurrentItem();
            left = item < getCurrentItem();
        }
    }

    public boolean isRight() {
        return right;
    }

    public boolean isLeft() {
        return left;
    }
}
