/*
 * Sends asynchronous HTTP requests through one shared OkHttpClient and reports each outcome to a
 * ReqCallBack on the main thread. requestAsyn builds a GET or a JSON POST, adds the token header
 * and enqueues the request. OkHttp answers on its own threads, so successCallBack and
 * failedCallBack post the result to the main looper. Errors caught before sending go through the
 * same posting, so the callback never runs inside requestAsyn itself.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 异步请求：type 0 为 GET（参数拼在地址后），type 1 为 POST（参数作为 JSON 请求体）。
 * 每个请求带上登录得到的 tokenId 请求头；结果回到主线程交给 ReqCallBack。
 */
public class OkhttpRequestManager {
	public static final int TYPE_GET = 0;
	public static final int TYPE_POST_JSON = 1;

	private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
	/**
	 * volatile makes a fully built instance visible to other threads in the double-checked
	 * getInstance.
	 */
	private static volatile OkhttpRequestManager mInstance;

	private final OkHttpClient mOkHttpClient;

	private OkhttpRequestManager() {
		// Connects give up after 10 seconds, reads and writes after 20; a timeout arrives in
		// onFailure.
		mOkHttpClient = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.build();
	}

	public static OkhttpRequestManager getInstance(Context context) {
		// Reading the volatile field into a local means the common path reads it only once. The
		// second check inside the lock stops two threads that both saw null from creating two
		// clients.
		OkhttpRequestManager inst = mInstance;
		if (inst == null) {
			synchronized (OkhttpRequestManager.class) {
				inst = mInstance;
				if (inst == null) {
					inst = new OkhttpRequestManager();
					mInstance = inst;
				}
			}
		}
		return inst;
	}

	/**
	 * @param actionUrl   接口地址
	 * @param requestType TYPE_GET 或 TYPE_POST_JSON
	 * @param paramsMap   请求参数
	 * @param callBack    结果回调（主线程）
	 */
	public void requestAsyn(String actionUrl, int requestType, Map<String, Object> paramsMap, ReqCallBack<String> callBack) {
		// The tokenId header is set on every request, with an empty value when no token is
		// available.
		Request.Builder builder = new Request.Builder().header("tokenId", tokenId());
		if (requestType == TYPE_GET) {
			HttpUrl url = HttpUrl.parse(actionUrl);
			if (url == null) {
				failedCallBack("地址错误", callBack);
				return;
			}
			HttpUrl.Builder urlBuilder = url.newBuilder();
			if (paramsMap != null) {
				for (Map.Entry<String, Object> e : paramsMap.entrySet()) {
					// Values become text through String.valueOf, so a null value is sent as the
					// word null.
					urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
				}
			}
			builder.url(urlBuilder.build()).get();
		} else if (requestType == TYPE_POST_JSON) {
			JSONObject json = new JSONObject();
			try {
				if (paramsMap != null) {
					for (Map.Entry<String, Object> e : paramsMap.entrySet()) {
						// JSONObject.put can throw JSONException, for example for a non-finite
						// number. That is reported as a parameter error and nothing is sent.
						json.put(e.getKey(), e.getValue());
					}
				}
			} catch (Exception e) {
				failedCallBack("参数错误", callBack);
				return;
			}
			builder.url(actionUrl).post(RequestBody.create(MEDIA_TYPE_JSON, json.toString()));
		} else {
			failedCallBack("不支持的请求类型", callBack);
			return;
		}
		mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				failedCallBack("访问失败", callBack);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String body;
				try {
					// The body is read once into a string. It is read even for an error status but
					// then dropped; only the status decides success.
					body = response.body() == null ? "" : response.body().string();
				} catch (IOException e) {
					failedCallBack("访问失败", callBack);
					return;
				}
				if (response.isSuccessful()) {
					successCallBack(body, callBack);
				} else {
					failedCallBack("服务器错误", callBack);
				}
			}
		});
	}

	private static String tokenId() {
		LoginTokenInfo info = MyApplication.getInstance() == null ? null : MyApplication.getInstance().getTokenInfo();
		String token = info == null || info.getData() == null ? null : info.getData().getTokenId();
		return token == null ? "" : token;
	}

	private void successCallBack(final String result, final ReqCallBack<String> callBack) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callBack != null) {
					callBack.onReqSuccess(result);
				}
			}
		});
	}

	private void failedCallBack(final String errorMsg, final ReqCallBack<String> callBack) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callBack != null) {
					callBack.onReqFailed(errorMsg);
				}
			}
		});
	}
}
