/*
 * Dialog with two buttons that both close it and report a code to the listener passed at
 * construction.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bralevo.shop.mobile.yd.R;

/**
 * 没有上映权限的提示：取消回调 0，申请权限回调 1，点哪个都关闭。
 */
public class NoPermissonDialog extends Dialog implements View.OnClickListener {
	private OnSureClickListener mListener;

	public NoPermissonDialog(Context context, int theme, OnSureClickListener listener) {
		super(context, theme);
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_no_permission);
		findViewById(R.id.no_permission_cancel_tv).setOnClickListener(this);
		findViewById(R.id.no_permission_apply_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the dialog closes even without a listener.
		dismiss();
		if (mListener != null) {
			// Any id other than the apply button maps to 0, which covers the cancel button.
			mListener.getText(v.getId() == R.id.no_permission_apply_tv ? 1 : 0);
		}
	}

	public interface OnSureClickListener {
		void getText(int position);
	}
}
