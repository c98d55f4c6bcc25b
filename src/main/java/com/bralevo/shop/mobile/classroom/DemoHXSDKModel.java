/*
 * Persists the HX id and password in the private preferences file "hxsdk", so both outlive a
 * process restart. Each setter writes one key, and each getter returns null until its key has been
 * written.
 */
package com.bralevo.shop.mobile.classroom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 环信账号的本地保存：HX id 和密码存在 SharedPreferences 里，进程重启后仍在。
 */
public class DemoHXSDKModel {
	private static final String PREF_HX_ID = "hx_id";
	private static final String PREF_PASSWORD = "hx_password";
	private final SharedPreferences prefs;

	public DemoHXSDKModel(Context context) {
		prefs = context.getSharedPreferences("hxsdk", Context.MODE_PRIVATE);
	}

	public String getHXId() {
		return prefs.getString(PREF_HX_ID, null);
	}

	public void setHXId(String hxId) {
		// commit writes synchronously on the calling thread; setPassword does the same.
		prefs.edit().putString(PREF_HX_ID, hxId).commit();
	}

	public String getPassword() {
		return prefs.getString(PREF_PASSWORD, null);
	}

	public void setPassword(String password) {
		prefs.edit().putString(PREF_PASSWORD, password).commit();
	}
}
