/*
 * Scales each ViewPager page by its offset from the centre, clamping the offset to [-1, 1] so that
 * pages further away keep the minimum scale.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.2f;
    public static final float MIN_SCALE = 0.6f;

    //执行切换
    // position表示移动偏移量：1--0--1
    // 即viewpager滑动到1翻页后 从1逐渐变小直到0，完成切换
    // 即viewpager滑动到0翻页后 从0逐渐变大直到1，完成切换
    @Override
    public void transformPage(View page, float position) {
        // 如果page没有处于屏幕中 则对其缩小
        if(position < -1) {
            position = -1f;
        } else if(position > 1) {
            position = 1f;
        }

        // The scale is linear in the offset: 0 gives 1.2, ±0.5 gives 0.9, and ±1 gives 0.6.
        float scaleValue = MIN_SCALE + (1.0f - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        // Below KitKat the page's parent is also asked to lay out again after the scale changes.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ViewParent parent = page.getParent();
            parent.requestLayout();
        }
    }
}
