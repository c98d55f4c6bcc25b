/*
 * Disables a view and enables it again one second later through a Runnable posted on the view
 * itself, so taps in between are blocked.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import android.view.View;

/**
 * 防止重复点击：点击后先让控件不可用，过一会儿再恢复
 */
public class EnableDelayUtil {
    // 恢复可用前的间隔（毫秒）
    private static final long DELAY = 1000;

    public static void setDelayed(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, DELAY);
    }
}
