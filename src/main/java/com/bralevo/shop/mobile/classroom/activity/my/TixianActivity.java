/*
 * Withdrawal screen. On create it shows the balance passed in the "yue" extra and fetches the
 * bound bank card from public/getCard, filling in the bank name, last digits and logo. Tapping the
 * card row opens the add-card screen when the label shows the no-card prompt, or the choose-card
 * screen otherwise; onActivityResult applies the chosen card or reloads after a card is added. The
 * next button checks the card id, the amount format, the balance and an upper limit before commit
 * posts the card id and amount to public/withDraw. bankCardId is shared state: set by getCard or
 * by a chosen card, and read by validation.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class TixianActivity extends UIFragmentActivity implements
		View.OnClickListener {

	/**
	 * Request codes used by onActivityResult to tell which child screen returned.
	 */
	public static final int TIXIAN_TO_CHOOSE_BANK = 0;
	public static final int TIXIAN_TO_ADD_CARD = 1;

	private TextView title_text;
	private EditText et_tixian_money;
	private ImageView image_yinhang_head;//银行logo
	private TextView yinhang_name;//银行名称
	private TextView tixian_yue_text;//可提现余额

	
	/**
	 * Stays empty until a card arrives; while empty, withdrawal is blocked.
	 */
	private String bankCardId = "";// 银行卡ID(提现)
	/**
	 * Raw extra; when null, the balance label is not set and the balance comparison is skipped.
	 */
	private String tixian_yue;// 提现余额
	private String tixian_jine;// 提现金额
	private double money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		setContentView(R.layout.activity_tixian);

		initView();
		initData();
	}

	public void initView() {
		title_text = (TextView) findViewById(R.id.title_textView);
		title_text.setText("提现");
		yinhang_name = (TextView) findViewById(R.id.yinhang_name);

		tixian_yue_text = (TextView) findViewById(R.id.tixian_yue_text);
		image_yinhang_head = (ImageView) findViewById(R.id.image_yinhang_head);
		et_tixian_money = (EditText) findViewById(R.id.et_tixian_money);

		findViewById(R.id.left_button).setOnClickListener(this);
		findViewById(R.id.tixian_btn_next).setOnClickListener(this);
		findViewById(R.id.choose_card_layout).setOnClickListener(this);

		tixian_yue = getIntent().getStringExtra("yue");
		if (tixian_yue != null) {
			tixian_yue_text.setText(String.format(
					getResources().getString(R.string.ke_tixian_yue),
					tixian_yue));
		}

	}

	public void initData() {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		// Sends no parameters; the server decides which card to return.
		HttpUtil.startHttp(app, HttpUtil.URL + "public/getCard", params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						Log.d("ZJM", "code="+code+"---msg"+msg);
						if (code.equals("0")) {
							String data = obj.optString("data");
							try {
								JSONObject json = new JSONObject(data);
								bankCardId = json.optString("card");
								// Label format is the bank name, two spaces, then the last digits
								// in parentheses.
								yinhang_name.setText(json.optString("bankName")
										+ "  尾号(" + json.optString("lastNum")
										+ ")");
								// The logo URL is a fixed image-host prefix plus the returned
								// image name; Picasso shows the default image while loading and on
								// error.
								String url = "http://images.example/"
								+ json.optString("image");
						Picasso.with(TixianActivity.this)
								.load(url)
								.placeholder(R.drawable.default_image)
								.error(R.drawable.default_image)
								.into(image_yinhang_head);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						
						} else if (code.equals("-1")) {

							// onClick compares the label against this exact text to choose
							// add-card over choose-card, so both strings must be changed together.
							yinhang_name.setText("请先绑定银行卡");

						} else if (code.equals("-999")) {
							Intent login = new Intent(TixianActivity.this,
									LoginActivity.class);
							startActivity(login);
						} else {
							showToast(msg);
							// Any other code shows the server message and closes this screen
							// through AppManager.
							AppManager.getAppManager().finishActivity();
						}
					};

					@Override
					public void onFail() {
						showToast("数据加载失败");
						DialogUtil.dismissDialog();
					};
				});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {

		// Read before the switch, so it is refreshed on every click, including back and card taps.
		tixian_jine = et_tixian_money.getText().toString().trim();
		switch (view.getId()) {
		case R.id.left_button:
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.choose_card_layout:
			if ("请先绑定银行卡".equals(yinhang_name.getText().toString()
					.trim())) {
				Intent add_intent = new Intent(this,
						AddBankCardActivity.class);
				startActivityForResult(add_intent, TIXIAN_TO_ADD_CARD);

			} else {
				Intent intent = new Intent(this,
						ChooseBankCardActivity.class);
				startActivityForResult(intent, TIXIAN_TO_CHOOSE_BANK);

			}
			break;

		case R.id.tixian_btn_next:
			Toast.makeText(this, "提现", Toast.LENGTH_SHORT).show();
			// Checked in order: card selected, then amount numeric, then amount non-empty; the
			// first failure stops with a toast.
			if (StringUtils.isEmpty(bankCardId)) {
				showToast("请先选择要提现的银行卡");
				return;
			} else if (!StringUtils.isFigure(tixian_jine)) {
				Toast.makeText(TixianActivity.this, "请输入正确金额", Toast.LENGTH_SHORT)
						.show();
				return;
			} else if (TextUtils.isEmpty(tixian_jine)) {
				Toast.makeText(TixianActivity.this, "请输入金额", Toast.LENGTH_SHORT)
						.show();
				return;
			} else {
				money = Double.parseDouble(et_tixian_money.getText()
						.toString());
				// 0.01 passes, while 0.005 and 0 are rejected.
				if (money < 0.01) {
					Toast.makeText(TixianActivity.this, "得大于一分钱",
							Toast.LENGTH_SHORT).show();

					return;
				} else if (tixian_yue != null && money > Double.parseDouble(tixian_yue)) {
					Toast.makeText(TixianActivity.this, "提现金额大于可提现余额",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (money >= 10000000) {
					Toast.makeText(TixianActivity.this,
							"为保证您的资金安全，单次充值额度须低于1000万元，请分次充值",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					// money + "" uses Java's double formatting, so 50 is sent as "50.0" and 100.5
					// as "100.5".
					commit(bankCardId, money + "");
				}

			}

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled child screen leaves the current card unchanged.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case TIXIAN_TO_CHOOSE_BANK:
				// A chosen card arrives in the "id", "bankName", "lastNum" and "image" extras,
				// mirroring the getCard fields.
				bankCardId = data.getStringExtra("id");
				yinhang_name.setText(data.getStringExtra("bankName")
						+ "  尾号(" + data.getStringExtra("lastNum") + ")");
				String url = "http://images.example/"
						+ data.getStringExtra("image");
				Picasso.with(this).load(url)
						.into(image_yinhang_head);
				break;

			case TIXIAN_TO_ADD_CARD:
				// After a card is added, the card is fetched again so bankCardId and the label
				// pick it up.
				initData();
				break;
			}
			break;
		}
	}

	/**
	 * Success toasts and closes the screen; any other code toasts the server's msg; failure only
	 * dismisses the progress dialog.
	 */
	public void commit(String id, String mm) {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("money", mm);
		HttpUtil.startHttp(app, HttpUtil.URL + "public/withDraw", params,
				new HttpUtil.HttpCallBack() {

					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						if ("0".equals(code)) {
							showToast("提现成功");
							AppManager.getAppManager().finishActivity();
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

}
