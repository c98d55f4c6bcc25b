package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 首页：登录后打开，按 int 参数 "flag" 选择页面（1 为课表）。
 */
public class HomeActivity extends UIFragmentActivity {
	/** 当前页面，取自 "flag" */
	protected int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		MyApplication.initScreen(this);
		saveLoginUser();
		flag = getIntent().getIntExtra("flag", 1);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		flag = intent.getIntExtra("flag", flag);
	}

	/**
	 * 把登录信息中其他页面要读的值存入 "USER"
	 */
	private void saveLoginUser() {
		LoginTokenInfo tokenInfo = app.getTokenInfo();
		if (tokenInfo == null || tokenInfo.getData() == null) {
			return;
		}
		LoginTokenInfo.DataBean data = tokenInfo.getData();
		SharedPreferences.Editor editor = getSharedPreferences("USER", Context.MODE_PRIVATE).edit();
		if (data.getOrg() != null && data.getOrg().size() > 0) {
			String oid = data.getOrg().get(0).getId();
			editor.putString("oid", oid);
			editor.putString("keTangId", oid);
			app.setKeTangId(oid);
		}
		editor.putString("YongHuId", data.getYongHuId());
		editor.putString("ZhenShiXingMin", data.getNiCheng());
		editor.putString("NiCheng", data.getNiCheng());
		editor.putString("ruankoUserName", data.getRuankoUserName());
		editor.commit();
	}
}
