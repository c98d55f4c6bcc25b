/*
 * Two static animations that change a view's layout height frame by frame. expandAnimView measures
 * the height the content wants, starts the view at 0 and grows it to that height; collapseAnimView
 * shrinks it from the last measured height to 0 and then hides it. Both end with WRAP_CONTENT so
 * the layout params are back to normal.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 展开/收起动画：高度在 0 和内容高度之间变化，收起后 GONE。
 */
public class AnimManegerUtil {
    /** 动画时长(ms) */
    private static final int DURATION = 300;

    /**
     * 展开：量出内容高度，从 0 长到该高度
     */
    public static void expandAnimView(Context context, final View view) {
        // The view must have a parent. A laid-out parent bounds the width so wrapping text
        // measures at its real height; before layout the parent's width is 0 and the width is left
        // unbounded instead.
        int parentWidth = ((View) view.getParent()).getWidth();
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        // Set to 0 before becoming visible so the view does not flash at full height for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // 结束时恢复 WRAP_CONTENT，内容再变时高度跟着变
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system that the view's bounds change on each frame.
                return true;
            }
        };
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /**
     * 收起：从当前高度缩到 0，然后 GONE
     */
    public static void collapseAnimView(Context context, final View view) {
        // Uses the height from the last measure, so the view should already have been laid out.
        final int initial = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view is hidden and WRAP_CONTENT restored, so making it
                    // visible again shows it at full content height.
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Example: starting from 200 pixels, a quarter of the way through gives 200 -
                    // 50 = 150.
                    view.getLayoutParams().height = initial - (int) (initial * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
