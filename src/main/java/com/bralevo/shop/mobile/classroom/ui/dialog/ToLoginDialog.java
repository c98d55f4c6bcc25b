/*
 * Asks for confirmation with two rows. Confirming passes TOLOGIN and code 102 to the listener and
 * closes the dialog; the other row closes it without a callback.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

public class ToLoginDialog extends Dialog implements View.OnClickListener{
	private OnToLoginClickListener mListener;
	private Context context;
	private LinearLayout relative_ok;
	private LinearLayout relative_no;
	/**
	 * This is the fixed value sent on confirm, so the listener only ever receives "1" as its first
	 * argument.
	 */
	private String TOLOGIN = "1";
	
	public ToLoginDialog(Context context) {
		super(context);
		this.context = context;
	}
	public ToLoginDialog(Context context,
			OnToLoginClickListener listener, int theme) {
		super(context, theme);
		this.context = context;
		mListener = listener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_login);
		init();
	}
	 
	/**
	 * onClick tells the rows apart by view id, so these lookups must use the same ids as its
	 * cases. They must also run after setContentView.
	 */
	public void init() {
		relative_ok = (LinearLayout) findViewById(R.id.confirm_linear_sure);
		relative_ok.setOnClickListener(this);

		relative_no = (LinearLayout) findViewById(R.id.confirm_linear_canel);
		relative_no.setOnClickListener(this);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_linear_sure:
			mListener.getText(TOLOGIN,102);
			// 此处回调
			dismiss();
			break;
		case R.id.confirm_linear_canel:
			dismiss();
			break;
		default:
			break;
		}
	}
	public interface OnToLoginClickListener {
		public void getText(String to,int code);
	}
}
