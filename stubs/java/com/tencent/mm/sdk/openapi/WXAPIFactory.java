// Stand-in for the old WeChat SDK's WXAPIFactory. There is no WeChat app on this device:
// isWXAppInstalled() is false, registerApp and sendReq do nothing and return false. handleIntent
// reads a sign-in answer from the intent, as WeChat's callback brings it: int extra EXTRA_ERR_CODE
// ("_wxapi_baseresp_errcode", a BaseResp.ErrCode) and String extra EXTRA_AUTH_CODE
// ("_wxapi_sendauth_resp_code"); with EXTRA_ERR_CODE present it passes a SendAuth.Resp to onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
	public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	public static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_code";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				resp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
