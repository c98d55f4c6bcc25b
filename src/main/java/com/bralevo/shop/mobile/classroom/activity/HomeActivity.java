/*
 * Main screen hosting seven tab pages in R.id.home_content. The tab at index i in tabIds maps to
 * flag i + 1. showPage hides every other page and recolours the tabs, then shows the page tagged
 * "page" + flag, or adds it on first use, so each page is created once and kept. onCreate also
 * stores login values in the "USER" preferences and starts a single location fix. A new intent
 * reuses this running screen and switches to its "flag", keeping the current page when none is
 * given.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.fragment.TimeTableFragment;
import com.bralevo.shop.mobile.classroom.fragment.XianChangFragment;
import com.bralevo.shop.mobile.classroom.fragment.course.CourseFragment;
import com.bralevo.shop.mobile.classroom.fragment.course.ShichangFragment;
import com.bralevo.shop.mobile.classroom.fragment.course.YingkeFragment;
import com.bralevo.shop.mobile.classroom.fragment.order.PingkeOrderFragment;
import com.bralevo.shop.mobile.classroom.fragment.order.YingkeOrderFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 首页：登录后打开，按 int 参数 "flag" 选择页面（1 为课表）；底部标签切换课表、现场、拼课订单、营课订单、课程、营课和精品课市场。
 */
public class HomeActivity extends UIFragmentActivity implements View.OnClickListener {
	/** 课表页面的 flag */
	public static final int FLAG_TIMETABLE = 1;
	/** 现场页面的 flag */
	public static final int FLAG_XIANCHANG = 2;
	/** 拼课订单页面的 flag */
	public static final int FLAG_PK_ORDER = 3;
	/** 营课订单页面的 flag */
	public static final int FLAG_YK_ORDER = 4;
	/** 课程页面的 flag */
	public static final int FLAG_COURSE = 5;
	/** 营课页面的 flag */
	public static final int FLAG_YINGKE = 6;
	/** 精品课市场页面的 flag */
	public static final int FLAG_SHICHANG = 7;
	/** 当前页面，取自 "flag" */
	protected int flag;
	/** 底部标签，第 i 个对应 flag i + 1 */
	private final int[] tabIds = {R.id.home_tab_timetable, R.id.home_tab_xianchang, R.id.home_tab_pk_order,
			R.id.home_tab_yk_order, R.id.home_tab_course, R.id.home_tab_yingke, R.id.home_tab_shichang};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		MyApplication.initScreen(this);
		saveLoginUser();
		locate();
		// Every tab shares this activity as listener; onClick finds which tab was tapped by
		// comparing ids.
		for (int id : tabIds) {
			findViewById(id).setOnClickListener(this);
		}
		showPage(getIntent().getIntExtra("flag", FLAG_TIMETABLE));
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabIds.length; i++) {
			if (tabIds[i] == v.getId()) {
				showPage(i + 1);
			}
		}
	}

	/**
	 * 显示 flag 对应的页面，已建过的页面只是重新显示
	 */
	private void showPage(int flag) {
		// Values outside 2..7, such as 0 or 9, fall back to the timetable, so an unknown flag
		// never leaves the content area empty.
		this.flag = flag >= FLAG_XIANCHANG && flag <= FLAG_SHICHANG ? flag : FLAG_TIMETABLE;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Tags run from "page1" to "page7". Only pages already added are hidden, and every tab's
		// colour is set in the same pass.
		for (int i = 1; i <= tabIds.length; i++) {
			Fragment shown = getSupportFragmentManager().findFragmentByTag("page" + i);
			if (shown != null && i != this.flag) {
				transaction.hide(shown);
			}
			((TextView) findViewById(tabIds[i - 1])).setTextColor(getResources().getColor(i == this.flag ? R.color.theme : R.color.stroke_grey));
		}
		Fragment page = getSupportFragmentManager().findFragmentByTag("page" + this.flag);
		if (page == null) {
			// On first visit the page comes from newPage and is tagged, so later visits find it by
			// tag instead of creating another.
			transaction.add(R.id.home_content, newPage(this.flag), "page" + this.flag);
		} else {
			transaction.show(page);
		}
		// commitAllowingStateLoss lets a switch from onNewIntent go through even after state was
		// saved, at the cost of losing that change if the activity is later restored.
		transaction.commitAllowingStateLoss();
	}

	private Fragment newPage(int flag) {
		switch (flag) {
			case FLAG_XIANCHANG:
				return XianChangFragment.getInstance();
			case FLAG_PK_ORDER:
				return new PingkeOrderFragment();
			case FLAG_YK_ORDER:
				return new YingkeOrderFragment();
			case FLAG_COURSE:
				return new CourseFragment();
			case FLAG_YINGKE:
				return new YingkeFragment();
			case FLAG_SHICHANG:
				return new ShichangFragment();
			default:
				return new TimeTableFragment();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// setIntent comes first so later getIntent calls see the new extras; a missing flag keeps
		// the page currently shown.
		showPage(intent.getIntExtra("flag", flag));
	}

	/**
	 * 定位一次，位置交给 MyApplication（课堂主页、老师主页从 getMyLocation 读取）
	 */
	private void locate() {
		// The client uses the application context rather than this activity, and the listener
		// stops it after the first location it receives.
		final LocationClient client = new LocationClient(getApplicationContext());
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				app.setMyLocation(location);
				client.stop();
			}
		});
		client.start();
	}

	/**
	 * 把登录信息中其他页面要读的值存入 "USER"
	 */
	private void saveLoginUser() {
		LoginTokenInfo tokenInfo = app.getTokenInfo();
		// Without login data nothing is written, and the HX user name and password are not set
		// either.
		if (tokenInfo == null || tokenInfo.getData() == null) {
			return;
		}
		LoginTokenInfo.DataBean data = tokenInfo.getData();
		SharedPreferences user = getSharedPreferences("USER", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		// The first organisation's id is stored under both "oid" and "keTangId" and also handed to
		// the application. With no organisations these keys keep whatever values they held before.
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
		// commit writes synchronously, so other screens opened afterwards read the new values.
		editor.commit();
		// 环信账号：用户名和登录时保存的密码（环信自动登录用）
		app.setUserName(data.getRuankoUserName());
		// The password is read from key "pwd", which this method never writes; an empty string is
		// used when it was never stored.
		app.setPassword(user.getString("pwd", ""));
	}
}
