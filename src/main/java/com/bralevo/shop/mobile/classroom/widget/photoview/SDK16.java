/*
 * Runs a runnable on the view's next animation frame via the API 16 postOnAnimation.
 */
package com.bralevo.shop.mobile.classroom.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
