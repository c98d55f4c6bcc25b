/*
 * Sends a request that updates a user's resource from a market resource id and passes the outcome
 * to an UpdateResListener: the raw JSON text on success, an empty string on failure. The user id
 * is taken from getYongHuId on the application token, while the activities above send
 * getRuankoUserId.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.UpdateResListener;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class AsyModel {
	/**
	 * 更新我的资源
	 */
	public void gengXinWoDeZiYuan(final Context context, final String woDeZiYuanId, final String shiChangZiYuanId, final UpdateResListener updateResListener) {
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
		params.put("woDeZiYuanId", woDeZiYuanId);
		params.put("shiChangZiYuanId", shiChangZiYuanId);
		HttpUtil.startHttp(context, HttpUtil.GENGXINWODEZIYUAN_URL, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject json) {
						updateResListener.updateSuccess(json.toString());
					}

					@Override
					public void onFail() {
						updateResListener.updateFail("");
					}
				});
	}
}
