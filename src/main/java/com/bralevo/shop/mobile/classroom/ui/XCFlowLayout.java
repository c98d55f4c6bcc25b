/*
 * Only passes its constructors through to the library FlowLayout, which does all the measuring and
 * placing of children; it adds no behavior.
 */
package com.bralevo.shop.mobile.classroom.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行（子控件的 margin 计入），排列由 FlowLayout 完成
 */
public class XCFlowLayout extends FlowLayout {

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
