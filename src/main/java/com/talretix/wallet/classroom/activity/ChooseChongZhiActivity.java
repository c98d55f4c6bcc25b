/*
 * One button drives two steps. With no order number, it posts the amount to create an order. After
 * payment, it posts the order number to ask whether the payment succeeded. Each step counts as a
 * success when the code field equals the string 1.
 */
package com.talretix.wallet.classroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 钱包充值：输入金额生成商务订单，付款后查询订单是否成功；成功时以 RESULT_OK 返回（余额页、付款确认页据此刷新）。
 */
public class ChooseChongZhiActivity extends QianBaoBaseActivity implements View.OnClickListener {

	private EditText et_money;
	private TextView tv_order;
	private Button btn_pay;
	/** 已生成的订单号；为空时按钮生成订单，否则查询订单是否支付成功 */
	private String dingDanHao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_chongzhi);
		((TextView) findViewById(R.id.title_textView)).setText("充值");
		findViewById(R.id.left_button).setOnClickListener(this);
		et_money = (EditText) findViewById(R.id.et_money);
		tv_order = (TextView) findViewById(R.id.tv_order);
		btn_pay = (Button) findViewById(R.id.btn_pay);
		btn_pay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_button:
				finish();
				break;
			case R.id.btn_pay:
				// dingDanHao is set only by a successful createOrder, so the first tap creates an
				// order and later taps check it.
				if (TextUtils.isEmpty(dingDanHao)) {
					createOrder();
				} else {
					checkOrder();
				}
				break;
		}
	}

	/** 生成充值订单 */
	private void createOrder() {
		Double jinE = inputJinE(et_money, "请输入充值金额");
		// A null from inputJinE stops here without a request.
		if (jinE == null) {
			return;
		}
		RequestParams params = userParams();
		// Locale.US keeps the decimal point a dot; for example, 12.5 is sent as 12.50.
		params.put("jinE", String.format(java.util.Locale.US, "%.2f", jinE));
		postJson(HttpUtil.URL_shengChengShangWuDingDan, params, new JsonCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				if ("1".equals(obj.optString("code"))) {
					dingDanHao = obj.optString("dingDanHao");
					// Locking the amount keeps the field in step with the order already created.
					et_money.setEnabled(false);
					tv_order.setText("订单号：" + dingDanHao + "\n金额：￥" + obj.optString("jinE") + "\n请完成付款后点击下方按钮");
					btn_pay.setText("我已完成付款");
				} else {
					showToast(obj.optString("message"));
				}
			}
		});
	}

	/** 查询订单是否支付成功 */
	private void checkOrder() {
		RequestParams params = userParams();
		params.put("dingDanHao", dingDanHao);
		postJson(HttpUtil.URL_shangWuDingDanShiFouChengGong, params, new JsonCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				// The message shows either way; on failure the activity stays open so the user can
				// check again.
				showToast(obj.optString("message"));
				if ("1".equals(obj.optString("code"))) {
					setResult(RESULT_OK);
					finish();
				}
			}
		});
	}
}
