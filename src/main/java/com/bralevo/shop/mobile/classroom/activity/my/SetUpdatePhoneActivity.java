/*
 * Changes the account's bound phone number in three server steps after checking the current
 * password. Tapping the code label validates the password and new number and rejects a number
 * equal to the one stored for the first organization in the token info. It then calls checkPWD,
 * whose success starts a 60-second countdown and calls getCode to request an SMS code for the new
 * number. Tapping submit sends that number and the typed code to CheckCode; its success calls
 * ChangePhone with the same number and password, and a successful change opens LoginActivity. The
 * remaining countdown outlives the activity through APPUtil.map, written in onDestroy and read
 * back in initView.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.communication_module.bean.EnableDelayUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUpdatePhoneActivity extends UIFragmentActivity implements View.OnClickListener{
	private EditText et_pwd,et_newPhone,et_code;
	private LinearLayout changePhoneNumber_submit;
	private TextView title_text,register_text_code;
	private Button left_button ;
	private String pwd1,code,newPhone;
	private boolean getcode = true ;
	/**
	 * Countdown length in milliseconds; initTimer copies it into time before each run.
	 */
	private long lenght = 60 * 1000;
	private String textafter = "秒后重新获取";
	private String textbefore = "点击获取验证码";
	private final String TIME = "time";
	private final String CTIME = "ctime";
	private Activity context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone_number);
		initView();
	}
	public void initView() {
		title_text=(TextView) findViewById(R.id.title_textView);
		left_button =(Button) findViewById(R.id.left_button);
		title_text.setText("修改绑定手机");
		
		changePhoneNumber_submit = (LinearLayout) findViewById(R.id.update_pwd_submit);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_newPhone = (EditText) findViewById(R.id.et_newpwd);
		et_code = (EditText) findViewById(R.id.et_newpwd2);
		register_text_code = (TextView) findViewById(R.id.register_text_code);
		register_text_code.setOnClickListener(this);
		left_button.setOnClickListener(this);
		changePhoneNumber_submit.setOnClickListener(this);
		// Field initializers run at construction, before onCreate, so this assignment overrides
		// the empty default declared below. The value is used only to reject an unchanged number.
		oldPhone=MyApplication.getInstance().getTokenInfo().getData().getOrg().get(0).getPhone();
		if(APPUtil.map!=null && APPUtil.map.size()>0){
			// The result is the elapsed time minus what was left at onDestroy, and a negative
			// value means the countdown has not run out. Example: 40000 ms left, stored at 100000
			// and reopened at 115000, gives 115000 - 100000 - 40000 = -25000, so the label resumes
			// at 25 seconds.
			long time=System.currentTimeMillis()-APPUtil.map.get(CTIME)-APPUtil.map.get(TIME);
			// Cleared once read; this screen's own onDestroy writes a fresh pair.
			APPUtil.map.clear();
			if(time<0){
				initTimer();
				// Replaces the full length that initTimer just set with the remaining
				// milliseconds.
				this.time=Math.abs(time);
				t.schedule(tt, 0, 1000);
				register_text_code.setText(this.time / 1000+textafter);
				register_text_code.setEnabled(false);
			}
		}
	}
	private String oldPhone="";
	/**
	 * 按钮监听
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.register_text_code:
			EnableDelayUtil.setDelayed(register_text_code);
			if (!CommonUtils.isNetWorkConnected(this)) {
				Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
				break;
			}
			// pwd1 and newPhone live in fields because the submit step and ChangePhone reuse them
			// instead of rereading the inputs. They are overwritten on every code-label tap, even
			// one that then fails validation.
			this.pwd1 = this.et_pwd.getText().toString().trim();
			this.newPhone = this.et_newPhone.getText().toString().trim();
			boolean isPhone = StringUtils.isPhone(newPhone);
			if (StringUtils.isEmpty(pwd1)) {
				showToast(R.string.change_phonenum_pwd);
			} else if (!isPhone) {
				showToast(R.string.wrong_newphonenumber);
			} else if(newPhone.equals(oldPhone)){
				showToast("新绑定的手机号不能与旧号码相同");
			} else {
				if (StringUtils.containsEmoji(this.newPhone) || StringUtils.containsEmoji(pwd1)) {
					showToast("请不要输入特殊字符");
				}else{
					// Only the password check runs here; the countdown and the SMS request wait
					// for its success response.
					checkPWD(pwd1);
				}
			}
			break;

		case  R.id.update_pwd_submit:
			/**确认修改*/
			EnableDelayUtil.setDelayed(changePhoneNumber_submit);
			if (!CommonUtils.isNetWorkConnected(this)) {
				Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
				break;
			}
			// The code is checked against newPhone from the last code-label tap, not the current
			// text of the phone field; before any such tap newPhone is still null.
			code = et_code.getText().toString().trim();
			if (StringUtils.isEmpty(code)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else {
				CheckCode(newPhone,code);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	/** * 获取验证码 */
	public void getCode(String phone) {
		RequestParams params = new RequestParams();
		params.put("tel", phone);
		HttpUtil.startHttp(context, HttpUtil.URL+
				"/register/getCodeforBackPWD", params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						DialogUtil.dismissDialog();
						// On success the server's data.tel is shown as the destination, and a
						// missing data object is only logged.
						if (code.equals("0")) {
							try {
								JSONObject obj2 = obj.getJSONObject("data");
								String tel = obj2.optString("tel");
								Toast.makeText(context, "验证码已发送至"
										+ tel +",请注意查收", Toast.LENGTH_SHORT).show();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else if (code.equals("-999")) {
							//重新登录
							Intent login=new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(login);						} else {
							DialogUtil.dismissDialog();
							showToast(msg);
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();

					}

				});
	}
	/**
	 * 验证密码
	 */
	public void checkPWD(String pwd) {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("password", pwd);
		params.put("userName", app.getTokenInfo().getData().getRuankoUserName());
		HttpUtil.startHttp(context, HttpUtil.URL+
				"register2_1_0/checkPW", params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						DialogUtil.dismissDialog();
						if (code.equals("0")) {
							// A fresh Timer and TimerTask are created each time, because
							// clearTimer cancels them and java.util.Timer refuses to schedule on a
							// cancelled timer or with a cancelled task.
							initTimer();
							// The label is set before scheduling; the first tick runs at delay 0
							// and repeats the same 60-second text.
							register_text_code.setText(time / 1000
									+ textafter);
							register_text_code.setEnabled(false);
							t.schedule(tt, 0, 1000);
							getCode(newPhone);

						} else if (code.equals("-999")) {
							//重新登录
							Intent login=new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(login);						} else {
							DialogUtil.dismissDialog();
							showToast(msg);
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();


					}

				});
	}
	

	
	/** * 提交*/
	private void CheckCode(final String phone, String code) {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("tel", phone);
		params.put("code", code);
		HttpUtil.startHttp(context, HttpUtil.URL+
				"register/checkCaptcha", params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						if (code.equals("0")) {
							// The progress dialog shown by CheckCode stays up through the chained
							// request until ChangePhone's response dismisses it.
							ChangePhone(phone, pwd1);
						} else if (code.equals("-999")) {
							DialogUtil.dismissDialog();
							//重新登录
							Intent login=new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(login);						} else {
							DialogUtil.dismissDialog();
							Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}

				});
	}
	/**
	 * 更改手机号
	 */
	private void ChangePhone(String phone, String pwd) {
		RequestParams params = new RequestParams();
		params.put("newPhone", phone);
		params.put("oldpwd", pwd);
		HttpUtil.startHttp(context, HttpUtil.URL+
				"register/updatePhone", params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						DialogUtil.dismissDialog();
						// On success the server message is shown and LoginActivity opens with a
						// slide-in transition, so the user signs in again.
						if (code.equals("0")) {
							Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(context, LoginActivity.class);
							startActivity(intent);
							context.overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
						} else if (code.equals("-999")) {
							//重新登录
							Intent login=new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(login);						} else {
							Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}

				});
	}
	//初始化  定时器  工具包
	private Timer t;
	private TimerTask tt;
	private long time;
	/**
	 * Only prepares the timer, task and starting time; callers schedule tt on t with a 1000 ms
	 * period.
	 */
	private void initTimer() {
		time = lenght;
		t=new Timer();
		tt=new TimerTask() {
			@Override
			public void run() {
				// A TimerTask runs on the timer's own thread, so it only posts a message, and the
				// label is changed in han on the main thread where han was created.
				han.sendEmptyMessage(1);
				
			}
		};
		
	}

	/**
	 * 手动主线程 验证码
	 */
	@SuppressLint("HandlerLeak")
	Handler han=new Handler(){
		public void handleMessage(Message msg) {
			// The value is shown before it is decremented. A 60000 ms run shows 60 down to 1. On
			// the 61st tick time drops from 0 to -1000, so the label is reset and the timer
			// cleared in that same call.
			register_text_code.setText(time / 1000+ textafter);
			time -= 1000;
			if (time<0) {
				register_text_code.setEnabled(true);
				register_text_code.setText(textbefore);
				clearTimer();	
			}
		};
	};
	/**
	 * The null checks let it run when no countdown was ever started, which happens on every
	 * onDestroy of a screen that never requested a code.
	 */
	private void clearTimer(){
		if(tt!=null){
			tt.cancel();
			tt=null;
		}
		if(t!=null){
			t.cancel();
		}
		t=null;
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onDestroy() {
		// Saves the remaining milliseconds and the current time so initView can resume the
		// countdown. If no countdown ran, time is 0 or negative, so initView's difference is not
		// below zero and nothing resumes.
		if(APPUtil.map==null){
			APPUtil.map=new HashMap<String,Long>();
		}else{
			APPUtil.map.clear();
		}
		APPUtil.map.put(TIME,time);
		APPUtil.map.put(CTIME,System.currentTimeMillis());
		// Cancelling stops the timer thread from posting further messages to han for this
		// destroyed screen.
		clearTimer();
		super.onDestroy();
	}

}
