/*
 * Dialog that inflates its own layout in onCreate and routes its three buttons to onClick, which
 * closes the dialog and then reports the chosen action to the listener given at construction.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bralevo.shop.mobile.yd.R;

/**
 * 申请上映权限：联系客服回调 0，提交申请回调 1；取消只关闭。
 */
public class ApplyDialog extends Dialog implements View.OnClickListener {
	private ClickListener mListener;

	public ApplyDialog(Context context, int theme, ClickListener listener) {
		super(context, theme);
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_apply);
		findViewById(R.id.apply_kefu_tv).setOnClickListener(this);
		findViewById(R.id.apply_sure_tv).setOnClickListener(this);
		findViewById(R.id.apply_cancel_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing before the listener check closes the dialog for every button, even when there
		// is no listener.
		dismiss();
		if (mListener == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.apply_kefu_tv:
				mListener.getText(0);
				break;
			case R.id.apply_sure_tv:
				mListener.getText(1);
				break;
			// The cancel button lands here, so it reports nothing.
			default:
				break;
		}
	}

	/**
	 * getText receives only 0 or 1.
	 */
	public interface ClickListener {
		void getText(int position);
	}
}
