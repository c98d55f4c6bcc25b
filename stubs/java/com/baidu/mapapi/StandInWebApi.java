// Stand-in for the web service behind Baidu's map, search and location SDKs: the SDK stand-ins ask
// api.map.baidu.com (played by the backend stand-in, see stubs/hosts) on a worker thread and hand the
// JSON answer to their listeners on the main thread, as the SDK does.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class StandInWebApi {
	private static final String HOST = "http://api.map.baidu.com/";

	/** Gets the answer; null when the service cannot be reached. */
	public interface Answer {
		void onAnswer(JSONObject json);
	}

	private StandInWebApi() {
	}

	public static String enc(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	public static void get(final String pathAndQuery, final Answer answer) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject json = null;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(HOST + pathAndQuery).openConnection();
					c.setConnectTimeout(10000);
					c.setReadTimeout(10000);
					InputStream in = c.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
					}
					in.close();
					json = new JSONObject(out.toString("UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				final JSONObject result = json;
				main.post(new Runnable() {
					@Override
					public void run() {
						answer.onAnswer(result);
					}
				});
			}
		}, "baidu-stand-in").start();
	}
}
