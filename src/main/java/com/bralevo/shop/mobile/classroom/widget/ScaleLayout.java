/*
 * A RelativeLayout whose height is derived from its width through the widthToHeight attribute,
 * after which the children are measured against that exact size.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bralevo.shop.mobile.yd.R;

import java.lang.ref.WeakReference;

/**
 * 通过某个数来获取它的父布局宽,高，实现宽或者高动态填充，另一边随父控件
 */
public class ScaleLayout extends RelativeLayout {
    float defaultWidthToHeight = 1f;
    float widthToHeight;  //宽度和高度的比例，此处我们定义的为宽度和高度的1:1的时候，比例为1f
    private WeakReference<Context> wr;

    // 自定义属性 widthToHeight 的比例 (width/height)
    public ScaleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        wr = new WeakReference<>(context);

        // 获取自定义属性。
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleLayout);
        // If the attribute is absent, 1 makes a square.
        widthToHeight = typedArray.getFloat(R.styleable.ScaleLayout_widthToHeight, defaultWidthToHeight);
        typedArray.recycle();
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0, so the attribute is read in the three-argument constructor
        // only.
        this(context, attrs, 0);
        wr = new WeakReference<>(context);
    }

    public ScaleLayout(Context context) {
        this(context, null);
        wr = new WeakReference<>(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重新计算控件的宽高
        int w = getDefaultSize(0, widthMeasureSpec);
        // The result is height = width / widthToHeight, so 300 px wide at 2 gives 150 px high.
        int h = (int) (w / widthToHeight);
        setMeasuredDimension(w, h);
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();

        // Both specs are rebuilt as EXACTLY so that RelativeLayout lays out its children inside
        // the computed box rather than the parent's original height constraint.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
