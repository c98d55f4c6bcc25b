/*
 * Runs on a worker thread and POSTs the map as a UTF-8 form to the bind-account endpoint. It reads
 * the JSON reply and maps its "code" to a handler message: 0 for bound, 1 for already bound to
 * another user, 2 otherwise.
 */
package com.bralevo.shop.mobile.classroom.communication_module.runnable;

import android.os.Handler;

import com.bralevo.shop.mobile.classroom.utils.HttpUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 绑定第三方账号（在子线程中运行）：把用户id、第三方账号id(yingSheId)和类型(diSanFangLeiXing)提交给服务器，
 * 结果通过 handler 发回主线程：0 绑定成功，1 已被其他账号绑定，2 绑定失败。
 */
public class BindThirdPlatForm implements Runnable {
	private final Handler handler;
	private final Map<String, String> map;

	public BindThirdPlatForm(Handler handler, Map<String, String> map) {
		this.handler = handler;
		this.map = map;
	}

	@Override
	public void run() {
		// Starts as 2 (failed), so any exception or unknown reply code reports failure.
		int what = 2;
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : map.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// Keys and values are URL-encoded. A null value is sent as an empty string, so "a"
				// mapped to null becomes "a=".
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(HttpUtil.URL_BANGDINGDISANFANG).openConnection();
			// Connect and read each time out after 20 seconds. The timeout surfaces as an
			// exception and ends as what = 2.
			conn.setConnectTimeout(20 * 1000);
			conn.setReadTimeout(20 * 1000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			try {
				os.write(body.toString().getBytes("UTF-8"));
			} finally {
				os.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			try {
				// Reads the whole reply into memory, 1 KB at a time.
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			// 服务器：1 绑定成功，2 该第三方账号已绑定其他用户，其他为失败
			String code = new JSONObject(out.toString("UTF-8")).optString("code");
			if ("1".equals(code)) {
				what = 0;
			} else if ("2".equals(code)) {
				what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Runs after any exception, so the caller always gets one message back.
		handler.sendEmptyMessage(what);
	}
}
