/*
 * Only forwards the three standard view constructors to GridViewForScrollView, so it can be
 * inflated from XML under this name; it adds no behaviour of its own.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;

/**
 * 放在 ScrollView 中的 GridView：按全部内容的高度显示，不自己滚动（即 GridViewForScrollView）
 */
public class GrapeGridview extends GridViewForScrollView {

    public GrapeGridview(Context context) {
        super(context);
    }

    public GrapeGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrapeGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
