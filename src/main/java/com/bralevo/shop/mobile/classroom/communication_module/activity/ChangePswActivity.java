/*
 * Changes the logged-in user's password. Three emoji-filtered fields are checked on submit: the
 * old password must be non-empty, the new one non-empty, and the repeat identical to it. Only then
 * are the user id, old and new password posted. A success code shows a toast and closes the
 * screen; any other code shows a generic failure toast.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class ChangePswActivity extends UIFragmentActivity implements
		View.OnClickListener {

	/**
	 * Used both as the toast context and for the token that supplies the user id.
	 */
	private MyApplication myApp = null;

	private EditText et_oldPsw;
	private EditText et_NewPsw;
	private EditText et_NewPsw2;

	private TextView tv_submit;

	private String oldPsw = null;
	private String newPsw = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_psw);
		myApp = MyApplication.getInstance();
		initView();
	}

	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("修改密码");
		et_oldPsw = (EditText) findViewById(R.id.et_oldPsw);
		et_NewPsw = (EditText) findViewById(R.id.et_NewPsw);
		et_NewPsw2 = (EditText) findViewById(R.id.et_NewPsw2);
		
		
		// Each field gets its own filter array holding only the emoji filter, so emoji characters
		// can't be typed into any password field.
		et_oldPsw.setFilters(new InputFilter[] { new FilterUtil().FILTER_EMOJI });
		et_NewPsw.setFilters(new InputFilter[] { new FilterUtil().FILTER_EMOJI });
		et_NewPsw2.setFilters(new InputFilter[] { new FilterUtil().FILTER_EMOJI });
		

		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
		findViewById(R.id.ll_back).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_submit:
			oldPsw = et_oldPsw.getText().toString();
			// The old and new passwords are checked for emptiness, and the new password is
			// compared with its repeat.
			if (TextUtils.isEmpty(oldPsw)) {
				ToolLinlUtils.showToast(myApp, "旧密码不能为空");
				return;
			}
			newPsw = et_NewPsw.getText().toString();
			if (TextUtils.isEmpty(newPsw)) {
				ToolLinlUtils.showToast(myApp, "新密码不能为空");
				return;
			}
			String newPsw2 = et_NewPsw2.getText().toString();
			// TextUtils.equals compares the contents, so a repeat that differs by one character
			// stops the submit here.
			if (!TextUtils.equals(newPsw, newPsw2)) {
				ToolLinlUtils.showToast(myApp, "两次密码输入不一致");
				return;
			}
			// StartChagePsw reads the oldPsw and newPsw fields, so they must be assigned by the
			// checks above before this call.
			StartChagePsw();
			break;
		case R.id.ll_back:
			finish();
			break;

		}
	}

	private void StartChagePsw() {
		RequestParams params = new RequestParams();
		params.put("yongHuId", myApp.getTokenInfo().getData().getYongHuId());
		params.put("jiuMiMa", oldPsw);
		params.put("xinMiMa", newPsw);
		HttpUtil.startHttp(this, HttpUtil.URL_YONGHUXIUGAIMIMA, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						// Only code "1" counts as success; the server's own message is not shown,
						// and every other code gives the same failure toast.
						if (obj.optString("code").equals("1")) {
							ToolLinlUtils.showToast(ChangePswActivity.this,
									"重置密码成功");
							ChangePswActivity.this.finish();
						} else {
							ToolLinlUtils.showToast(ChangePswActivity.this,
									"重置密码失败");
						}
					}

					// A network failure gives no feedback; the screen stays open with the typed
					// values intact.
					@Override
					public void onFail() {
					}
				});
	}

}
