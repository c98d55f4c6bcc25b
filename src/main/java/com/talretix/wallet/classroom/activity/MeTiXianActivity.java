/*
 * Runs the withdrawal screen: on creation it reads the available balance from the launching intent
 * and fetches the user's bound card into this activity's card fields. Tapping the card row opens a
 * bind or a select screen, and onActivityResult refreshes or replaces those fields from the
 * result. The next button validates the amount in tixian, which stores the formatted amount in
 * jinQian and opens a six-digit password dialog. A full entry is checked by heDuiPayPsw, and only
 * its success code leads to tiXianToNet, which submits the card fields with jinQian and opens the
 * detail screen on success.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.talretix.wallet.classroom.widget.PasswordInputView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的提现
 */
public class MeTiXianActivity extends UIFragmentActivity implements View.OnClickListener {

	private TextView tv_yinhang;
	private Intent intent;
	private EditText et_tixianjine;
	// 银行卡
	private String yinHangKaMingCheng = "";
	private String yinHangKaHuMing = "";
	private String yinHangKaHao = "";
	private String kaiHuZhiHangMingCheng = "";
	private String shenFenZhengHaoMa = "";
	/**
	 * Amount with two decimals, written by tixian just before the password dialog opens; the
	 * password callback and the retry dialog read it later, so it must be set first.
	 */
	private String jinQian;
	private ProgressDialog mProgressDialog;
	/**
	 * Available balance passed in by the launching intent; tixian uses it as the upper limit and
	 * initView as the hint, both treating a missing value as "0".
	 */
	private String keYongYuE;
	private String zongJinE;
	
	/**
	 * Empty means no card is bound: the card row then opens the bind screen, and tixian refuses to
	 * continue.
	 */
	private String yongHuYinHangKaId = "";
	
	/**
	 * Kept in a field so that listeners built before the dialog is shown can still dismiss it.
	 */
	private AlertDialog inputPsWAlertDialog;

