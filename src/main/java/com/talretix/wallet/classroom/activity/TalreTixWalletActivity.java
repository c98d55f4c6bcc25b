/*
 * Drives a wallet home screen: it shows the available balance, routes taps on its action tiles and
 * a top-right popup menu to other screens, and forwards a JSON payload returned by another
 * activity to a payment confirmation screen. Each onResume posts a balance request whose reply
 * fills keYongJinE, zongJinE and the static mimaOk flag. onClick and onActivityResult then read
 * those fields, so they act on whatever the last successful balance reply said; the two amounts
 * stay "" until one arrives. Each network request shows a progress dialog that its NetHttpCallBack
 * callbacks dismiss.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.bean.DialogLin;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.utils.NiftyDialogBuilder;
import com.talretix.wallet.classroom.widget.ICallBack;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 考拉钱包主界面
 */
public class TalreTixWalletActivity extends UIFragmentActivity implements View.OnClickListener {

	/**
	 * Static, so its value is shared by every instance and outlives this one. It is set true only
	 * when the balance reply carries shouCiSheZhiZhiFuMiMaBiaoZhi equal to "1". While it is false,
	 * five wallet tiles open a prompt leading to SetPayPswActivity instead of their own screen.
	 */
	public static boolean mimaOk = false;

	/**
	 * Built once in initPop from onCreate. onClick shows it under title_more and dismisses it
	 * before opening either menu entry's screen.
	 */
	private PopupWindow popupWindow;
	/**
	 * Reused for intents launched from onClick and its dialog callbacks. It is overwritten on each
	 * use and carries no state between taps.
	 */
	private Intent mIntent;

	private TextView tv_balance;

