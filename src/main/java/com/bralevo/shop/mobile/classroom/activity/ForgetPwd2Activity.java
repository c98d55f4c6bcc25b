/*
 * Second step of password recovery: reads the phone passed on by the first step, validates the two
 * typed passwords locally, and sends the phone with the new password to register/reSet. The
 * activity registers itself with AppManager in onCreate, and both the back button and a successful
 * reset close it through AppManager's finishActivity.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil.HttpCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.utils.ToastUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class ForgetPwd2Activity extends UIFragmentActivity implements
		OnClickListener {

	private EditText forgetPwd2_edit_pwd;
	private EditText forgetPwd2_edit_pwd2;
	private LinearLayout forgetPwd2_linear_next;

	/**
	 * Phone number taken from ForgetPwd1Activity's "phone" extra and sent as tel in the reset
	 * request; it stays null when the extra is missing.
	 */
	private String phone;

	private TextView title_text;
	private Button left_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		setContentView(R.layout.activity_forget_pwd2);
		initView();
	}

	private void initView() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("phone")) {
			phone = bundle.getString("phone");
		}
		title_text = (TextView) findViewById(R.id.title_textView);
		left_button = (Button) findViewById(R.id.left_button);
		title_text.setText("找回密码");

		forgetPwd2_edit_pwd = (EditText) findViewById(R.id.forgetPwd2_edit_pwd);
		forgetPwd2_edit_pwd2 = (EditText) findViewById(R.id.forgetPwd2_edit_pwd2);
		forgetPwd2_linear_next = (LinearLayout) findViewById(R.id.forgetPwd2_linear_next);

		forgetPwd2_linear_next.setOnClickListener(this);
		left_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.forgetPwd2_linear_next:
			// Checks run in order and stop at the first failure: network, both fields filled,
			// first password 6 to 12 characters after trimming, equal entries, no emoji, then
			// StringUtils.ispwd on each; for example, "abc12" is rejected on length before its
			// content is examined.
			if (!CommonUtils.isNetWorkConnected(this)) {
				Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
				return;
			}
			String pwd1 = forgetPwd2_edit_pwd.getText().toString().trim();
			String pwd2 = forgetPwd2_edit_pwd2.getText().toString().trim();
			if (StringUtils.isEmpty(pwd1)) {
				showToast("请输入6-12位密码");
				return;
			}
			if(StringUtils.isEmpty(pwd2)){
				showToast("请再次输入密码");
				return;
			}
			// Only pwd1's length is tested here; the equality check that follows carries the same
			// bounds over to pwd2.
			if (pwd1.length() < 6 || pwd1.length() > 12) {// 新密码限定6-12位
				showToast("请输入6-12位的密码");
				return;
			}
			if (!StringUtils.isEmpty(pwd1) && !StringUtils.isEmpty(pwd2)
					&& !pwd1.equals(pwd2)) {
				showToast("两次输入的密码不一致！");
				return;
			}
			if (StringUtils.containsEmoji(pwd1)) {
				showToast("请不要输入特殊字符");
				return;
			}
			if (!StringUtils.ispwd(pwd1)) {
				showToast("密码请输入字母和数字组合");
				return;
			}
			if (!StringUtils.ispwd(pwd2)) {
				showToast("密码请输入字母和数字组合");
				return;
			}
			forgetPwd(pwd1);
			break;
		default:
			break;
		}
	}

	/**
	 * 忘记密码，设置新密码
	 * 
	 * @param pwd
	 *            新密码
	 */
	private void forgetPwd(String pwd) {
		DialogUtil.showProgressDialog(ForgetPwd2Activity.this);
		RequestParams params = new RequestParams();
		params.put("tel", phone);
		params.put("pwd", pwd);

		HttpUtil.startHttp(app, HttpUtil.URL + "register/reSet", params,
				new HttpCallBack() {

					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						String code = obj.optString("code");
						if (code.equals("0")) {
							ToastUtil.MyToast(ForgetPwd2Activity.this,
									getString(R.string.update_new_pwd_success));
							AppManager.getAppManager().finishActivity();
						} else if (code.equals("-999")) {
							Intent login = new Intent(
									ForgetPwd2Activity.this,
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

}
