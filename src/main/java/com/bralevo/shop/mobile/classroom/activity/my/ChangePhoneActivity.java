/*
 * Lets the user edit their phone number on one screen. A "phone" extra on the launching intent
 * prefills the field. The done button checks that the number is non-empty and phone-shaped, then
 * submit posts it to the organization update endpoint. Each exit path that the code handles
 * returns RESULT_OK with a "phone" extra on the launching intent. That extra holds the saved
 * number after a successful save, and an empty string when the user backs out, so the caller tells
 * the two apart by checking for emptiness.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class ChangePhoneActivity extends UIFragmentActivity implements View.OnClickListener {
    private EditText change_phone_edit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_change_phone);
        initView();
    }
    
    /** * 初始化控件 */
	private void initView() {
		TextView title_text = (TextView) findViewById(R.id.title_textView);
		Button left_button = (Button) findViewById(R.id.left_button);
		title_text.setText("修改号码");
		Button rightButton = (Button) findViewById(R.id.title_right_btn);
		rightButton.setText("完成");
		change_phone_edit = (EditText) findViewById(R.id.change_phone_edit);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		left_button.setOnClickListener(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("phone")) {
			// 设置电话号码
			change_phone_edit.setText(bundle.getString("phone"));
			StringUtils
					.setSelectionEnd(bundle.getString("phone"), change_phone_edit);
		}
	}
    @Override
	public void onClick(View v) {
		Intent intent = getIntent();
		switch (v.getId()) {
		case R.id.title_right_btn:
			// 验证手机号
			String phone = change_phone_edit.getText().toString().trim();
			// The text is trimmed first, so input of only spaces counts as empty and gets the
			// enter-a-number prompt rather than the format error.
			if (StringUtils.isEmpty(phone)) {
				showToast("请输入手机号");
			} else {
				if (!StringUtils.isPhone(phone)) {
					showToast("请输入正确的手机号");
				} else {
					// The result is set and the screen closed once the server has saved the number.
					submit(phone);
				}
			}
			break;
		case R.id.left_button:
			// The back path reuses the launching intent and still reports RESULT_OK; only the
			// empty "phone" value marks it as abandoned for the caller.
			intent.putExtra("phone", "");
			setResult(RESULT_OK, intent);
			AppManager.getAppManager().finishActivity();
			break;

		default:
			break;
		}
	}
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = getIntent();
        intent.putExtra("phone", "");
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity();
    }
    
    private void submit(final String phone){
        RequestParams params = new RequestParams();
        // The update endpoint takes a generic key/value pair that names the field to change, here
        // the phone field.
        params.put("key", "phone");
        params.put("value", phone);
        HttpUtil.startHttp(app, HttpUtil.URL + "organization2_1_0/update", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                String code = obj.optString("code");
                String msg = obj.optString("msg");
                // Code "0" is success. "-999" opens LoginActivity without closing this screen. Any
                // other code only shows the server message and leaves the screen open for another
                // try.
                if (code.equals("0")) {
                    showToast(msg);
                    Intent intent = getIntent();
                    intent.putExtra("phone", phone);
                    setResult(RESULT_OK, intent);
                    AppManager.getAppManager().finishActivity();
                } else if (code.equals("-999")) {
                    showToast(msg);
                    //重新登录
                    Intent login=new Intent(ChangePhoneActivity.this, LoginActivity.class);
                    ChangePhoneActivity.this.startActivity(login);
                } else {
                    showToast(msg);
                }
                DialogUtil.dismissDialog();
            }

            @Override
            public void onFail() {
                // On network failure no result is set and the screen stays open with the entered
                // number.
                showToast("网络出错了,稍后再试");
            }
        });
    }
}