	private Spanned text;
	private AlertDialog pswErrorAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_metixian);
		initView();
		getNetData();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("提现");
		findViewById(R.id.left_button).setOnClickListener(this);
		tv_yinhang = (TextView) findViewById(R.id.tv_yinhang);
		et_tixianjine = (EditText) findViewById(R.id.et_tixianjine);
		findViewById(R.id.ll_chuxuka).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		// Either extra may be absent, so keYongYuE can be null here.
		zongJinE = getIntent().getStringExtra("zongJinE");
		keYongYuE = getIntent().getStringExtra("keYongYuE");
		et_tixianjine.setHint("当前金额"+(null == keYongYuE?"0": keYongYuE));

	}

	private void inputPswDialog(String first_title, String second_title, String change_text) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sim_zhifu, null);

		TextView tv_first_title = (TextView) view.findViewById(R.id.tv_first_title);
		TextView tv_second_title = (TextView) view.findViewById(R.id.tv_second_title);
		TextView tv_change_text = (TextView) view.findViewById(R.id.tv_change_text);

		ImageView imgExit = (ImageView) view.findViewById(R.id.img_exit);
		PasswordInputView psw_input = (PasswordInputView) view.findViewById(R.id.psw_input);

		tv_first_title.setText(first_title);
		tv_second_title.setText(second_title);
		tv_change_text.setText(change_text);

		imgExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				inputPsWAlertDialog.dismiss();
			}
		});

		psw_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Acts as soon as the sixth character arrives. The dialog is dismissed before the
				// server check starts, so a later error dialog is not stacked on top of it.
				if (s.length() == 6) {
					closeSoftKey();
					inputPsWAlertDialog.dismiss();
					heDuiPayPsw(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

		builder.setView(view);
		builder.setCancelable(true);
		inputPsWAlertDialog = builder.show();

		Window window = inputPsWAlertDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Set on the shown dialog's window so the keyboard is forced open for password entry.
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		window.setAttributes(params);
	}

	/**
	 * type为0代表密码错误，为1是连续输入三次错误，弹出对话框
	 * @param type
	 * @param jinE
	 */
	private void pswErrorPswDialog(final int type, final String jinE) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zhifu_error, null);

		ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
		TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
		TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
		TextView tv_note = (TextView) view.findViewById(R.id.tv_note);

		// Type 1 hides the error icon and the forgot-password link and turns the retry button into
		// a plain confirm button. Type 0 keeps the default layout.
		if (type == 1) {

			img_icon_error.setVisibility(View.GONE);
			tv_forget_psw.setVisibility(View.GONE);

			tv_retry.setText("确定");
			tv_note.setText(
					"您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系星河客服400-000-0000。");

		}

		tv_retry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// For type 1 the button only closes the dialog. For type 0 it reopens the password
				// dialog with the same amount passed in as jinE.
				if (type == 1) {

					pswErrorAlertDialog.dismiss();
				} else {
					inputPswDialog("请输入支付密码", "提现", "￥" + jinE);
					pswErrorAlertDialog.dismiss();
				}
			}
		});

		tv_forget_psw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Leaves this screen's state as is and opens TestPhoneActivity.
				startActivity(new Intent(mContext, TestPhoneActivity.class));
				pswErrorAlertDialog.dismiss();
			}
		});

		builder.setView(view);
		builder.setCancelable(true);
		pswErrorAlertDialog = builder.show();

	}

	private void getNetData() {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		HttpUtil.startHttp(mContext, HttpUtil.URL + "public2_1_0/getCard", params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				Log.d("ZJM", obj.toString());
				DialogUtil.dismissDialog();
				String code = obj.optString("code");
				String msg = obj.optString("msg");
				// Code "0" carries a card: its fields are cached and the row shows the bank name
				// with the tail digits from lastNum, for example "name(1234)". Code "-1" means no
				// card, so the row invites adding one. Any other code only shows msg.
				if (code.equals("0")) {
					JSONObject json = obj.optJSONObject("data");
					yongHuYinHangKaId = json.optString("id");
					yinHangKaMingCheng = json.optString("yinHangMingCheng");
					yinHangKaHuMing = json.optString("yinHangKaHuMing");
					yinHangKaHao = json.optString("yinHangKaHao");
					kaiHuZhiHangMingCheng = json.optString("kaiHuZhiHangMingCheng");
					shenFenZhengHaoMa = json.optString("shenFenZhengHaoMa");
					String yinHangKaHaoWeiShu = json.optString("lastNum");
					tv_yinhang.setText(yinHangKaMingCheng + "(" + yinHangKaHaoWeiShu + ")");
				} else if (code.equals("-1")) {
					tv_yinhang.setText("添加储蓄卡");
				} else {
					showToast(msg);
				}
			}

			@Override
			public void onFail() {
				DialogUtil.dismissDialog();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.btn_next:
			tixian();
			break;
		case R.id.ll_chuxuka:
			// 要判断有没有绑定
			if (TextUtils.isEmpty(yongHuYinHangKaId)){
				intent = new Intent(mContext, BangDingYinHangActivity.class);
				intent.putExtra("yongHuYinHangKaId", yongHuYinHangKaId);
				startActivityForResult(intent, 65);
			}else{
				intent = new Intent(mContext, SelectChuXuKaActivity.class);
				intent.putExtra("yongHuYinHangKaId", yongHuYinHangKaId);
				startActivityForResult(intent, 64);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. After binding (65) the card is fetched again from
		// the server instead of being read from the result.
		if (RESULT_OK == resultCode && requestCode == 65) {
			getNetData();
		} else if (RESULT_OK == resultCode && requestCode == 64) {
			// From the select screen, type 0 clears every cached card field, and a missing "type"
			// extra also counts as 0. Type 1 re-fetches the card, and type 2 takes the chosen card
			// directly from the extras.
			if (data.getIntExtra("type", 0) == 0) {
				tv_yinhang.setText("添加储蓄卡");
				yinHangKaHao = "";
				yinHangKaHuMing = "";
				yinHangKaMingCheng= "";
				yongHuYinHangKaId = "";
				kaiHuZhiHangMingCheng = "";
				shenFenZhengHaoMa = "";
			} else if (data.getIntExtra("type", 0) == 1) {
				getNetData();
			} else if (data.getIntExtra("type", 0) == 2) {
				yinHangKaHao = data.getStringExtra("yinHangKaHao");
				yinHangKaMingCheng = data.getStringExtra("yinHangKaMingCheng");
				yinHangKaHuMing = data.getStringExtra("yinHangKaHuMing");
				yongHuYinHangKaId = data.getStringExtra("yongHuYinHangKaId");
				kaiHuZhiHangMingCheng = data.getStringExtra("kaiHuZhiHangMingCheng");
				shenFenZhengHaoMa = data.getStringExtra("shenFenZhengHaoMa");
				// Shows the last four characters of the card number, so "6222001234" gives
				// "(1234)".
				tv_yinhang.setText(
						data.getStringExtra("yinHangKaMingCheng") + "(" + yinHangKaHao.substring(yinHangKaHao.length() - 4, yinHangKaHao.length()) + ")");
			}

		}
	}

	private void tixian() {
		String jinE = et_tixianjine.getText().toString();
		if (TextUtils.isEmpty(jinE)) {
			showToast("请输入提现金额");
		}else if(!jinE.startsWith(".") && Double.parseDouble(jinE) == 0){
			showToast("金额不能为0");
		} else {
			if (jinE.contains(".")) {
				String str[] = jinE.split("\\.");
				// "5." 拆分后没有小数部分
				if ((str.length > 1 && str[1].length() > 2) || jinE.startsWith(".")) {
					showToast("请输入正确的金额");
					return;
				} else if (jinE.endsWith(".")) {
					jinE = jinE + "0";
				}
			}
			if (TextUtils.isEmpty(yinHangKaMingCheng) || TextUtils.isEmpty(yinHangKaHao) || TextUtils.isEmpty(yongHuYinHangKaId))
				showToast("请选择储蓄卡");
			else{
				// The requested amount is compared with the available balance, parsed as floats.
				Float ZjinE  = Float.parseFloat(null == keYongYuE ? "0" : keYongYuE);
				Float TxJinE = Float.parseFloat(jinE);
				if (TxJinE > ZjinE) {
					showToast("提现金额不能超过可提现金额");
				}else{
					// Always formats to two decimals with a US locale so the separator is a dot:
					// "12.3" becomes "12.30" and "5.0" becomes "5.00".
					jinQian = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(jinE));
					inputPswDialog("请输入支付密码", "提现", "￥" + jinQian);
				}
			}
		}
	}

	private void heDuiPayPsw(String zhiFuMiMa) {
		RequestParams params = new RequestParams();
		// The user id and name come from the application's token data. xiTongLaiYuan is sent as 0,
		// the same value tiXianToNet sends.
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		int xiTongLaiYuan = 0;
		params.put("xiTongLaiYuan", xiTongLaiYuan);
		params.put("zhiFuMiMa", zhiFuMiMa);

		LogUtils.i(
				"核对支付密码>>>  " + HttpUtil.URL_HEDUIZHIFUMIMA + "?yongHuId=" + app.getTokenInfo().getData().getRuankoUserId());

		NetUtils.doPost(mContext, HttpUtil.URL_HEDUIZHIFUMIMA, params, new NetHttpCallBack() {

			@Override
			public void onProgress(int bytesWritten, int totalSize) {

			}

			@Override
			public void onOk(String result) {
				try {
					JSONObject object = new JSONObject(result);
					String code = object.optString("code");
					String message = object.optString("message");

					// Code "1" submits the withdrawal. "-60" opens the retry dialog (type 0) with
					// the same amount, "-50" opens the locked dialog (type 1), and anything else
					// only shows the server message.
					if ("1".equals(code)) {
						tiXianToNet(jinQian);

					} else if ("-60".equals(code)) {
						pswErrorPswDialog(0, jinQian);
					} else if ("-50".equals(code)) {
						pswErrorPswDialog(1, "");
					} else {
						showToast(message);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(String result, Throwable error) {
				showToast("网络异常，请稍后重试");

			}
		});

	}

	/**
	 * 提现到网络
	 */
	private void tiXianToNet(final String jinQian) {
		// The blocking progress dialog stays up until the response is handled or the request
		// fails.
		showDialog_tixian();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.addBodyParameter("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		params.addBodyParameter("yinHangMingCheng", yinHangKaMingCheng);
		params.addBodyParameter("yinHangHuMing", yinHangKaHuMing);
		params.addBodyParameter("yinHangKaHao", yinHangKaHao);
		params.addBodyParameter("jinQian", jinQian);
		params.addBodyParameter("kaiHuZhiHangMingCheng", kaiHuZhiHangMingCheng);
		params.addBodyParameter("shenFenZhengHaoMa", shenFenZhengHaoMa);
		// The phone number is taken from the first entry of the user's org list.
		params.addBodyParameter("dianHua", app.getTokenInfo().getData().getOrg().get(0).getPhone());
		params.addBodyParameter("yongHuBianHao", "");
		params.addBodyParameter("zhenShiXingMing", "");
		params.addBodyParameter("xiTongLaiYuan", "0");

		LogUtils.i("提现>>>   " + HttpUtil.URL_TIXIAN + "?" + params);
		app.doPost(HttpUtil.URL_TIXIAN, params, new MyApplication.httpCallBack() {

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				LogUtils.i("提现返回:" + response.result);
				try {
					JSONObject object = new JSONObject(response.result);
					final String message = object.optString("message");
					final String code = object.optString("code");

					// On code "1" this screen finishes and the detail screen is opened with the
					// card name, the card number and the submitted amount. Any other code only
					// shows the message and leaves the form open.
					if ("1".equals(code)) {

						showToast(message);
						finish();
						intent = new Intent(mContext, TiXianDetailActivity.class);
						intent.putExtra("yinHangKaMingCheng", yinHangKaMingCheng);
						intent.putExtra("yinHangKaHao", yinHangKaHao);
						intent.putExtra("jinE", jinQian);
						startActivity(intent);
					} else {
						showToast(message);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after parsing, so the progress dialog also closes when the response is not
				// valid JSON.
				dismissDialog_tixian();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dismissDialog_tixian();
			}
		});
	}

	private void showDialog_tixian() {
		// Built on first use as a dialog that neither back nor an outside touch can close, so only
		// dismissDialog_tixian removes it.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("提交中...请稍后");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
		}
		mProgressDialog.show();
	}

	private void dismissDialog_tixian() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			// Cleared so the next showDialog_tixian builds a fresh dialog. Calling this twice does
			// nothing the second time.
			mProgressDialog = null;
		}
	}
}
