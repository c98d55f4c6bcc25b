/*
 * onTouchEvent records where a touch starts and treats a release with little movement as a tap.
 * pageAt maps the tap's x to a page index, and the pager moves there. Every event still reaches
 * ViewPager, so swiping works as usual.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 轮播用的 ViewPager：比父布局窄，两边露出相邻的页面（父布局 clipChildren=false，并把触摸转给它）。
 * 点在露出的相邻页面上时翻到那一页。
 */
public class ClipViewPager extends ViewPager {
    /** 按下时的 x，抬起时移动不到 touchSlop 才算点击 */
    private float downX;

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                && Math.abs(ev.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int page = pageAt(ev.getX());
            if (page >= 0 && page != getCurrentItem()) {
                setCurrentItem(page);
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * x 处的页面：当前页占 [0, 宽度)，左边的页在负坐标，每页宽度加页间距
     */
    private int pageAt(float x) {
        // Example: width 600 and margin 20 give a step of 620, so x -100 maps to the previous page
        // and x 700 to the next. Before layout the step can be 0, and -1 then means no page.
        int step = getWidth() + getPageMargin();
        if (step <= 0) {
            return -1;
        }
        return getCurrentItem() + (int) Math.floor(x / step);
    }
}
