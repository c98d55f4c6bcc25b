/*
 * Page shown to unregistered users. Registration itself is not done in the app: the button opens
 * the web registration page in a browser. Tapping the phone text opens the dialer with the support
 * number from resources, and the right title text closes the page.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 未注册用户点击注册页面
 *
 */
public class ZhuceActivity extends UIFragmentActivity implements View.OnClickListener {
	private TextView mTv_back,mTv_title;
	private TextView mTv_phone;
	private Button mBtn_link;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		initView();//初始化控件
		initEvent();//添加响应事件
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		//中间标题
		mTv_title = (TextView) findViewById(R.id.title_textView);
		mTv_phone = (TextView) findViewById(R.id.tv_phone);
		//右侧登录
		mTv_back = (TextView) findViewById(R.id.title_right_text);
		//注册
		mBtn_link = (Button) findViewById(R.id.btn_link);
	}
	/**
	 * 添加响应事件
	 */
	private void initEvent(){
		//设置标题
		mTv_back.setText("登录");
		mTv_title.setText("注册");
		mBtn_link.setOnClickListener(this);
		mTv_back.setOnClickListener(this);
		mTv_phone.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_phone:
			// ACTION_DIAL only fills in the dialer and needs no call permission; the user still
			// places the call.
			Intent intent =new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+getResources().getString(R.string.kf_tell)+""));
			startActivity(intent);
			break;

		case R.id.title_right_text://右上角
			// Closes this page and returns to the screen that opened it.
			finish();
			break;
		case R.id.btn_link:
			// Registration happens on this web page in whatever app handles ACTION_VIEW for the
			// link.
			Uri uri = Uri.parse("http://register.example/web/register/");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
			break;
		}
	}
}
