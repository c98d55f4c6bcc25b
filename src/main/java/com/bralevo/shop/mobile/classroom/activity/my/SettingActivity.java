/*
 * Settings screen: it shows the current cache size, opens the password-change and phone-binding
 * screens, clears the cache and handles sign-out. Sign-out is a chain of calls. The confirm
 * dialog's OK calls outLogin, which shows a progress dialog and posts the user id to the sign-out
 * endpoint. Its callback clears saved credentials and profile fields in the "loginInfo", "USER"
 * and "UserInfo" preferences, logs out of chat, then calls Exit, which posts the stored "name" to
 * user/logOut. A "0" reply leads to logout, which on success opens the login screen and closes
 * this one. Other replies and failures only dismiss the progress dialog held by DialogUtil.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.bralevo.shop.mobile.classroom.DemoHXSDKModel;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.controller.HXSDKHelper;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DataCleanManager;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.SysooLin;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.bean.DialogLin;
import com.talretix.wallet.classroom.utils.NiftyDialogBuilder;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends UIFragmentActivity implements View.OnClickListener {

	/**
	 * Filled in initView and refilled after a cache clear, so it shows the size after clearing.
	 */
	private TextView local_cache_tv;
	private SharedPreferences mSp;
	private Dialog progressDialog;
	private MyApplication myApp;
	private EMChatOptions chatOptions;
	DemoHXSDKModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// The same application singleton whose logout and outLoginUser the sign-out chain uses.
		myApp = MyApplication.getInstance();
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		setContentView(R.layout.activity_me_setting);

		chatOptions = EMChatManager.getInstance().getChatOptions();
		model=HXSDKHelper.getInstance().getModel();
		initView();
	}

	public void initView() {

		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("设置");
		findViewById(R.id.left_button).setOnClickListener(this);
		local_cache_tv = (TextView) findViewById(R.id.local_cache_tv);
		// If the size lookup throws, the exception is printed and the label keeps its layout text.
		try {
			local_cache_tv.setText(DataCleanManager.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		findViewById(R.id.clear_local_cache_rl).setOnClickListener(this);
		findViewById(R.id.modify_bangdingshouji_rl).setOnClickListener(this);
		findViewById(R.id.modify_pwd_rl).setOnClickListener(this);
		LinearLayout exit_ll = (LinearLayout)findViewById(R.id.exit_ll);
		exit_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.modify_pwd_rl:// 修改密码
			Intent intent = new Intent(this, SetUpdatePwdActivity.class);
			startActivity(intent);
			// The transition is applied right after startActivity so the new screen slides in from
			// the right.
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		case R.id.modify_bangdingshouji_rl:// 绑定手机
			Intent intent2 = new Intent(this, SetUpdatePhoneActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		case R.id.clear_local_cache_rl:
			// The cache is cleared first and the size is then recomputed, so the label reflects
			// what remains.
			DataCleanManager.clearAllCache(this);
			Toast.makeText(this, "缓存已清空", Toast.LENGTH_SHORT).show();
			try {
				local_cache_tv.setText(DataCleanManager.getTotalCacheSize(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.exit_ll:
				// Sign-out happens only after the user confirms; Cancel just writes a log line.
				DialogLin.showDialog(SettingActivity.this, "温馨提示", "确定要退出考拉贝贝园丁版？", false, true, DialogLin.BtnCount.two,
						new NiftyDialogBuilder.OnNiftyDialogCallBack() {

							@Override
							public void onOk(String msg) {// 点击确认
								outLogin();
								// This runs as soon as outLogin starts its request, before any
								// reply, so analytics sign-off does not depend on the server
								// result.
								MobclickAgent.onProfileSignOff();
							}

							@Override
							public void onCancel() {
								SysooLin.i("用户取消退出！");
							}
						});
			
			break;
		default:
			break;
		}
	}
	/**
	 * The second sign-out stage, reached only from outLogin's callback. It reads "name" from the
	 * "USER" preferences; outLogin clears many keys there but not "name", so the value is still
	 * present here (default "").
	 */
	private void Exit() {
		
		String userName = getSharedPreferences("USER",Context.MODE_PRIVATE).getString("name", "");
		RequestParams params = new RequestParams();
		params.put("phone",userName);
		HttpUtil.startHttp(this, HttpUtil.URL+"/user/logOut", params, new HttpUtil.HttpCallBack() {
			public void onOk(JSONObject obj) {
				String code = obj.optString("code");
				String msg = obj.optString("msg");
				if (code.equals("0")) {
					
					// Only code "0" continues to logout; that method's callbacks dismiss the
					// progress dialog opened in outLogin.
					logout();
				} else if (code.equals("-999")) {
					// The dismiss is skipped when the activity is finishing, so it never touches a
					// window that is going away.
					if (! isFinishing()) {
			
						DialogUtil.dismissDialog();
					}
					Intent login = new Intent(SettingActivity.this,LoginActivity.class);
					startActivity(login);
				} else {
					if (! isFinishing()) {
						
						DialogUtil.dismissDialog();
					}
				}
			};

			public void onFail() {
				
				if (! isFinishing()) {
					
					DialogUtil.dismissDialog();
				}
				

			};
		});
	}
	/**
	 * The final stage: it logs out through MyApplication. On success, clearing preferences and
	 * navigating are posted with runOnUiThread so startActivity and finish run on the main thread,
	 * whatever thread calls onSuccess.
	 */
	private void logout() {
		MyApplication.getInstance().logout(new EMCallBack() {

			@Override
			public void onSuccess() {
				if (! isFinishing()) {
					
					DialogUtil.dismissDialog();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						SharedPreferences mySharedPreferences = getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
						SharedPreferences.Editor editor = mySharedPreferences.edit();
						// Clears "pwd" in "UserInfo" again; outLogin has already cleared it once.
						editor.putString("pwd", "");
						editor.commit();

						Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
						finish();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			// On chat logout error, only the dialog is dismissed and the user stays on this
			// screen.
			@Override
			public void onError(int code, String message) {
				if (! isFinishing()) { 
					DialogUtil.dismissDialog();
				}

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * The first sign-out stage: it shows the shared progress dialog that later stages dismiss,
	 * then posts the user id.
	 */
	private void outLogin() {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		// The int code passed to onOk is never inspected, so local sign-in data is cleared
		// whatever code the server returns.
		HttpUtil.startHttp(this, HttpUtil.URL_TUICHUDENGLU, params,
				new HttpUtil.HttpCallBackCode() {

					@Override
					public void onOk(int code) {
				
						SharedPreferences s = SettingActivity.this
								.getSharedPreferences("loginInfo",
										Context.MODE_PRIVATE);
						s.edit().putString("passwordStr", "").commit();
						// The chat logout result here is only logged; on success the static
						// HuanXinLoginOk flag is reset so the rest of the app sees chat as signed
						// out.
						myApp.outLoginUser();
						myApp.logout(new EMCallBack() {
							
							@Override
							public void onSuccess() {
								SysooLin.i("退出环信成功");
								MyApplication.HuanXinLoginOk = false;
							}
							
							@Override
							public void onProgress(int progress, String status) {
								
							}
							
							@Override
							public void onError(int code, String message) {
								
								SysooLin.i("退出环信失败");
								
							}
						});
								
							
						
						// 把本地保存的个人信息先清空
						SharedPreferences sharedPreferences = getSharedPreferences(
								"USER", Context.MODE_PRIVATE);
						// Each stored login and profile field is overwritten with "" and written
						// with commit(), so the values are saved before Exit starts.
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("passwordStr", ""); // 密码
						editor.putString("yingSheId", "");// 映射id

						editor.putString("YongHuId", "");// 用户id
						editor.putString("HuBianHao", "");// 唯一标识符
						editor.putString("DianZiYouXiang", "");// 邮箱
						editor.putString("DianHua", "");// 手机号码
						editor.putString("ZhenShiXingMin", "");// 真实姓名
						editor.putString("NiCheng", "");// 昵称
						editor.putString("TouXiangUrl", "");// 头像地址
						editor.putString("JiFen", "");// 积分
						editor.putString("userImageUrl", "");// 用户头像地址

						editor.putString("userId", "");

						editor.putString("phoneStr", "");// 登陆电话号码
						editor.commit();

						SharedPreferences mySharedPreferences = getSharedPreferences(
								"UserInfo", Activity.MODE_PRIVATE);
						SharedPreferences.Editor edit = mySharedPreferences.edit();
						edit.putString("pwd", "");
						edit.commit();

						// Exit runs last, after all local data has been cleared.
						Exit();
						
					}
					
				});
	}
}
