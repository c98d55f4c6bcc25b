/*
 * Subclass of GridViewForScrollView that adds no behaviour of its own. It only forwards the three
 * standard view constructors, so it can be inflated from layouts or built in code.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;

/**
 * 放在 ScrollView / ListView 中的 GridView：按全部内容的高度测量，不自己滚动（即 GridViewForScrollView）
 */
public class ScrollViewWithGridView extends GridViewForScrollView {

    public ScrollViewWithGridView(Context context) {
        super(context);
    }

    public ScrollViewWithGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
