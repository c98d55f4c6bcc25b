/*
 * Receives the WeChat SDK result after the user answers an authorization request, and turns an
 * approved code into an app login. Control runs as a chain of asynchronous requests: onResp hands
 * the code to getAccessToken, whose result feeds getUserInfo, whose openid, nickname and avatar
 * feed isbinding. isbinding then either opens the phone-binding screen or calls thirdUser to log
 * in and open the home screen. The IWXAPI and the HttpUtils client are created in onCreate and
 * must exist before any callback or doPost runs. Refusals and failed requests end by finishing the
 * activity.
 */
package com.bralevo.shop.mobile.yd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.BangdingPhoneActivity;
import com.bralevo.shop.mobile.classroom.activity.HomeActivity;
import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.domain.WxInfo;
import com.bralevo.shop.mobile.classroom.domain.WxUserinfo;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private IWXAPI api;
	public HttpUtils http;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler passed to handleIntent receives onReq or onResp for the SDK data carried by
		// the launching intent.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
//		如果没回调onResp 八成是这句没有写
		api.handleIntent(getIntent(), this);
		http=new HttpUtils();
		// This 60000 ms (60 second) timeout applies to every request sent through either doPost
		// overload.
		http.configTimeout(60000);
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when this existing activity is reused, and
        // handleIntent dispatches the new SDK result to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
//登陆获取权限时不会回调
	@Override
	public void onReq(BaseReq baseReq) {
		Log.d("text", baseReq.toString());
	}
