/*
 * Draws a fixed 120-degree arc and makes it spin by rotating the whole target view without end,
 * giving a looping semicircle loading indicator.
 */
package com.bralevo.shop.mobile.classroom.widget.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF arcRect = new RectF(0, 0, getWidth(), getHeight());
        // Start angle -60 with sweep 120 covers -60 to 60 degrees, so the arc is centred on the
        // right edge of the bounds, since Canvas angle 0 points right.
        canvas.drawArc(arcRect, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // One full 0 to 360 turn takes 600 ms and repeats forever; the animator is started here,
        // before the list is returned.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", 0.0f, 180.0f, 360.0f);
        rotateAnim.setDuration(600);
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnim.start();
        animators.add(rotateAnim);
        return animators;
    }
}
