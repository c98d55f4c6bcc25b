/*
 * Adds no behaviour to ImageView; the two-argument constructor lets the view be inflated from XML
 * layouts.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 网络图片的 ImageView（图片由调用方用 Picasso 加载进来）
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
