package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.fragment.TimeTableFragment;
import com.bralevo.shop.mobile.classroom.fragment.XianChangFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 首页：登录后打开，按 int 参数 "flag" 选择页面（1 为课表）；底部标签切换课表和现场。
 */
public class HomeActivity extends UIFragmentActivity implements View.OnClickListener {
	/** 课表页面的 flag */
	public static final int FLAG_TIMETABLE = 1;
	/** 现场页面的 flag */
	public static final int FLAG_XIANCHANG = 2;
	/** 当前页面，取自 "flag" */
	protected int flag;
	private TextView timetableTab;
	private TextView xianChangTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		MyApplication.initScreen(this);
		saveLoginUser();
		timetableTab = (TextView) findViewById(R.id.home_tab_timetable);
		xianChangTab = (TextView) findViewById(R.id.home_tab_xianchang);
		timetableTab.setOnClickListener(this);
		xianChangTab.setOnClickListener(this);
		showPage(getIntent().getIntExtra("flag", FLAG_TIMETABLE));
	}

	@Override
	public void onClick(View v) {
		showPage(v.getId() == R.id.home_tab_xianchang ? FLAG_XIANCHANG : FLAG_TIMETABLE);
	}

	/**
	 * 显示 flag 对应的页面，已建过的页面只是重新显示
	 */
	private void showPage(int flag) {
		this.flag = flag == FLAG_XIANCHANG ? FLAG_XIANCHANG : FLAG_TIMETABLE;
		String tag = "page" + this.flag;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int other : new int[]{FLAG_TIMETABLE, FLAG_XIANCHANG}) {
			Fragment shown = getSupportFragmentManager().findFragmentByTag("page" + other);
			if (shown != null && other != this.flag) {
				transaction.hide(shown);
			}
		}
		Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
		if (page == null) {
			page = this.flag == FLAG_XIANCHANG ? XianChangFragment.getInstance() : new TimeTableFragment();
			transaction.add(R.id.home_content, page, tag);
		} else {
			transaction.show(page);
		}
		transaction.commitAllowingStateLoss();
		timetableTab.setTextColor(getResources().getColor(this.flag == FLAG_TIMETABLE ? R.color.theme : R.color.stroke_grey));
		xianChangTab.setTextColor(getResources().getColor(this.flag == FLAG_XIANCHANG ? R.color.theme : R.color.stroke_grey));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		showPage(intent.getIntExtra("flag", flag));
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
