/*
 * Shared base for the wallet screens. userParams gives the user fields for a request, and
 * inputJinE turns the amount field into a positive number, or into null after a toast. post and
 * postJson wrap NetUtils.doPost with a progress dialog that closes before the caller's callback
 * runs.
 */
package com.talretix.wallet.classroom.activity;

import android.widget.EditText;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包页面共用：带当前用户的请求参数、读输入的金额、显示进度框发请求。
 */
public abstract class QianBaoBaseActivity extends UIFragmentActivity {

	/** 请求的公共参数：当前用户（ruankoId、yongHuMing）和系统来源 */
	protected RequestParams userParams() {
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("xiTongLaiYuan", 0);
		return params;
	}

	/** 输入的金额；不是数字时提示 emptyToast，不大于 0 时提示，都返回 null */
	protected Double inputJinE(EditText et_money, String emptyToast) {
		String money = et_money.getText().toString().trim();
		double jinE;
		try {
			// Blank input also fails to parse, so an empty field gets emptyToast. Input of " 12.5
			// " is trimmed and read as 12.5.
			jinE = Double.parseDouble(money);
		} catch (NumberFormatException e) {
			showToast(emptyToast);
			return null;
		}
		// Zero and negative values such as -3 are refused with the same message.
		if (jinE <= 0) {
			showToast("金额不能为0");
			return null;
		}
		return jinE;
	}

	/** 显示进度框发 POST，返回或失败时先关掉进度框，再交给 callBack */
	protected void post(String url, RequestParams params, final NetHttpCallBack callBack) {
		DialogUtil.showProgressDialog(this);
		NetUtils.doPost(mContext, url, params, new NetHttpCallBack() {
			@Override
			public void onOk(String json) {
				// Both the success path and the failure path close the dialog, so it goes away on
				// either outcome.
				DialogUtil.dismissDialog();
				callBack.onOk(json);
			}

			@Override
			public void onFail(String json, Throwable error) {
				DialogUtil.dismissDialog();
				callBack.onFail(json, error);
			}
		});
	}

	/** 同 post，返回的文本解析为 JSONObject 交给 callBack */
	protected void postJson(String url, RequestParams params, final JsonCallBack callBack) {
		post(url, params, new NetHttpCallBack() {
			@Override
			public void onOk(String json) {
				try {
					// postJson overrides only onOk, so a failed request reaches NetHttpCallBack's
					// empty onFail and the caller's JsonCallBack is not called. A body that is not
					// a JSON object ends in the parse-failure toast.
					callBack.onOk(new JSONObject(json));
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("数据解析失败");
				}
			}
		});
	}

	protected interface JsonCallBack {
		void onOk(JSONObject obj);
	}
}
