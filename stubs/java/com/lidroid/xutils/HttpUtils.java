// Stand-in for xUtils 2's HttpUtils: real HTTP over HttpURLConnection on a background thread; the
// callback runs on the main thread with the body as a String.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpUtils {
	private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "HttpUtils");
		t.setDaemon(true);
		return t;
	});

	private int timeout = 15000;

	/** Connect and read timeout in milliseconds. */
	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Returns nothing, unlike xUtils, whose send returns a handler that can cancel the request;
	 * here a queued request cannot be stopped.
	 */
	public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(() -> {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(timeout);
				conn.setReadTimeout(timeout);
				conn.setRequestMethod(method.name());
				if (params != null) {
					params.writeTo(conn);
				}
				final int code = conn.getResponseCode();
				InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				if (in != null) {
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
					}
					in.close();
				}
				final String body = out.toString("UTF-8");
				if (code >= 200 && code < 300) {
					final ResponseInfo<String> info = new ResponseInfo<String>();
					info.result = body;
					main.post(() -> callBack.onSuccess(info));
				} else {
					final String msg = code + " " + conn.getResponseMessage();
					main.post(() -> callBack.onFailure(new HttpException(msg, null), msg));
				}
			} catch (final IOException e) {
				main.post(() -> callBack.onFailure(new HttpException(e.toString(), e), e.toString()));
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		});
	}
}
