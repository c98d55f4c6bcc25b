/*
 * Shows the payment-management menu, whose two entries change or reset the payment password. Both
 * entries are gated on the static flag TalreTixWalletActivity.mimaOk. When the flag is set, each
 * entry opens its screen directly. When it is not, both show the same dialog, and confirming it
 * opens SetPayPswActivity with the extra first set to true.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.widget.ICallBack;

/**
*支付管理
 */
public class PayManagerActivity extends UIFragmentActivity implements View.OnClickListener {
	private Intent mIntent;
	private ToggleButton tog_zidongxufei;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paymanager);
		initView();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("支付管理");
		findViewById(R.id.left_button).setOnClickListener(this);
		tog_zidongxufei= (ToggleButton) findViewById(R.id.tog_zidongxufei);
		findViewById(R.id.ll_xiugaimima).setOnClickListener(this);
		findViewById(R.id.ll_wangjimima).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.ll_xiugaimima:
//			如果设置过支付密码走下面  如果没设置跳入设置密码页面
			if (TalreTixWalletActivity.mimaOk) {
				mIntent = new Intent(mContext, SetPayPswActivity.class);
				startActivity(mIntent);
			} else {
				creatDialog("首次使用钱包,请设置支付密码!", new ICallBack() {
					// Cancel takes no action of its own.
					public void cancel() {
					}
					public void confirm() {
						mIntent = new Intent(mContext, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}
				});
			}
			break;
		case R.id.ll_wangjimima:
			// Reset goes to TestPhoneActivity only once a password exists; otherwise the user is
			// sent to set one first.
			if (TalreTixWalletActivity.mimaOk) {
				// 找回支付密码
				startActivity(new Intent(mContext, TestPhoneActivity.class));
			} else {
				creatDialog("首次使用钱包,请设置支付密码!", new ICallBack() {
					public void cancel() {
					}
					public void confirm() {
						mIntent = new Intent(mContext, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}
				});
			}

			break;
		default:
			break;
		}

	}
}
