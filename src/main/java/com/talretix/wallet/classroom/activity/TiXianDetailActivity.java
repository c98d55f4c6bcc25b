/*
 * Shows a read-only summary taken from three string extras of the starting intent: a bank card
 * label made of the card name plus the card number's last four characters, and an amount prefixed
 * with a yuan sign. Both the back button and the OK button close the screen, because onClick
 * ignores which view was tapped.
 */
package com.talretix.wallet.classroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

public class TiXianDetailActivity extends UIFragmentActivity implements View.OnClickListener {

	private TextView tv_yinhang;
	private TextView tv_tixianjine;

	private String yinHangKaMingCheng;
	private String yinHangKaHao;
	private String jinE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian_detail);
		initView();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("提现详情");
		findViewById(R.id.left_button).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		tv_yinhang = (TextView) findViewById(R.id.tv_yinhang);
		tv_tixianjine = (TextView) findViewById(R.id.tv_tixianjine);

		yinHangKaMingCheng = getIntent().getStringExtra("yinHangKaMingCheng");
		yinHangKaHao = getIntent().getStringExtra("yinHangKaHao");
		jinE = getIntent().getStringExtra("jinE");
		
		// Requires the card-number extra to be present and at least four characters long. For
		// example, name "Card" and number "6222001234" display as "Card(1234)".
		tv_yinhang.setText(yinHangKaMingCheng+"("+yinHangKaHao.substring(yinHangKaHao.length()-4, yinHangKaHao.length())+")");
		tv_tixianjine.setText("￥"+jinE);
	}

	@Override
	public void onClick(View v) {
		// Shared by the back button and btn_ok, so either one simply finishes the activity.
		finish();
	}
}
