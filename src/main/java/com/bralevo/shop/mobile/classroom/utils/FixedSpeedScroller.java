/*
 * Scroller that discards every requested duration and uses mDuration instead. A ViewPager given
 * this scroller turns each page in the same time, whatever the distance or the fling.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定时长的 Scroller：换给 ViewPager 后，每次翻页都用同样的时长，不按距离变快变慢
 */
public class FixedSpeedScroller extends Scroller {
    /** 翻一页的时长(ms) */
    private int mDuration = 800;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored in favour of the fixed mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
