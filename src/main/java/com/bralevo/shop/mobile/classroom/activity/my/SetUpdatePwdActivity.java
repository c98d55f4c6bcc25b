/*
 * Lets a signed-in user change their password. The submit row's click handler checks the old
 * password, the new one and its repeat, stopping at the first failed check with a toast. Only when
 * every check passes does it call updataPwd, which shows a progress dialog and posts the old
 * password, the new password and the stored user name to register/updatePWD. The reply callback
 * dismisses the dialog and branches on the returned code. The progressDialog field is shared
 * between the request and its callbacks, so it is created before the request starts.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class SetUpdatePwdActivity extends UIFragmentActivity implements View.OnClickListener {
	/**
	 * Created anew on each submit in updataPwd and dismissed by whichever HTTP callback runs.
	 */
	private Dialog progressDialog;
	private EditText et_pwd, et_newpwd, et_newpwd2;
	private LinearLayout update_pwd_submit;
	private TextView title_text;
	private Button left_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_update_pwd);
		initView();
	}

	/**
	 * Called from onCreate after setContentView, since findViewById needs the inflated layout.
	 */
	public void initView() {
		title_text = (TextView) findViewById(R.id.title_textView);
		left_button = (Button) findViewById(R.id.left_button);
		title_text.setText("修改密码");
		update_pwd_submit = (LinearLayout) findViewById(R.id.update_pwd_submit);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_newpwd = (EditText) findViewById(R.id.et_newpwd);
		et_newpwd2 = (EditText) findViewById(R.id.et_newpwd2);

		left_button.setOnClickListener(this);
		update_pwd_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.update_pwd_submit:
			// The network check comes first, so an offline user gets no field-validation toasts.
			if (!CommonUtils.isNetWorkConnected(this)) {
				Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
				return;
			}
			// Inputs are trimmed, so surrounding spaces don't count toward length: " abc123 "
			// becomes the 6-character "abc123".
			String pwd = et_pwd.getText().toString().trim();
			String newPwd = et_newpwd.getText().toString().trim();
			String newPwd2 = et_newpwd2.getText().toString().trim();

			if (StringUtils.isEmpty(pwd)) {// 为空
				showToast(R.string.update_pwd);
				return;
			}

			if (StringUtils.isEmpty(newPwd)) {
				showToast(R.string.update_new_pwd);
				return;
			}
			// The bounds are inclusive for both passwords: 5 characters is rejected, 6 and 12
			// pass, 13 is rejected.
			if (pwd.length() < 6 || pwd.length() > 12) {
				showToast("请输入6-12位的密码");
				return;
			}

			if (newPwd.length() < 6 || newPwd.length() > 12) {
				showToast("请输入6-12位的密码");
				return;
			}
			// 验证密码正确性
			if (!StringUtils.pswContainsString(newPwd)) {
				showToast("密码必须是字母+数字组合");
				return;
			}

			// The repeat entry is checked only after the new password has passed its length and
			// composition checks.
			if (StringUtils.isEmpty(newPwd2)) {
				showToast(R.string.update_new_pwd_again);
				return;
			}

			// After trimming, the two new entries must match exactly with case-sensitive equals.
			if (!StringUtils.isEmpty(newPwd) && !StringUtils.isEmpty(newPwd2)) {
				// 2次密码输入不相同
				if (!newPwd.equals(newPwd2)) {
					showToast(R.string.update_new_pwd_fail);
					return;
				}
			}

			// Emoji checks run on both passwords before the final ispwd composition checks.
			if (StringUtils.containsEmoji(pwd)) {
				showToast("请输入正确格式的旧密码");
				return;
			}

			if (StringUtils.containsEmoji(newPwd)) {
				showToast("请输入正确格式的新密码");
				return;
			}

			if (!StringUtils.ispwd(pwd)) {
				showToast("密码请输入字母和数字组合");
				return;
			}

			if (!StringUtils.ispwd(newPwd)) {
				showToast("密码请输入字母和数字组合");
				return;
			}
			// Reached only when no check above returned early.
			updataPwd(pwd, newPwd);
			break;
		}
	}

	private void updataPwd(String pwd, String newPwd) {
		// The dialog is cancelable, so Back can hide it while the request keeps running.
		progressDialog = new Dialog(this, R.style.progress_dialog);
		progressDialog.setContentView(R.layout.mydialog);
		progressDialog.setCancelable(true);
		progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
		msg.setText("请稍等...");

		progressDialog.show();


		RequestParams params = new RequestParams();
		params.put("pwd", pwd);// 旧密码
		params.put("newpwd", newPwd);// 新密码
		// The account is identified by the user name held in the app's token info, not by anything
		// typed here.
		params.put("userName", app.getTokenInfo().getData().getRuankoUserName());

		HttpUtil.startHttp(this, HttpUtil.URL + "register/updatePWD", params, new HttpUtil.HttpCallBack() {
			public void onOk(org.json.JSONObject obj) {
				// If "code" is absent, optString returns "", which falls through to the final
				// branch and toasts the server's msg.
				String code = obj.optString("code");
				progressDialog.dismiss();
				if (code.equals("0")) {

					showToast(R.string.update_new_pwd_success);
					finish();

				} else if(code.equals("-999")){ 
					Intent login = new Intent(SetUpdatePwdActivity.this,LoginActivity.class);
					startActivity(login);
				}else{
					String msg=obj.optString("msg");
					Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_SHORT).show();
				}
			};
				// On failure the dialog is dismissed only if still showing, and no message is
				// shown.
				public void onFail() {
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					
				};
			});

	}
}
