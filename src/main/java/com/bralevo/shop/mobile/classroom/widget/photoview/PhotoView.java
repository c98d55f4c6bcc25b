/*
 * Subclasses the PhotoView library's zoomable view, passing through its one- and two-argument
 * constructors and adding no behaviour of its own.
 */
package com.bralevo.shop.mobile.classroom.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可缩放看大图的 ImageView（双击、双指缩放，放大后可拖动）。
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
