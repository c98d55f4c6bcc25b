/*
 * A two-row confirmation dialog. The sure row sends "1" and the cancel row sends "0" to the
 * listener, each with code 102, and both rows close the dialog afterwards.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bralevo.shop.mobile.yd.R;

public class LoginOutDialog extends Dialog implements View.OnClickListener {
	private OnSureClickListener mListener;
	private Context context;
	private String sure = "1";
	private String canel = "0";

	public LoginOutDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoginOutDialog(Context context, OnSureClickListener listener, int theme) {
		super(context, theme);
		this.context = context;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loginout);
		init();
	}

	/**
	 * onCreate calls this after setContentView, so both rows already exist. onClick then calls
	 * mListener, which only the three-argument constructor sets.
	 */
	public void init() {
		findViewById(R.id.loginout_linear_sure).setOnClickListener(this);
		findViewById(R.id.loginout_linear_canel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginout_linear_sure:
			mListener.getText(sure,102);
			dismiss();
			break;
		case R.id.loginout_linear_canel:
			mListener.getText(canel,102);
			dismiss();
			break;
		default:
			break;
		}
	}

	public interface OnSureClickListener {
		/*点击确定或取消时回调*/
		public void getText(String sure,int code);
	}
}
