/*
 * Draws an ImageView with rounded corners by clipping the canvas to a rounded rectangle before the
 * normal image drawing runs.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：画图前把画布裁成圆角矩形
 */
public class RoundCornerImageView extends ImageView {
    /** 圆角半径(dp) */
    private static final int RADIUS_DP = 6;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to px by density, e.g. 6 × 3.0 = 18px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        // The clip spans the whole view, padding included. It is rebuilt on each draw so size
        // changes are picked up, reusing the path and rect fields.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to this image drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
