/*
 * Shows a given phone string above two rows. The yes row calls the listener with 1 and closes the
 * dialog; the no row closes it without a callback.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

public class PhoneDialog extends Dialog implements View.OnClickListener {
	private ClickListener mListener;
	private Context context;
	private String phoneStr;

	public PhoneDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Only this constructor sets phoneStr and the listener. init copies phoneStr into phone_tv
	 * during onCreate, and onClick relies on mListener being set.
	 */
	public PhoneDialog(Context context, String phoneStr, int theme,
			ClickListener listener) {
		super(context, theme);
		this.phoneStr = phoneStr;
		this.context = context;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone);
		init();
	}

	public void init() {

		TextView phone_tv = (TextView) findViewById(R.id.phone_tv);
		phone_tv.setText(phoneStr);

		findViewById(R.id.phone_no_ll).setOnClickListener(this);
		findViewById(R.id.phone_yes_ll).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_no_ll:
			dismiss();
			break;
		case R.id.phone_yes_ll:
			mListener.getText(1);
			// 此处回调
			dismiss();
			break;
		default:
			break;
		}
	}

	public interface ClickListener {
		public void getText(int yes_or_no);
	}
}
