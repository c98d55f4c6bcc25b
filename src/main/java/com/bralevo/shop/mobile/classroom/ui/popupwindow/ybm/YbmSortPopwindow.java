/*
 * Shows a full-screen sort menu with four rows, and a tap on any row reports that row's number
 * through YbmSortCallback and closes the popup. The constructor wires every listener, and the
 * rows' indicator images live in the content view reused across shows. Because of that reuse, the
 * last chosen row stays marked the next time the popup opens.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bralevo.shop.mobile.yd.R;

/**
 * 排序的弹出框
 */
public class YbmSortPopwindow extends PopupWindow {

	/**
	 * callBack is called without a null check, so it must be non-null.
	 */
	public YbmSortPopwindow(final Activity context, final YbmSortCallback callBack) {
		super();

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.sortpopwindow_layout, null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x99000000);
		setBackgroundDrawable(dw);
		setAnimationStyle(R.style.AnimationPreview);

		// Tapping the backdrop container closes the popup without calling the callback.
		View base_view = view.findViewById(R.id.base_sort_ll);
		base_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		RelativeLayout ybm_sort_rl1 = (RelativeLayout) view
				.findViewById(R.id.ybm_sort_rl1);
		RelativeLayout ybm_sort_rl2 = (RelativeLayout) view
				.findViewById(R.id.ybm_sort_rl2);
		RelativeLayout ybm_sort_rl3 = (RelativeLayout) view
				.findViewById(R.id.ybm_sort_rl3);
		RelativeLayout ybm_sort_rl4 = (RelativeLayout) view
				.findViewById(R.id.ybm_sort_rl4);
		final ImageView ybm_sort_iv1 = (ImageView) view
				.findViewById(R.id.ybm_sort_iv1);
		final ImageView ybm_sort_iv2 = (ImageView) view
				.findViewById(R.id.ybm_sort_iv2);
		final ImageView ybm_sort_iv3 = (ImageView) view
				.findViewById(R.id.ybm_sort_iv3);
		final ImageView ybm_sort_iv4 = (ImageView) view
				.findViewById(R.id.ybm_sort_iv4);

		// Each row marks its own indicator as on and the other three as off, then reports 1, 2, 3
		// or 4 by its position. The indicator is updated before dismiss, so the mark is still set
		// when the popup is shown again.
		ybm_sort_rl1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ybm_sort_iv1.setImageResource(R.drawable.sel_radio1_on);
				ybm_sort_iv2.setImageResource(R.drawable.sel_radio1_off);
				ybm_sort_iv3.setImageResource(R.drawable.sel_radio1_off);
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
				ybm_sort_iv3.setImageResource(R.drawable.sel_radio1_off);
				ybm_sort_iv4.setImageResource(R.drawable.sel_radio1_off);
				callBack.sort(2);
				dismiss();
			}
		});
		ybm_sort_rl3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ybm_sort_iv1.setImageResource(R.drawable.sel_radio1_off);
				ybm_sort_iv2.setImageResource(R.drawable.sel_radio1_off);
				ybm_sort_iv3.setImageResource(R.drawable.sel_radio1_on);
				ybm_sort_iv4.setImageResource(R.drawable.sel_radio1_off);
				callBack.sort(3);
				dismiss();
			}
		});
		ybm_sort_rl4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ybm_sort_iv1.setImageResource(R.drawable.sel_radio1_off);
				ybm_sort_iv2.setImageResource(R.drawable.sel_radio1_off);
				ybm_sort_iv3.setImageResource(R.drawable.sel_radio1_off);
				ybm_sort_iv4.setImageResource(R.drawable.sel_radio1_on);
				callBack.sort(4);
				dismiss();
			}
		});
	}

	public void show(View parent) {
		// Toggles: calling show while the popup is already showing closes it instead.
		if (!this.isShowing()) {
			this.showAsDropDown(parent, 0, 0);
		} else {
			this.dismiss();
		}
	}
}
