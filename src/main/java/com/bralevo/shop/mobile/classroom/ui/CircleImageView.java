/*
 * Clips the image to a circle: onSizeChanged rebuilds one circular path from the new size and
 * padding, and onDraw draws the usual image content inside that clip.
 */
package com.bralevo.shop.mobile.classroom.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：把图片裁成内切圆显示。Picasso/Glide 照常 into() 到这个 View。
 */
public class CircleImageView extends ImageView {

    private final Path mClip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 以可绘制区域（去掉内边距）的中心为圆心，短边一半为半径
        float cw = w - getPaddingLeft() - getPaddingRight();
        float ch = h - getPaddingTop() - getPaddingBottom();
        // The path is reset first so each size change leaves only the current circle.
        mClip.reset();
        // Example: a 100 by 80 view with padding 10 on every side gives an 80 by 60 area, center
        // (50, 40) and radius 30.
        mClip.addCircle(getPaddingLeft() + cw / 2f, getPaddingTop() + ch / 2f, Math.min(cw, ch) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring the canvas confines the clip to the image drawing alone.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
