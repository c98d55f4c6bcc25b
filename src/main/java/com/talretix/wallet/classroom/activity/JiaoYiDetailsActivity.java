/*
 * Shows one transaction record handed over by the screen that starts it. Each field comes from a
 * string extra of the starting Intent (jinQian, caoZuoLeiXingStr, caoZuoRiQiStr, jiaoYiHao,
 * shuoMing) and is set into its TextView once in initView, and the left title button closes the
 * screen.
 */
package com.talretix.wallet.classroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 交易详情：显示交易记录列表传来的一条记录（金额、类型、时间、交易号、说明）。
 */
public class JiaoYiDetailsActivity extends UIFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiaoyi_details);
		initView();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("交易详情");
		findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_jinqian)).setText("￥" + getIntent().getStringExtra("jinQian"));
		((TextView) findViewById(R.id.tv_caozuo_leixing)).setText(getIntent().getStringExtra("caoZuoLeiXingStr"));
		((TextView) findViewById(R.id.tv_caozuo_riqi)).setText(getIntent().getStringExtra("caoZuoRiQiStr"));
		((TextView) findViewById(R.id.tv_jiaoyihao)).setText(getIntent().getStringExtra("jiaoYiHao"));
		// 没有说明时整行不显示
		String shuoMing = getIntent().getStringExtra("shuoMing");
		// isEmpty is true both for a missing extra (null) and for an empty string, so either case
		// hides the whole ll_shuoming row rather than showing a blank note.
		if (TextUtils.isEmpty(shuoMing)) {
			findViewById(R.id.ll_shuoming).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.tv_shuoming)).setText(shuoMing);
		}
	}
}
