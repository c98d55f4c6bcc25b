/*
 * A full-screen popup offering three sort options. Tapping one row turns its icon on and the other
 * two off, sends that row's sort code to the YbmSortCallback and closes the popup. Tapping the
 * background layout closes it without a callback. The icons keep their state on the reused
 * instance, so reopening shows the last choice.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.course;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmSortCallback;
import com.bralevo.shop.mobile.yd.R;

public class CourseSortPopwindow extends PopupWindow {
    /**
     * The callback is called without a null check, so it must not be null when a row is tapped.
     */
    public CourseSortPopwindow(final Activity context, final YbmSortCallback callBack) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.course_sort_pop_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x99000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        // Closes the popup when the background layout is tapped, without reporting a sort choice.
        view.findViewById(R.id.base_sort_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout ybm_sort_rl1 = (RelativeLayout) view.findViewById(R.id.ybm_sort_rl1);
        RelativeLayout ybm_sort_rl2 = (RelativeLayout) view.findViewById(R.id.ybm_sort_rl2);
        RelativeLayout ybm_sort_rl4 = (RelativeLayout) view.findViewById(R.id.ybm_sort_rl4);
        final ImageView ybm_sort_iv1 = (ImageView) view.findViewById(R.id.ybm_sort_iv1);
        final ImageView ybm_sort_iv2 = (ImageView) view.findViewById(R.id.ybm_sort_iv2);
        final ImageView ybm_sort_iv4 = (ImageView) view.findViewById(R.id.ybm_sort_iv4);

        // Each row handler sets all three icons and does not only flip its own, so exactly one
        // icon shows as on after any tap.
        ybm_sort_rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ybm_sort_iv1.setImageResource(R.drawable.sel_radio1_on);
                ybm_sort_iv2.setImageResource(R.drawable.sel_radio1_off);
                ybm_sort_iv4.setImageResource(R.drawable.sel_radio1_off);
                callBack.sort(1);
                dismiss();

            }
        });
        ybm_sort_rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ybm_sort_iv1.setImageResource(R.drawable.sel_radio1_off);
                ybm_sort_iv2.setImageResource(R.drawable.sel_radio1_on);
                ybm_sort_iv4.setImageResource(R.drawable.sel_radio1_off);
                callBack.sort(2);
                dismiss();

            }
        });
        ybm_sort_rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ybm_sort_iv1.setImageResource(R.drawable.sel_radio1_off);
                ybm_sort_iv2.setImageResource(R.drawable.sel_radio1_off);
                ybm_sort_iv4.setImageResource(R.drawable.sel_radio1_on);
                // The third row, with ids ending in 4, sends sort code 3, so the codes run 1, 2, 3
                // whatever the view ids are.
                callBack.sort(3);
                dismiss();

            }
        });
    }

    /**
     * 点击显示pop
     */
    public void show(View v) {
        // Toggles: shows under the anchor when hidden and dismisses it when already showing.
        if (!this.isShowing()) {
            this.showAsDropDown(v, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