//登陆之后获取权限跳转回调,返回是否同意
	@Override
	public void onResp(BaseResp baseResp) {
		Log.d("text", baseResp.toString());
		// Denial, cancel and any other error code just close the activity; only ERR_OK continues
		// the login chain.
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
					finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
//			同意
			String code=((SendAuth.Resp) baseResp).code;
			getAccessToken(code);
			break;
		default:
			finish();
			break;
		}
	}

	private void getAccessToken(String code) {
		// This dialog is dismissed in both callbacks, and getUserInfo runs without showing one.
		DialogUtil.showProgressDialog(this);
		RequestParams params=new RequestParams();
		String url="https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code";
		HttpUtil.startHttp(this, url,params, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject obj) {
				DialogUtil.dismissDialog();
				Log.d("text", obj.toString());
				
				// The token response carries the openid and access_token, which the user info
				// request needs as query parameters.
				WxUserinfo wxUserinfo =GsonUtils.json2Bean(obj.toString(), WxUserinfo.class);
				getUserInfo(wxUserinfo.getOpenid(),wxUserinfo.getAccess_token());
			}

			@Override
			public void onFail() {
				DialogUtil.dismissDialog();
				finish();
			}
		});
	}

	private void getUserInfo(String openid,String access_token) {
		RequestParams params=new RequestParams();
		String url="https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;
		HttpUtil.startHttp(this, url,params, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject obj) {
				Log.d("test", obj.toString());
				WxInfo info =GsonUtils.json2Bean(obj.toString(), WxInfo.class);
				// Only the openid, nickname and head image URL move on; they become the
				// binding-check key and the profile data sent later.
				isbinding(info.getOpenid(),info.getNickname(),info.getHeadimgurl());
			}

			@Override
			public void onFail() {
				finish();
			}
		});
	}
	
	private void isbinding(final String openid, final String nickName, final String userImg) {
		// When the account is already bound, this dialog stays up through thirdUser and is
		// dismissed in its callbacks.
		DialogUtil.showProgressDialog(this);
		com.alibaba.fastjson.JSONObject js_request=new com.alibaba.fastjson.JSONObject();
		js_request.put("appCode", openid);
		js_request.put("appNameType", 1);
		js_request.put("loginFrom", "ydban");
        com.lidroid.xutils.http.RequestParams  params = new com.lidroid.xutils.http.RequestParams();
		try {
			params.setBodyEntity(new StringEntity(js_request.toString()));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.setContentType("application/json");
		// This call resolves to the doPost overload that takes LoginActivity.httpCallBack, so by
		// the time onSuccess runs the body has already parsed as JSON.
		doPost(HttpUtil.isbinding, params, new LoginActivity.httpCallBack() {
			
			@Override
			public void onSuccess(ResponseInfo<String> response) {
					try {
						JSONObject js_response=new JSONObject(response.result);
						// optInt yields 0 when data has no isBing key, so a missing flag also
						// leads to phone binding; a missing data object throws and lands in the
						// catch below.
						int isBing=js_response.getJSONObject("data").optInt("isBing");
						if (isBing==0) {
							DialogUtil.dismissDialog();
							// An unbound account goes to phone binding, with the openid, nickname
							// and avatar passed as extras named openid, name and image.
							Intent in=new Intent(WXEntryActivity.this,BangdingPhoneActivity.class);
							in.putExtra("openid", openid);
							in.putExtra("name", nickName);
							in.putExtra("image", userImg);
							startActivity(in);
							finish();
						}else {
//							直接调登录流程
							thirdUser(openid,nickName,userImg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						DialogUtil.dismissDialog();
						finish();
					}
				}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				DialogUtil.dismissDialog();
				finish();
			}
		});
	}
	
	private void thirdUser(String openid, String nickName, String userImg) {
		com.alibaba.fastjson.JSONObject js_request = new com.alibaba.fastjson.JSONObject();
		js_request.put("appCode", openid);
		js_request.put("appNameType", "1");
		js_request.put("loginFrom", "ydban");
		js_request.put("nickName", nickName);
		js_request.put("userImg", userImg);
		js_request.put("from", "4");
		com.lidroid.xutils.http.RequestParams  params = new com.lidroid.xutils.http.RequestParams();
		try {
			params.setBodyEntity(new StringEntity(js_request.toString(), "UTF-8"));
		} catch (java.nio.charset.UnsupportedCharsetException e1) {
			e1.printStackTrace();
		}
		params.setContentType("application/json");
		// The backend signals success with code 1 in the body; any other value, like a parse
		// error, closes the activity without logging in.
		doPost(HttpUtil.thirdUser,params,new LoginActivity.httpCallBack() {
			
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				DialogUtil.dismissDialog();
				try {
					JSONObject js_response=new JSONObject(response.result);
					int code=js_response.optInt("code");
					if (code==1) {
						LoginTokenInfo loginTokenInfo = GsonUtils.json2Bean(response.result, LoginTokenInfo.class);
						// The token is stored on the application object before the home screen is
						// started, so it is already set when that screen opens.
						MyApplication.getInstance().setTokenInfo(loginTokenInfo);
						Intent in=new Intent(WXEntryActivity.this,HomeActivity.class);
						startActivity(in);
						finish();
					}else {
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					finish();
				}
				
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				DialogUtil.dismissDialog();
				finish();
			}
		});
	}
	
	public void doPost(String url, com.lidroid.xutils.http.RequestParams params,
						  final LoginActivity.httpCallBack callBack) {
		// With no network, onFailure runs at once with a null error and an empty message, and no
		// request is sent.
		if (!CommonUtils.isNetWorkConnected(WXEntryActivity.this)) {
			callBack.onFailure(null, "");
			return;
		}
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				callBack.onFailure(error, msg);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				if (response != null) {
					String jsonStr = response.result;
					try {
						// Parsing only checks that the body is JSON: a body that fails is reported
						// through onFailure with the raw text as the message, and otherwise the
						// untouched response goes to onSuccess.
						JSONObject json = new JSONObject(jsonStr);

					} catch (JSONException e) {
						e.printStackTrace();
						callBack.onFailure(null, jsonStr);
						return;
					}
					callBack.onSuccess(response);

				}
			}
		});
	}

	/**
	 * It has the same two-callback shape that the anonymous LoginActivity.httpCallBack instances
	 * above implement, and it is the type accepted by the second doPost overload.
	 */
	public interface httpCallBack {
		void onSuccess(ResponseInfo<String> response);
		void onFailure(HttpException error, String msg);
	}
	/**
	 * Behaves like the overload above, with the same network check and JSON check; only the
	 * callback type differs.
	 */
	public void doPost(String url, com.lidroid.xutils.http.RequestParams params,
					   final httpCallBack callBack) {
		if (!CommonUtils.isNetWorkConnected(WXEntryActivity.this)) {
			callBack.onFailure(null, "");
			return;
		}
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				callBack.onFailure(error, msg);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				if (response != null) {
					String jsonStr = response.result;
					try {
						JSONObject json = new JSONObject(jsonStr);
					} catch (JSONException e) {
						e.printStackTrace();
						callBack.onFailure(null, jsonStr);
						return;
					}
					callBack.onSuccess(response);

				}
			}
		});
	}
}