	/**
	 * Filled from a balance reply with code "1". It is passed on as an extra to SurePayActivity,
	 * BalanceActivity and NewTransferActivity, so those screens get "" if no such reply has
	 * arrived yet.
	 */
	private String keYongJinE = "";
	private String zongJinE = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talretix_wallet);

		// initView and initPop run after setContentView because initView looks up views in that
		// layout; initPop wires listeners on its own inflated layout.
		initView();
		initPop();
	}

	public void initView() {

		((TextView) findViewById(R.id.title_textView)).setText("钱包");
		// Every clickable view here and in the popup uses this activity as its listener, so the
		// switch on view id in onClick is the single dispatch point.
		findViewById(R.id.left_button).setOnClickListener(this);
		ImageView title_more = (ImageView) findViewById(R.id.title_more);
		title_more.setVisibility(View.VISIBLE);
		title_more.setOnClickListener(this);

		// 账户余额
		tv_balance = (TextView) findViewById(R.id.tv_balance);

		//充值
		findViewById(R.id.ll_wallet_chongzhi).setOnClickListener(this);
		//余额
		findViewById(R.id.ll_wallet_yue).setOnClickListener(this);
		//转账
		findViewById(R.id.ll_wallet_zhuanzhang).setOnClickListener(this);
		//转入
		findViewById(R.id.ll_wallet_zhuanru).setOnClickListener(this);
		//转出
		findViewById(R.id.ll_wallet_zhuanchu).setOnClickListener(this);
		//扫一扫
		findViewById(R.id.ll_wallet_saoyisao).setOnClickListener(this);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 0x57 with RESULT_OK and a non-empty "result" string are
		// handled; anything else is ignored without feedback.
		if (requestCode == 0x57) {
			if (resultCode == RESULT_OK) {				
				String result = data.getStringExtra("result");
				LogUtils.i("result>>>    "+result);
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject object = new JSONObject(result);
						String studentId = object.optString("studentId");
						String schoolId = object.optString("schoolId");
						String corpCode = object.optString("corpCode");
						String subject = object.optString("subject");
						String sign = object.optString("sign");
						String guardAccount = object.optString("guardAccount");
						String chargeType = object.optString("chargeType");

						// The double parse normalises money to two decimals, for example "12.5"
						// becomes 12.5 and then "12.50". An empty or non-numeric value throws
						// NumberFormatException, which the catch below absorbs, so no screen
						// opens.
						String money = object.optString("money");
						String money2 = String.valueOf(Double.parseDouble(money));
						money = String.format("%.2f", Double.valueOf(money2));

						// Fields absent from the JSON come back from optString as "", so
						// SurePayActivity receives empty strings for them rather than nulls.
						Intent intent = new Intent(mContext, SurePayActivity.class);
						intent.putExtra("studentId", studentId);
						intent.putExtra("money", money);
						intent.putExtra("subject", subject);
						intent.putExtra("sign", sign);
						intent.putExtra("chargeType", chargeType);
						intent.putExtra("schoolId", schoolId);
						intent.putExtra("guardAccount", guardAccount);
						intent.putExtra("corpCode", corpCode);
						intent.putExtra("keYongJinE", keYongJinE);
						startActivity(intent);
					} catch (JSONException | NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing on every resume lets the balance and mimaOk reflect changes made in screens
		// launched from here, such as setting the payment password.
		getMyMalance();
	}

	/**
	 * 获取KOCLA上的erp学生信息列表
	 */
	private void getErpStudentInfo(final int type) {
		// type 0 is the transfer-in tile and type 1 the transfer-out tile. Any other value opens
		// nothing on success.
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("xiTongLaiYuan", 0);
		DialogUtil.showProgressDialog(TalreTixWalletActivity.this, "请求中...");
		LogUtils.i("获取erp学生信息列表>>>   " + HttpUtil.URL_HUOQUERPXUESHENGXINXILIEBIAO + "?"
				+ "yongHuId" + "=" + app.getTokenInfo().getData().getRuankoUserId());
		NetUtils.doPost(mContext, HttpUtil.URL_HUOQUERPXUESHENGXINXILIEBIAO, params, new NetHttpCallBack() {

			@Override
			public void onOk(String json) {
				try {
					JSONObject object = new JSONObject(json);
					String code = object.optString("code");
					String message = object.optString("message");
					// Code "1" opens MoneyIntoActivity for type 0 or MoneyToErpActivity for type
					// 1. Code "-4" shows a one-button dialog with the server message, titled by
					// type, whose buttons do nothing. Any other code shows the message as a toast.
					if ("1".equals(code)) {
						if (type == 0) {
							startActivity(MoneyIntoActivity.class);
						} else if (type == 1) {
							startActivity(MoneyToErpActivity.class);
						}

					} else if ("-4".equals(code)) {
						DialogLin.showDialog(mContext, type == 0 ? "转入提示" : "转出提示", message, false, true, DialogLin.BtnCount.ont,
								new NiftyDialogBuilder.OnNiftyDialogCallBack() {
									@Override
									public void onOk(String t) {
									}
									@Override
									public void onCancel() {
									}
								});
					} else {
						showToast(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The dismiss sits after the try/catch, so the progress dialog closes even when
				// the reply is not valid JSON; onFail closes it as well.
				DialogUtil.dismissDialog();
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {

			}

			@Override
			public void onFail(String json, Throwable error) {
				DialogUtil.dismissDialog();
			}
		});

	}

	/**
	 * 获取我的余额
	 */
	private void getMyMalance() {
		// Sends the same three parameters as getErpStudentInfo.
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.put("xiTongLaiYuan", 0);
		DialogUtil.showProgressDialog(this);
		LogUtils.i("我的余额>>>  " + HttpUtil.URL_WODEYUE + "?" + params.toString());
		NetUtils.doPost(mContext, HttpUtil.URL_WODEYUE, params, new NetHttpCallBack() {
			@Override
			public void onProgress(int bytesWritten, int totalSize) {
			}

			@Override
			public void onOk(String json) {
				try {
					JSONObject obj = new JSONObject(json);
					String code = obj.optString("code");
					String message = obj.optString("message");

					// On any code other than "1", the earlier amounts and mimaOk are left
					// unchanged and only the message is shown.
					if (code.equalsIgnoreCase("1")) {
						keYongJinE = obj.optString("keYongJinE");
						zongJinE = obj.optString("zongJinE");
						
						String shouCiSheZhiZhiFuMiMaBiaoZhi = obj.optString("shouCiSheZhiZhiFuMiMaBiaoZhi");
						if("1".equals(shouCiSheZhiZhiFuMiMaBiaoZhi)){
							mimaOk = true;
						}else{
							mimaOk = false;
						}

						// An empty keYongJinE leaves whatever text tv_balance already shows.
						if (!TextUtils.isEmpty(keYongJinE)) {
							tv_balance.setText("￥"+ keYongJinE);
						}

					} else {
						showToast(message);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				DialogUtil.dismissDialog();
			}

			@Override
			public void onFail(String json, Throwable error) {
				DialogUtil.dismissDialog();
			}
		});
	}

	/**
	 * 初始化popwindow布局
	 */
	private void initPop() {
		// Setting it focusable together with a background drawable lets a touch outside the popup,
		// or the back key, dismiss it.
		popupWindow = new PopupWindow(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mMenuView = inflater.inflate(R.layout.pop_wallet_top, null);
		mMenuView.findViewById(R.id.item_jiaoyijilu).setOnClickListener(this);
		mMenuView.findViewById(R.id.item_zhifuguanli).setOnClickListener(this);
		popupWindow.setContentView(mMenuView);
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		// Each of the five tiles checks mimaOk at tap time. When it is false, they all show the
		// same prompt: confirm opens SetPayPswActivity with "first" true, and cancel does nothing.
		case R.id.ll_wallet_chongzhi:
			if(mimaOk){
				startActivity(new Intent(this,ChooseChongZhiActivity.class));
			}else{
				creatDialog("首次使用钱包,请设置支付密码!",new ICallBack() {
					@Override
					public void confirm() {
						mIntent = new Intent(mContext, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}
					@Override
					public void cancel() {
					}
				});
			}
			break;
		case R.id.ll_wallet_yue:
			if(mimaOk){
				Intent intent = new Intent(mContext, BalanceActivity.class);
				intent.putExtra("keYongJinE", keYongJinE);
				intent.putExtra("zongJinE", zongJinE);
				startActivity(intent);
			}else{
				creatDialog("首次使用钱包,请设置支付密码!",new ICallBack() {
					@Override
					public void confirm() {
						mIntent = new Intent(mContext, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}
					@Override
					public void cancel() {
					}
				});
			}
			break;
		case R.id.ll_wallet_zhuanzhang:
			if(mimaOk){
				mIntent = new Intent(mContext, NewTransferActivity.class);
				mIntent.putExtra("keYongJinE", keYongJinE);
				startActivity(mIntent);
			}else{
				creatDialog("首次使用钱包,请设置支付密码!",new ICallBack() {
					@Override
					public void confirm() {
						mIntent = new Intent(mContext, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}
					@Override
					public void cancel() {
					}
				});
			}
			break;
		// Transfer in and out do not navigate directly. They first call getErpStudentInfo, and the
		// server reply decides whether the next screen opens.
		case R.id.ll_wallet_zhuanru:
			if(mimaOk){
				getErpStudentInfo(0);
			}else{
				creatDialog("首次使用钱包,请设置支付密码!",new ICallBack() {
					@Override
					public void confirm() {
						mIntent = new Intent(mContext, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}
					@Override
					public void cancel() {
					}
				});
			}
			break;
		case R.id.ll_wallet_zhuanchu:
			if(mimaOk){
				getErpStudentInfo(1);
			}else{
				creatDialog("首次使用钱包,请设置支付密码!",new ICallBack() {
					@Override
					public void confirm() {
						mIntent = new Intent(mContext, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}
					@Override
					public void cancel() {
					}
				});
			}
			break;
			
			
		// The popup is dismissed first so it is not left showing over this activity when the user
		// returns.
		case R.id.item_jiaoyijilu:
			popupWindow.dismiss();
			startActivity(new Intent(mContext,TransactionRecordActivity.class));
			break;
			
		case R.id.item_zhifuguanli:
			popupWindow.dismiss();
			startActivity(new Intent(mContext,PayManagerActivity.class));
			break;
			
		// Anchors the popup menu just below the title_more icon.
		case R.id.title_more:
			popupWindow.showAsDropDown(v);
			break;
		}
	}

	
}
