/*
 * Dialog offering two photo sources: tapping the take-photo row reports 1 and tapping the
 * local-photo row reports 2 through OnChoosePhotoClickListener, then the dialog closes. Views are
 * bound in onCreate, after the layout is set.
 */
package com.dalvenor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

public class ChoosePhotoDialog extends Dialog implements android.view.View.OnClickListener {
	
	private Context context;
	private OnChoosePhotoClickListener mListener;

	/**
	 * Sets no listener; only the three-argument constructor provides the one that onClick calls.
	 */
	public ChoosePhotoDialog(Context context) {

		super(context);
		this.context = context;
	}

	public ChoosePhotoDialog(Context context, OnChoosePhotoClickListener listener, int theme) {

		super(context, theme);
		this.context = context;
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_choose_photo);
		init();
	}

	public void init() {

		LinearLayout shipin = (LinearLayout) findViewById(R.id.shipin_ll);
		LinearLayout take_photo = (LinearLayout) findViewById(R.id.take_photo);
		LinearLayout local_photo = (LinearLayout) findViewById(R.id.local_photo);
		take_photo.setOnClickListener(this);
		local_photo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.take_photo: //拍摄
				mListener.getText(1);
				this.dismiss();
				break;
			case R.id.local_photo:  //从手机中选择
				mListener.getText(2);
				this.dismiss();
				break;

			default:
				break;
		}
	}

	public interface OnChoosePhotoClickListener {
		/**
		 * Receives 1 for the take-photo row or 2 for the local-photo row.
		 */
		public void getText(int indext);
	}

}
