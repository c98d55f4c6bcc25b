/*
 * Shows a short toast with an icon and text in the middle of the screen through one lazily
 * created, synchronized singleton. The singleton holds the current Toast, so each call cancels the
 * previous toast before showing the new one.
 */
package com.talretix.wallet.classroom.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.yd.R;

/**
 * 带图标的居中土司（单例）；新的土司会取消上一个
 */
public class ToastCommom {

    private static ToastCommom toastCommom;
    private Toast toast;

    private ToastCommom() {
    }

    public static synchronized ToastCommom createToastConfig() {
        if (toastCommom == null) {
            toastCommom = new ToastCommom();
        }
        return toastCommom;
    }

    public void ToastShow(Context context, String text, int drawableRes) {
        // The view is inflated anew on every call from the caller's context, with drawableRes as
        // its icon.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_commom_view, null);
        ((ImageView) view.findViewById(R.id.toast_commom_image)).setImageResource(drawableRes);
        ((TextView) view.findViewById(R.id.toast_commom_text)).setText(text);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        // Gravity.CENTER with zero x and y offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
