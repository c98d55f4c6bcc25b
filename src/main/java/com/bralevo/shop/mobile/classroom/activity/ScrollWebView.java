/*
 * WebView subclass with one helper. Its two constructors let it be inflated from XML or built in
 * code.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示题干的 WebView，可隐藏系统的缩放按钮
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 隐藏缩放按钮
     */
    public void hideZoomController() {
        // Affects only the on-screen zoom buttons; the other zoom settings are left as they are.
        getSettings().setDisplayZoomControls(false);
    }
}
