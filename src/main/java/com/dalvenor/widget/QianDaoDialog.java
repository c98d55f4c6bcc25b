/*
 * Dialog that shows a time, an address and three count strings, and lets the user cancel or
 * confirm. The constructor only stores the five strings and the callback. onCreate sets the layout
 * and init copies the strings into the text views, so changing the values means building a new
 * dialog. Cancel only dismisses, while confirm dismisses and then calls
 * QianDaoSureCallBack.sure().
 */
package com.dalvenor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvenor.utils.QianDaoSureCallBack;
import com.bralevo.shop.mobile.yd.R;

public class QianDaoDialog extends Dialog  {
	private Context mContext;
	private String mTime;
	private String mAddress;
	private String mAll_num;
	private String mChuqing_num;
	private String mQueqing_num;
	private TextView qiandao_dialog_time;
	private TextView qiandao_dialog_address;
	private TextView qiandao_dialog_all;
	private TextView qiandao_dialog_chuqing;
	private TextView qiandao_dialog_queqing;
	private TextView qiandao_dialog_cancel;
	private TextView qiandao_dialog_sure;
    private QianDaoSureCallBack mQianDaoSureCallBack;

	public QianDaoDialog(Context mContext,int themeResId,String mTime, String mAddress, String mAll_num, String mChuqing_num,
                         String mQueqing_num, QianDaoSureCallBack qianDaoSureCallBack) {
		// themeResId selects the dialog style handed to Dialog.
		super(mContext,themeResId);
		this.mContext = mContext;
		this.mTime = mTime;
		this.mAddress = mAddress;
		this.mAll_num = mAll_num;
		this.mChuqing_num = mChuqing_num;
		this.mQueqing_num = mQueqing_num;
        this.mQianDaoSureCallBack=qianDaoSureCallBack;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_qiandao);
		init();

	}

	public void init() {
		// Must run after setContentView, since findViewById searches that layout.
		qiandao_dialog_time = (TextView) findViewById(R.id.qiandao_dialog_time);
		qiandao_dialog_address = (TextView) findViewById(R.id.qiandao_dialog_address);
		qiandao_dialog_all = (TextView) findViewById(R.id.qiandao_dialog_all);
		qiandao_dialog_chuqing = (TextView) findViewById(R.id.qiandao_dialog_chuqing);
		qiandao_dialog_queqing = (TextView) findViewById(R.id.qiandao_dialog_queqing);
		qiandao_dialog_cancel = (TextView) findViewById(R.id.qiandao_dialog_cancel);
		qiandao_dialog_sure = (TextView) findViewById(R.id.qiandao_dialog_sure);
		qiandao_dialog_time.setText(mTime);
		qiandao_dialog_address.setText(mAddress);
		qiandao_dialog_all.setText(mAll_num);
		qiandao_dialog_chuqing.setText(mChuqing_num);
		qiandao_dialog_queqing.setText(mQueqing_num);
		qiandao_dialog_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				QianDaoDialog.this.dismiss();
			}
		});
		qiandao_dialog_sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses before calling sure(), so the dialog is already closed when the
				// callback runs.
				QianDaoDialog.this.dismiss();
				mQianDaoSureCallBack.sure();
			}
		});
	}

}
