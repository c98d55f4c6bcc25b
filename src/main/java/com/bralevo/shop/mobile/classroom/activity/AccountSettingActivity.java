/*
 * Account settings screen that shows whether the user has bound WeChat and QQ, lets them bind
 * either one, and offers phone change, password change and logout. On create it asks the server
 * for the bind state and sets both toggles. A bind starts from a toggle click, which records the
 * platform in BangDingLeiXing and runs ShareSDK authorization. The listener then posts the
 * platform user id to BindThirdPlatForm on a new thread. Its reply comes back to mHandler, which
 * on success saves the setting with weiXin or qq. Logout asks for confirmation, calls the server
 * and exits the application.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.EMCallBack;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.my.ChangePhoneActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.ChangePswActivity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.communication_module.runnable.BindThirdPlatForm;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.SysooLin;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.bean.DialogLin;
import com.talretix.wallet.classroom.utils.NiftyDialogBuilder;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.loopj.android.http.RequestParams;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账号管理
 */
public class AccountSettingActivity extends UIFragmentActivity implements View.OnClickListener {
	private SharedPreferences mSp;
	private ToggleButton togB_weixinBind;
	private ToggleButton togB_qqBind;
	private ToggleButton togB_kaoLa;
	/**
	 * Platform of the bind in progress: "1" for WeChat, "2" for QQ. It is null until a toggle is
	 * first clicked, and it is read later by the listener and handler to pick the toggle and
	 * endpoint.
	 */
	private String BangDingLeiXing=null;
	private final String QQ_BIND_KEY="qq_bind_state";
	private final String WECHAT_BIND_KEY="wechat_bind_state";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_account);
		initView();
		// Runs after initView because its callback sets the toggle fields that initView looks up.
		startZhuangTai();
	}

	protected void initView() {
		mSp = getSharedPreferences("USER", MODE_PRIVATE);

		((TextView) findViewById(R.id.tv_title)).setText("账号设置");

		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.ll_changePhone).setOnClickListener(this);
		findViewById(R.id.ll_changePassword).setOnClickListener(this);
		findViewById(R.id.tv_safetyExit).setOnClickListener(this);

		//第三方绑定
		togB_weixinBind=(ToggleButton) findViewById(R.id.togB_weixinBind);
		togB_weixinBind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToggleButton tbview=(ToggleButton) v;
				// An unchecked toggle starts a bind; a checked one is forced back on, since
				// unbinding is refused.
				if(!tbview.isChecked()) {
					BangDingLeiXing="1";
					Platform wechat= ShareSDK.getPlatform(Wechat.NAME);
					if(wechat.isClientValid()) {
						// Drops any stored WeChat authorization before authorizing again.
						wechat.removeAccount();
						authorize(wechat);
					} else {
						ToolLinlUtils.showToast(AccountSettingActivity.this,"请安装微信");
					}

				} else {
                    ToolLinlUtils.showToast(AccountSettingActivity.this,"暂不支持取消绑定");
					togB_weixinBind.setToggleOn();
				}
			}
		});
		togB_qqBind=(ToggleButton) findViewById(R.id.togB_qqBind);
		togB_qqBind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToggleButton tbview=(ToggleButton) v;
				if(!tbview.isChecked()) {
					BangDingLeiXing="2";
					Platform qzone = ShareSDK.getPlatform (QQ.NAME);
					if(qzone.isClientValid()) {
						// Same as the WeChat branch, with type "2".
						qzone.removeAccount();
						authorize(qzone);
					} else {
						ToolLinlUtils.showToast(AccountSettingActivity.this,"请安装QQ");
					}

				} else {
                    ToolLinlUtils.showToast(AccountSettingActivity.this,"暂不支持取消绑定");
					togB_qqBind.setToggleOn();
				}
			}
		});
	}

	/**
	 * Results of showUser arrive in mPlatformActionListener, which relies on BangDingLeiXing
	 * having been set by the caller.
	 */
	private void authorize(Platform plat) {
		plat.setPlatformActionListener(mPlatformActionListener);
		plat.SSOSetting(false);
		plat.showUser(null);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_changePhone) {
			startActivity(new Intent(this, ChangePhoneActivity.class));

		} else if (id == R.id.ll_changePassword) {
			startActivity(new Intent(this, ChangePswActivity.class));

		} else if (id == R.id.tv_safetyExit) {//退出登录
			// Logout only starts from the dialog's OK button; cancel just logs.
			DialogLin.showDialog(
					AccountSettingActivity.this,
					"温馨提示",
					"确认要退出一小时家教...",
					false,
					true,
					DialogLin.BtnCount.two,
					new NiftyDialogBuilder.OnNiftyDialogCallBack() {

						@Override
						public void onOk(String str) {
							outLogin();
						}

						@Override
						public void onCancel() {
							SysooLin.i("用户取消退出！");
						}
					});
		} else if (id == R.id.ll_back) {
            finish();
        }
	}

	/**
	 * 退出登录
	 */
	private void outLogin() {
		RequestParams params = new RequestParams();
		params.put("yongHuId",app.getTokenInfo().getData().getYongHuId());
		HttpUtil.startHttp(this, HttpUtil.URL_TUICHUDENGLU, params,
				new HttpUtil.HttpCallBackCode() {

					@Override
					public void onOk(int code) {
						// Code 1 clears the saved password and logs out both the app user and the
						// IM session; any other code exits without clearing anything.
						if (code == 1) {
							SharedPreferences loginSp = getSharedPreferences ("loginInfo", MODE_PRIVATE);
							loginSp.edit ().putString ("passwordStr", "").commit ();

							MyApplication.getInstance ().outLoginUser ();
							// The IM logout is asynchronous and its callbacks only log, so exit
							// below runs without waiting for them.
							MyApplication.getInstance().logout(new EMCallBack () {

								@Override
								public void onSuccess() {
									SysooLin.i ("退出环信成功");
								}

								@Override
								public void onProgress(int progress, String status) {

								}

								@Override
								public void onError(int code, String message) {
									SysooLin.i ("退出环信失败");

								}
							});

							MyApplication.getInstance ().exit ();

						} else {
							MyApplication.getInstance().exit();
						}
					}
				});

	}

	/**
	 *查看第三方账户绑定状态
	 */
	private void startZhuangTai() {
		RequestParams params=new RequestParams();
		params.put("yongHuId",app.getTokenInfo().getData().getYongHuId());
		HttpUtil.startHttpList(this, HttpUtil.URL_HUOQUYONGHUBANGDINGZHUANGTAI, params, new HttpUtil.HttpListCallBackItem() {

			@Override
			public void onOk(JSONObject json) {
				// optInt gives 0 for a missing key, so an absent field shows as unbound.
				int qqBangDing=json.optInt("qqBangDing");
				int weiXingBangDing=json.optInt("weiXingBangDing");
				//0:未绑定 1：已绑定
				if(qqBangDing==1) {
					togB_qqBind.setToggleOn();
				} else {
					togB_qqBind.setToggleOff();
				}
				if(weiXingBangDing==1) {
					togB_weixinBind.setToggleOn();
				} else {
					togB_weixinBind.setToggleOff();
				}

			}

			// On failure both toggles keep their layout state.
			@Override
			public void onFail() {

			}
		});

	}
	//0关闭，1打开
	private void weiXin(int sheZhi) {
		RequestParams params =new RequestParams();
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		params.put("sheZhi", sheZhi);
		HttpUtil.startHttp(AccountSettingActivity.this, HttpUtil.URL_WEIXINGZHANGHAOBANGDING, params,new HttpUtil.HttpCallBackCode() {

			@Override
			public void onOk(int code) {
				if(code==1) {
					togB_weixinBind.setToggleOn();
					ToolLinlUtils.showToast(AccountSettingActivity.this,"保存成功");
				}

			}
		});
	}


	private void qq(int sheZhi) {
		RequestParams params =new RequestParams();
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		params.put("sheZhi", sheZhi);
		HttpUtil.startHttp(AccountSettingActivity.this, HttpUtil.URL_QQZHANGHAOBANGDING, params,new HttpUtil.HttpCallBackCode() {

			@Override
			public void onOk(int code) {
				if(code==1) {
					togB_qqBind.setToggleOn();
					ToolLinlUtils.showToast(AccountSettingActivity.this,"保存成功");
				}

			}
		});
	}


	/**
	 * Posts to the QQ binding URL with the given setting and ignores the reply code.
	 */
	private void kaLa(int sheZhi) {
		RequestParams params =new RequestParams();
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		params.put("sheZhi", sheZhi);
		HttpUtil.startHttp(AccountSettingActivity.this, HttpUtil.URL_QQZHANGHAOBANGDING, params,new HttpUtil.HttpCallBackCode() {

			@Override
			public void onOk(int code) {

			}
		});
	}
	/**
	 * Receives the result from the BindThirdPlatForm thread. A what of 0 confirms the bind on the
	 * server through weiXin(1) or qq(1). Values 1 (already bound) and 2 (failure) only show a
	 * toast, and the toggle is not reset.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					ToolLinlUtils.showToast(AccountSettingActivity.this,"绑定成功");
					if(BangDingLeiXing.equals("1")) {
						weiXin(1);
					} else if(BangDingLeiXing.equals("2")) {
						qq(1);
					}
					break;
				case 1://已被绑定
					ToolLinlUtils.showToast(AccountSettingActivity.this,"已被绑定");
					if(BangDingLeiXing.equals("1")) {
					} else if(BangDingLeiXing.equals("2")) {
					}
					break;
				case 2://绑定失败
					ToolLinlUtils.showToast(AccountSettingActivity.this,"绑定失败");

					break;
			}

		};
	};

	private PlatformActionListener mPlatformActionListener=new PlatformActionListener() {

		// Any type other than "1" is treated as QQ here and in onCancel.
		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			if(BangDingLeiXing.equals("1")) {
				togB_weixinBind.setToggleOff();
			}else {
				togB_qqBind.setToggleOff();
			}

		}

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
			// The platform's user id is sent as yingSheId, paired with the app user id and the
			// platform type.
			String userId =platform.getDb().getUserId();
			Map<String, String> map=new HashMap<String, String>();
			map.put("yongHuId",app.getTokenInfo().getData().getYongHuId());
			map.put("yingSheId",userId);
			map.put("diSanFangLeiXing",BangDingLeiXing);
			// The bind request runs off the UI thread; its outcome returns only through mHandler.
			new Thread(new BindThirdPlatForm(mHandler,map)).start();
		}

		@Override
		public void onCancel(Platform platform, int action) {
			if(BangDingLeiXing.equals("1")) {
				togB_weixinBind.setToggleOff();
			}else {
				togB_qqBind.setToggleOff();
			}

		}
	};
}
