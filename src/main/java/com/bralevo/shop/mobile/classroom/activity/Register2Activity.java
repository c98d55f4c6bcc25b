/*
 * Second registration step: reads the phone number from the starting Intent, lets the user type a
 * password, validates it locally and posts phone, password and a fixed role of "1" to the register
 * endpoint. onClick runs the checks in order and calls register only when every one passes.
 * register's callback then branches on the server's code string. A separate method creates a chat
 * account on a background thread and then opens the login screen.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 注册
 *
 */

public class Register2Activity extends UIFragmentActivity implements View.OnClickListener {
	private Button left_button;
	private TextView title_textView;
	private LinearLayout register2_linear_next;
	private EditText register2_edit_pwd;
	/**
	 * Set only from the "phone" extra; without it this stays null, and that is what register puts
	 * under "tel".
	 */
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.register2);
		initView();
	}

	public void initView() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("phone")) {
				phone = bundle.getString("phone");
			}
		}
		title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("设置密码");
		left_button = (Button) findViewById(R.id.left_button);
		register2_edit_pwd = (EditText) findViewById(R.id.register2_edit_pwd);
		findViewById(R.id.complete_reg_ll).setOnClickListener(this);
		left_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			this.finish();
			break;
		case R.id.complete_reg_ll:
			APPUtil.hideSoftInput(this);
			// The network check comes before any password rule, so offline users see only the
			// network message, even with an empty field.
			if (!CommonUtils.isNetWorkConnected(this)) {
				Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
				return;
			}
			// The value is trimmed, then the rules run in order and stop at the first failure:
			// "abc12" has five characters, so the length message shows and the character rules are
			// never reached.
			String pass = register2_edit_pwd.getText().toString().trim();
			if (StringUtils.isEmpty(pass)) {
				showToast("密码不能为空");
				return;
			} else if (pass.length() < 6 || pass.length() > 12) {
				showToast("请输入6-12位的密码");
				return;
			} else if (!StringUtils.pswContainsString(pass)) {
				showToast("密码必须是字母+数字组合");
				return;
			} else if (StringUtils.containsEmoji(pass)) {
				showToast("请不要输入特殊字符");
				return;
			} else if (!StringUtils.ispwd(pass)) {
				showToast("密码请输入字母和数字组合");
				return;
			}
			register(pass);
			break;

		default:
			break;
		}

	}

	// 注册 服务器
	public void register(String pass) {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("tel", phone);
		params.put("pwd", pass);
		params.put("role", "1");
		HttpUtil.startHttp(app, HttpUtil.URL + "register/register", params, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject obj) {
				String code = obj.optString("code");
				String msg = obj.optString("msg");
				DialogUtil.dismissDialog();
				// Code "0" shows the server message and closes this screen; "-999" opens the login
				// screen but leaves this one open; any other code only shows the message.
				if (code.equals("0")) {
					showToast(msg);
					finish();
				} else if (code.equals("-999")) {
					Intent intent = new Intent(Register2Activity.this, LoginActivity.class);
					startActivity(intent);
				} else {
					showToast(msg);
				}

			}

			@Override
			public void onFail() {
				// On failure only the dialog closes; no message is shown and the form stays as it
				// was.
				DialogUtil.dismissDialog();
			}
		});
	}

	/**
	 * 注册环信账号
	 */
	public void HuanXinRegister(final String username, final String passord) {
		// The chat SDK call runs off the main thread. On success the login screen opens with a
		// slide-in animation. Any exception only closes the dialog.
		new Thread(new Runnable() {
			public void run() {
				try {
					// 调用sdk注册方法
					EMChatManager.getInstance().createAccountOnServer(username, passord);
					DialogUtil.dismissDialog();
					Intent intent = new Intent(Register2Activity.this, LoginActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
				} catch (final Exception e) {
					DialogUtil.dismissDialog();
				}
			}
		}).start();
	}

}
