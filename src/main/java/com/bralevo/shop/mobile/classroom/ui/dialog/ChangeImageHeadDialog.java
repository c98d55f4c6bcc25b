/*
 * Shows a dialog with three rows. Tapping either of the two choice rows sends a choice constant
 * and the fixed code 102 to the listener, then closes the dialog; the cancel row only closes it.
 * The listener is set only by the three-argument constructor, and init wires the rows once
 * onCreate has set the content view.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

public class ChangeImageHeadDialog extends Dialog implements View.OnClickListener{
	private OnChangeImageHeadClickListener mListener;
	private Context context;
	/**
	 * These are the values sent as the first argument of getText: PAIZHAO sends 0 and XIANGCE
	 * sends 1.
	 */
	private final int PAIZHAO = 0;
	private final int XIANGCE = 1;
	private LinearLayout change_head_xiangce;
	private LinearLayout change_head_paizhao;
	private LinearLayout change_head_cancel;
	public ChangeImageHeadDialog(Context context) {
		super(context);
		this.context = context;
	}
	public ChangeImageHeadDialog(Context context,
			OnChangeImageHeadClickListener listener, int theme) {
		super(context, theme);
		this.context = context;
		mListener = listener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_changeimagehead);
		init();
	}
	 
	/**
	 * This must run after setContentView, because findViewById searches the inflated layout for
	 * the rows; onCreate calls the two in that order.
	 */
	public void init() {
		change_head_xiangce = (LinearLayout) findViewById(R.id.change_head_xiangce);
		change_head_paizhao = (LinearLayout) findViewById(R.id.change_head_paizhao);
		change_head_cancel = (LinearLayout) findViewById(R.id.change_head_cancel);
		change_head_xiangce.setOnClickListener(this);
		change_head_paizhao.setOnClickListener(this);
		change_head_cancel.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_head_xiangce:
			mListener.getText(XIANGCE,102);
			dismiss();
			break;
		case R.id.change_head_paizhao:
			mListener.getText(PAIZHAO,102);
			dismiss();
			break;
		case R.id.change_head_cancel:
			dismiss();
			break;
		default:
			break;
		}
	}
	public interface OnChangeImageHeadClickListener {
		public void getText(int xiangceorpaizhao,int code);
	}
}
