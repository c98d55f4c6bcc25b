package com.bralevo.shop.mobile.classroom.communication_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部行的 GridView（在弹窗、ScrollView 里不自己滚动）
 */
public class GridViewLin extends GridView {

    public GridViewLin(Context context) {
        super(context);
    }

    public GridViewLin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewLin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
