/*
 * A wrap-content popup showing the tvset layout over a translucent dark background. It keeps the
 * context and CourseCallBack passed in but wires no views, and show toggles it under an anchor.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bralevo.shop.mobile.yd.R;

public class TvSetPopWindow extends PopupWindow  {
    private Context context;
    private CourseCallBack callBack;
    public TvSetPopWindow(Context context, CourseCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tvset, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x99000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);

    }
    /**
     * 点击显示pop
     */
    public void show(View v) {
        if (!this.isShowing()) {
            // The popup is placed 500 pixels below the anchor with center gravity. Both offsets
            // are in pixels, so the gap changes with screen density.
            this.showAsDropDown(v, 0,500, Gravity.CENTER);
        } else {
            this.dismiss();
        }
    }
}
