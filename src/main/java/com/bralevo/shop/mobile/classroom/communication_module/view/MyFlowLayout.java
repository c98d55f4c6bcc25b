/*
 * Flow layout for tags. It adds no behaviour of its own and only forwards both constructors to
 * XCFlowLayout.
 */
package com.bralevo.shop.mobile.classroom.communication_module.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bralevo.shop.mobile.classroom.ui.XCFlowLayout;

/**
 * 标签用的流式布局（课堂教学特色、老师科目标签），排列方式同 XCFlowLayout
 */
public class MyFlowLayout extends XCFlowLayout {

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
