/*
 * Walks the user through setting, changing or recovering a six-digit payment password on a single
 * PasswordInputView. The step field acts as a small state machine that the submit button drives.
 * Change mode starts at step 0, where the server must verify the old password before moving on,
 * while first-time mode starts at step 1. Step 1 captures the new password and step 2 asks for it
 * again; a match sends one of three POST requests, chosen by the first flag and whether a token
 * extra was passed. Server callbacks either finish the activity or reset the screen to step 1.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.talretix.wallet.classroom.widget.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPswActivity extends UIFragmentActivity implements View.OnClickListener{
	
	private TextView title,tv_title;
	private PasswordInputView psw_input;
	private Button btn_tijiao;
	/**
	 * oldPsw is kept from step 0 so the change request can still send it after steps 1 and 2;
	 * newPsw is compared with newPsw2 before any submit.
	 */
	private String oldPsw,newPsw,newPsw2;
	/**
	 * True when the caller passes the first extra; the old-password step is then skipped and the
	 * final submit goes to setup or token recovery instead of change.
	 */
	private boolean first=false;
	private int step = 0;//0,旧密码，1，新密码，2，确认密码
	/**
	 * Held in a field so the dialog's own button listeners can dismiss it; they run only after
	 * builder.show() has assigned it.
	 */
	private AlertDialog alertDialog;
	/**
	 * Recovery token from the intent; in first mode an empty or missing value selects plain setup
	 * instead of recovery.
	 */
	private String token;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_paypsw);
		
		initView();
	}

	public void initView(){
		title= (TextView) findViewById(R.id.title_textView);
		title.setText("修改支付密码");
		findViewById(R.id.left_button).setOnClickListener(this);
		
		psw_input = (PasswordInputView) findViewById(R.id.psw_input);
		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_tijiao =  (Button) findViewById(R.id.btn_tijiao);
		btn_tijiao.setOnClickListener(this);
		
		
		// The extras are read after the views are bound because the first branch rewrites their
		// text and sets the starting step.
		first=getIntent().getBooleanExtra("first",false);
		token=getIntent().getStringExtra("token");
		if(first){
			psw_input.setText("");
			title.setText("设置支付密码");
			tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
			step = 1;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// Past verification, or in first mode which starts at 1, leaving asks for
			// confirmation; at step 0 it finishes directly.
			if(step==1 || step==2){
				creatDialog();
			}else if(step==0){
				finish();
			}
			break;

		case R.id.btn_tijiao:
			
			switch (step) {
			case 0:
				oldPsw = psw_input.getText().toString();
				// Only lengths under six are rejected here; step advances later and
				// asynchronously, only when the verify call succeeds.
				if(oldPsw.length()<6){
					showToast("请输入6位数密码");
				}else{
					heDuiPayPsw(oldPsw);
				}
				break;
			case 1:
				newPsw = psw_input.getText().toString();
				if(newPsw.length()<6){
					showToast("请输入6位数新密码");
				}else{
					// Clears the field so the confirmation entry starts empty, and relabels the
					// button for the final step.
					psw_input.setText("");
					tv_title.setText("请再次填写以确认密码");
					step = 2;
					btn_tijiao.setText("完成");
				}
				break;
			case 2:
				newPsw2 = psw_input.getText().toString();
				if(newPsw2.length()<6){
					showToast("请输入6位数新密码");
				}else{
					// Example: with first true and an empty token, entering 123456 twice calls
					// setPayPsw; with first false, oldPsw and the new value go to xiuGaiPayPsw.
					if(newPsw.equals(newPsw2)){
						if(first){
							if(TextUtils.isEmpty(token)){
								setPayPsw(newPsw);//设置支付密码
							}else{
								getPsw(newPsw,token);//手机找回
							}
						}else{
							xiuGaiPayPsw(oldPsw,newPsw);//修改支付密码
						}
					}else{
						showToast("两次密码输入不一致");
						// On a mismatch both new entries are discarded by returning to step 1 with
						// the submit label restored; oldPsw is kept, so a change flow is not
						// verified again.
						step =1;
						psw_input.setText("");
						tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
						btn_tijiao.setText("提交");
					}
				}
				break;
			}
			break;
		}
	}

	
	/**
	 * Sends the new password with the recovery token and the logged-in user's id and name. Success
	 * returns RESULT_OK to the caller, while a code other than 1 shows the server message and
	 * restarts entry at step 1.
	 */
	private void getPsw(String xinZhiFuMiMa,String token) {
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("token", token);
		params.put("xinZhiFuMiMa", xinZhiFuMiMa);
		// xiTongLaiYuan is sent as 0 in every request this activity makes.
		params.put("xiTongLaiYuan", 0);

		LogUtils.i("手机找回支付密码>>>  " + HttpUtil.URL_SHOUJIZHAOHUIZHIFUMIMATWO+"?yongHuId="+app.getTokenInfo().getData().getRuankoUserId());

		NetUtils.doPost(mContext, HttpUtil.URL_SHOUJIZHAOHUIZHIFUMIMATWO,
				params, new NetHttpCallBack() {

					@Override
					public void onProgress(int bytesWritten, int totalSize) {

					}

					@Override
					public void onOk(String json) {
						// The response is parsed as JSON with code and message; optString gives
						// empty strings for missing keys, so only an explicit code of 1 counts as
						// success.
						try {
							JSONObject object = new JSONObject(json);
							String code = object.optString("code");
							String message = object.optString("message");
							if ("1".equals(code)) {
								showToast(message);
								// Recovery reports success through the activity result, while
								// first-time setup sets TalreTixWalletActivity.mimaOk instead.
								setResult(RESULT_OK);
								finish();
							} else {
								showToast(message);
								step =1;
								psw_input.setText("");
								tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
								btn_tijiao.setText("提交");
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					
					@Override
					public void onFail(String json, Throwable error) {

					}
				});

	}
	
	
	/**
	 * First-time setup without a token; success sets the static TalreTixWalletActivity.mimaOk flag
	 * instead of an activity result, then finishes.
	 */
	private void setPayPsw(String zhiFuMiMa) {
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("zhiFuMiMa", zhiFuMiMa);
		params.put("xiTongLaiYuan", 0);

		LogUtils.i("设置支付密码>>>  " + HttpUtil.URL_SHEZHIZHIFUMIMA);

		NetUtils.doPost(mContext, HttpUtil.URL_SHEZHIZHIFUMIMA,
				params, new NetHttpCallBack() {

					@Override
					public void onProgress(int bytesWritten, int totalSize) {

					}

					@Override
					public void onOk(String json) {
						try {
							JSONObject object = new JSONObject(json);
							String code = object.optString("code");
							String message = object.optString("message");
							if ("1".equals(code)) {
								showToast(message);
								TalreTixWalletActivity.mimaOk=true;
								finish();
							} else {
								showToast(message);
								step =1;
								psw_input.setText("");
								tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
								btn_tijiao.setText("提交");
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					
					@Override
					public void onFail(String json, Throwable error) {

					}
				});

	}
	
	/**
	 * Change request carrying both the old password captured at step 0 and the confirmed new one;
	 * failure returns to step 1 without asking for the old password again.
	 */
	private void xiuGaiPayPsw(String jiuZhiFuMiMa,String xinZhiFuMiMa) {
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("jiuZhiFuMiMa", jiuZhiFuMiMa);
		params.put("xinZhiFuMiMa", xinZhiFuMiMa);
		params.put("xiTongLaiYuan", 0);

		LogUtils.i("修改支付密码>>>  " + HttpUtil.URL_XIUGAIZHIFUMIMA+"?yongHuId="+app.getTokenInfo().getData().getRuankoUserId());

		NetUtils.doPost(mContext, HttpUtil.URL_XIUGAIZHIFUMIMA,
				params, new NetHttpCallBack() {

					@Override
					public void onProgress(int bytesWritten, int totalSize) {

					}

					@Override
					public void onOk(String json) {
						try {
							JSONObject object = new JSONObject(json);
							String code = object.optString("code");
							String message = object.optString("message");
							if ("1".equals(code)) {
								showToast(message);
								finish();
							} else {
								showToast(message);
								step =1;
								psw_input.setText("");
								tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
								btn_tijiao.setText("提交");
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					
					@Override
					public void onFail(String json, Throwable error) {

					}
				});

	}
	
	/**
	 * Verifies the old password at step 0. Only code 1 moves to step 1 and retitles the screen for
	 * a new password; otherwise the server message is shown, the field keeps its text and step
	 * stays 0 so the user can retry.
	 */
	private void heDuiPayPsw(String zhiFuMiMa) {
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("zhiFuMiMa", zhiFuMiMa);
		params.put("xiTongLaiYuan", 0);

		LogUtils.i("核对支付密码>>>  " + HttpUtil.URL_HEDUIZHIFUMIMA+"?yongHuId="+app.getTokenInfo().getData().getRuankoUserId());

		NetUtils.doPost(mContext, HttpUtil.URL_HEDUIZHIFUMIMA,
				params, new NetHttpCallBack() {

					@Override
					public void onProgress(int bytesWritten, int totalSize) {

					}

					@Override
					public void onOk(String json) {
						try {
							JSONObject object = new JSONObject(json);
							String code = object.optString("code");
							String message = object.optString("message");
							if ("1".equals(code)) {
								//进入下一步
								psw_input.setText("");
					    		title.setText("设置支付密码");
					    		tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
								step =1;
							} else {
								showToast(message);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					
					@Override
					public void onFail(String json, Throwable error) {

					}
				});

	}
	
	/**
	 * Builds a confirmation dialog from a custom layout; cancel only dismisses it, while confirm
	 * dismisses it and finishes the activity, dropping any entered passwords.
	 */
	private void creatDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_del_friend, null);
		builder.setView(view);

		TextView dialog_del_friend_title = (TextView) view
				.findViewById(R.id.dialog_del_friend_title);
		TextView dialog_fbcg_cancel = (TextView) view
				.findViewById(R.id.dialog_del_friend_cancel);
		TextView dialog_fbcg_sure = (TextView) view
				.findViewById(R.id.dialog_del_friend_sure);
		dialog_del_friend_title.setText("是否放弃修改支付密码？");
		dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				finish();
			}
		});

		// show() both displays the dialog and returns it, which fills alertDialog before either
		// button can be tapped.
		alertDialog = builder.show();

	}
	
}
