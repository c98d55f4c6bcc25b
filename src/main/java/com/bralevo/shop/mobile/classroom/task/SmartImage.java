/*
 * Contract for any source that can produce a Bitmap given a Context.
 */
package com.bralevo.shop.mobile.classroom.task;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage {
	public Bitmap getBitmap(Context context);
}
