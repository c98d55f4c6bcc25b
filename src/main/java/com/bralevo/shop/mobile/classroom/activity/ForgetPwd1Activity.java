/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, then
 * submits it for checking before moving to ForgetPwd2Activity with the phone in the extras. A
 * Timer fires once a second on a background thread and posts to the Handler han, which updates the
 * countdown label on the main thread and re-enables the request button when time runs out. The
 * countdown survives leaving the screen: onDestroy writes the remainder and a timestamp into the
 * shared APPUtil.map, and initView reads and clears that entry to resume it.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil.HttpCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.utils.ToastUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ForgetPwd1Activity extends UIFragmentActivity implements
		OnClickListener {
	private EditText forgetPwd_edit_mobile;
	private EditText forgetPwd_edit_code;
	private LinearLayout forgetPwd_linear_code;
	private TextView forgetPwd_text_code;
	/**
	 * Suffix shown after the remaining seconds, and the text restored when the countdown ends;
	 * setTextAfter and setTextBefore replace them.
	 */
	private String textafter = "秒后重新获取", textbefore = "点击获取验证码";
	/**
	 * Keys into APPUtil.map: TIME holds the milliseconds left, CTIME the wall-clock time at which
	 * onDestroy saved them.
	 */
	private final String TIME = "time";
	private final String CTIME = "ctime";
	private Timer t;
	private TimerTask tt;
	/** 时间剩余 */
	private long time;
	private boolean getcode = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd1);
		initView();
	}

	public void initView() {
		((TextView) this.findViewById(R.id.title_textView)).setText("忘记密码");
		Button left_button = (Button) this.findViewById(R.id.left_button);

		forgetPwd_edit_mobile = (EditText) findViewById(R.id.forgetPwd_edit_mobile);
		forgetPwd_edit_code = (EditText) findViewById(R.id.forgetPwd_edit_code);
		forgetPwd_text_code = (TextView) findViewById(R.id.forgetPwd_text_code);
		forgetPwd_linear_code = (LinearLayout) findViewById(R.id.forgetPwd_linear_code);
		LinearLayout forgetPwd_linear_next = (LinearLayout) findViewById(R.id.forgetPwd_linear_next);

		forgetPwd_linear_next.setOnClickListener(this);
		forgetPwd_linear_code.setOnClickListener(this);
		left_button.setOnClickListener(this);

		if (APPUtil.map != null && APPUtil.map.size() > 0) {
			// Elapsed time minus the saved remainder: with 30000 ms left at save time and 10000 ms
			// passed since, this gives -20000, so 20000 ms of countdown remain; a positive result
			// means it already expired and nothing resumes.
			long time = System.currentTimeMillis() - APPUtil.map.get(CTIME)
					- APPUtil.map.get(TIME);
			APPUtil.map.clear();
			if (time <= 0) {
				// initTimer resets time to 60000, so it has to run before the saved remainder is
				// assigned on the next line.
				initTimer();
				this.time = Math.abs(time);
				t.schedule(tt, 0, 1000);
				forgetPwd_text_code.setText(this.time / 1000 + textafter);
				forgetPwd_linear_code.setEnabled(false);
				getcode = false;

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		// A code is requested only when the network is up and the trimmed phone passes
		// StringUtils.isPhone; an empty or invalid number shows the same input_phone prompt.
		case R.id.forgetPwd_linear_code:
			if (HttpUtil.netState(this)) {
				String phone = forgetPwd_edit_mobile.getText().toString()
						.trim();
				if (StringUtils.isEmpty(phone)) {
					ToastUtil
							.MyToast(ForgetPwd1Activity.this,
									getString(R.string.input_phone));
					return;
				}
				if (!StringUtils.isPhone(phone)) {
					ToastUtil
							.MyToast(ForgetPwd1Activity.this,
									getString(R.string.input_phone));
					return;
				}
				APPUtil.hideSoftInput(ForgetPwd1Activity.this);
				getCode(phone);
			} else
				ToastUtil.MyToast(ForgetPwd1Activity.this, R.string.internet_fail);
			break;
		case R.id.forgetPwd_linear_next:
			APPUtil.hideSoftInput(ForgetPwd1Activity.this);
			String phone = forgetPwd_edit_mobile.getText().toString().trim();
			String code = forgetPwd_edit_code.getText().toString().trim();
			if (StringUtils.isEmpty(phone)) {
				ToastUtil.MyToast(ForgetPwd1Activity.this,
						getString(R.string.input_phone));
				return;
			}
			if (!StringUtils.isPhone(phone)) {
				ToastUtil.MyToast(ForgetPwd1Activity.this,
						getString(R.string.input_phone));
				return;
			}
			// Blocks submitting until a code was requested on this screen or a saved countdown was
			// resumed.
			if (getcode) {
				ToastUtil.MyToast(ForgetPwd1Activity.this,
						getString(R.string.toget_code));
				return;
			}
			if (StringUtils.isEmpty(code)) {
				ToastUtil.MyToast(ForgetPwd1Activity.this,
						getString(R.string.input_code));
				return;
			}
			// 验证验证码是否正确
			CheckCode(phone, code);

			break;
		default:
			break;
		}
	}

	public void getCode(final String phone) {
		DialogUtil.showProgressDialog(ForgetPwd1Activity.this);
		RequestParams params = new RequestParams();
		params.put("tel", phone);
		HttpUtil.startHttp(app, HttpUtil.URL + "register/getCodeforBackPWD",
				params, new HttpCallBack() {

					@Override
					public void onOk(JSONObject obj) {
						// On "0" the countdown starts from 60 s and the button is disabled; "-999"
						// opens LoginActivity; any other value, including the empty string
						// optString returns when the key is missing, shows the server's msg.
						String code = obj.optString("code");
						DialogUtil.dismissDialog();
						if (code.equals("0")) {
							initTimer();
							forgetPwd_text_code.setText(time / 1000 + textafter);
							forgetPwd_linear_code.setEnabled(false);
							t.schedule(tt, 0, 1000);
							getcode = false;
							Toast.makeText(ForgetPwd1Activity.this,
									"验证码已发送至" + phone, Toast.LENGTH_SHORT)
									.show();
						} else if (code.equals("-999")) {
							Intent login = new Intent(
									ForgetPwd1Activity.this,
									LoginActivity.class);
							startActivity(login);
						} else {
							String msg = obj.optString("msg");
							Toast.makeText(getApplicationContext(), msg,
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});
	}

	/**
	 * 验证验证码是否正确
	 * 
	 * @param phone
	 *            手机
	 * @param code
	 *            验证码
	 */
	private void CheckCode(final String phone, String code) {
		DialogUtil.showProgressDialog(ForgetPwd1Activity.this);
		RequestParams params = new RequestParams();
		params.put("tel", phone);
		params.put("code", code);
		HttpUtil.startHttp(app, HttpUtil.URL + "register/checkCaptcha",
				params, new HttpCallBack() {

					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						String code = obj.optString("code");
						// The verified phone goes on as the "phone" extra that ForgetPwd2Activity
						// reads, and this screen finishes so that back does not return to it.
						if (code.equals("0")) {
							Intent intent = new Intent(
									ForgetPwd1Activity.this,
									ForgetPwd2Activity.class);
							Bundle bundle = new Bundle();
							bundle.putString("phone", phone);
							intent.putExtras(bundle);
							startActivity(intent);
							overridePendingTransition(
									R.anim.base_slide_right_in,
									R.anim.base_slide_remain);
							finish();
						} else if (code.equals("-999")) {
							Intent login = new Intent(
									ForgetPwd1Activity.this,
									LoginActivity.class);
							startActivity(login);
						} else {
							String msg = obj.optString("msg");
							Toast.makeText(getApplicationContext(), msg,
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});
	}

	@SuppressLint("HandlerLeak")
	Handler han = new Handler() {
		// Prints before subtracting: starting from 60000 the label reads 60 down to 1, and the
		// 61st tick, which takes time below zero, replaces it with textbefore, re-enables the
		// button and stops the timer.
		public void handleMessage(Message msg) {
			forgetPwd_text_code.setText(time / 1000 + textafter);

			time = time - 1000;
			if (time < 0) {
				forgetPwd_linear_code.setEnabled(true);
				forgetPwd_text_code.setText(textbefore);
				clearTimer();
			}
		};
	};

	/**
	 * A new Timer and task are built on every call because a cancelled Timer or TimerTask cannot
	 * be scheduled again; the task only posts message 0x01 to han, so the views are touched on the
	 * main thread.
	 */
	private void initTimer() {
		time = 60 * 1000;
		this.t = new Timer();
		this.tt = new TimerTask() {
			@Override
			public void run() {
				han.sendEmptyMessage(0x01);
			}
		};
	}

	private void clearTimer() {
		if (tt != null) {
			tt.cancel();
			tt = null;
		}
		if (t != null)
			t.cancel();
		t = null;
	}

	/**
	 * 设置按钮读秒之后显示的文本,默认为： 秒后重新获取
	 */
	public void setTextAfter(String text) {
		this.textafter = text;
	}

	/**
	 * 设置按钮读秒之前显示的文本默认为：点击获取验证码
	 */
	public ForgetPwd1Activity setTextBefore(String text) {
		this.textbefore = text;
		this.forgetPwd_text_code.setText(textbefore);
		return this;
	}

	@Override
	public void onDestroy() {
		// Saves the milliseconds left and the current time for the next instance's initView; when
		// no countdown is running, time is zero or negative, so that check finds it already
		// expired.
		if (APPUtil.map == null) {
			APPUtil.map = new HashMap<String, Long>();
		}
		APPUtil.map.put(TIME, this.time);
		APPUtil.map.put(CTIME, System.currentTimeMillis());
		this.clearTimer();
		super.onDestroy();
	}

}
