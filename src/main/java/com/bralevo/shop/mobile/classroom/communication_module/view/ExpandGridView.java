/*
 * GridView that adds nothing to GridViewForScrollView. Its three constructors pass their arguments
 * on unchanged, so it can be created in code or inflated from XML, with or without a style.
 */
package com.bralevo.shop.mobile.classroom.communication_module.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;

/**
 * 展开全部行的 GridView（放在 ScrollView 里时不自己滚动）
 */
public class ExpandGridView extends GridViewForScrollView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
