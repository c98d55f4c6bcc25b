/*
 * Shows a wallet balance screen whose amount first comes from the launching intent's extras, with
 * buttons for top-up and withdrawal. Top-up is started for a result. Only when it returns
 * RESULT_OK under REQUEST_CHONGZHI does getData post to HttpUtil.URL_WODEYUE and refresh
 * keYongYuE, zongJinE and the displayed text. Withdrawal passes the two stored amounts on as
 * extras, so it receives whatever the last refresh or the launching intent left in them.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceActivity extends UIFragmentActivity implements View.OnClickListener {

	private TextView tv_zongJinE ;
	private Intent intent;
	private String zongJinE,keYongYuE;
	/**
	 * Request code that ties the top-up launch in onClick to the refresh in onActivityResult, so
	 * both places must use the same value.
	 */
	private static final int REQUEST_CHONGZHI = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance);
		initView();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("钱包");
		findViewById(R.id.left_button).setOnClickListener(this);
		findViewById(R.id.btn_chongzhi).setOnClickListener(this);
		findViewById(R.id.btn_tixian).setOnClickListener(this);
		tv_zongJinE = (TextView) findViewById(R.id.tv_zongJinE);
		zongJinE = getIntent().getStringExtra("zongJinE");
		keYongYuE = getIntent().getStringExtra("keYongJinE");
		// Shows the value as received from the intent, without the ￥ prefix that getData adds when
		// it refreshes.
		tv_zongJinE.setText(keYongYuE);
		
		
	}

	/**
	 * Posts the user's id and name with xiTongLaiYuan 0 and shows a progress dialog until either
	 * callback closes it. On code "1" both stored amounts are overwritten, even with empty
	 * strings, but the text is updated only when keYongJinE is non-empty. Any other code shows the
	 * server message.
	 */
	public void getData() {
		
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("xiTongLaiYuan", 0);
		DialogUtil.showProgressDialog(this);
		LogUtils.i("我的余额>>>  "+HttpUtil.URL_WODEYUE+"?"+params.toString());
		NetUtils.doPost(mContext, HttpUtil.URL_WODEYUE, params, new NetHttpCallBack() {

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
			}

			@Override
			public void onOk(String json) {
				try {
					JSONObject obj = new JSONObject(json);
					String code = obj.optString("code");
					String message = obj.optString("message");
					if (code.equalsIgnoreCase("1")) {
						keYongYuE = obj.optString("keYongJinE");
						zongJinE = obj.optString("zongJinE");
						String shouCiSheZhiZhiFuMiMaBiaoZhi = obj.optString("shouCiSheZhiZhiFuMiMaBiaoZhi");
						if (!TextUtils.isEmpty(keYongYuE)) {
							tv_zongJinE.setText("￥"+keYongYuE);
						}
					} else {
						showToast(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Placed after the try, so the dialog is also closed when the response body is not
				// valid JSON.
				DialogUtil.dismissDialog();
			}

			@Override
			public void onFail(String json, Throwable error) {
				DialogUtil.dismissDialog();
			}
		});
		
	}


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// A cancelled top-up, or any other request code, leaves the shown balance unchanged.
	if(requestCode== REQUEST_CHONGZHI ){
		if(resultCode== RESULT_OK ){
			getData() ;
		}
	}
}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;

		case R.id.btn_chongzhi:// 充值
			intent = new Intent(mContext, ChooseChongZhiActivity.class);
			startActivityForResult(intent, REQUEST_CHONGZHI);
			break;
		case R.id.btn_tixian:// 提现
			intent = new Intent(mContext, MeTiXianActivity.class);
			intent.putExtra("zongJinE", zongJinE);
			intent.putExtra("keYongYuE", keYongYuE);
			startActivity(intent);
			break;
		}
	}

}
