/*
 * Adds only two constructors; the measuring that expands the list to full height is inherited from
 * ListViewForScrollView.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 ListView：高度按全部行展开，不自己滚动（即 ListViewForScrollView）
 */
public class ListViewLin extends ListViewForScrollView {

    public ListViewLin(Context context) {
        super(context);
    }

    public ListViewLin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
