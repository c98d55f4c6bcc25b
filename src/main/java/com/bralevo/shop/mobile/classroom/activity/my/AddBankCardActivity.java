/*
 * Screen for adding a bank card. The user enters a cardholder name and a card number, picks a bank
 * from a wheel in a bottom dialog, and ticks an agreement checkbox. The submit click checks these
 * in order. When every check passes, commit() posts card, name and bankName to public/addBank
 * through HttpUtil. bankName is filled only by showDate() on the dialog's confirm button, and
 * is_checked only by the checkbox listener. A response code of "0" sets RESULT_OK, broadcasts
 * action_add_card_success and finishes.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.wheel.BankPicker;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class AddBankCardActivity extends UIFragmentActivity implements View.OnClickListener {
	private EditText add_card_name_edt, add_card_id_edt;
	private TextView add_card_type_text;
	private CheckBox checkBox;
	/**
	 * Submit reads this instead of the checkbox; it starts false and flips on every checked
	 * change.
	 */
	private boolean is_checked = false;
	private BankPicker bankPicker;
	private Dialog mDialog;
	/**
	 * Null until the dialog's confirm runs showDate(); a later confirm with an empty selection
	 * overwrites it.
	 */
	private String bankName;
	private String card_name, card_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with AppManager, whose finishActivity() the back button calls instead of
		// finish().
		AppManager.getAppManager().addActivity(this);
		setContentView(R.layout.activity_add_bank_card);
		initView();
	}


	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("添加银行卡");
		add_card_name_edt = (EditText) findViewById(R.id.add_card_name_edt);
		add_card_id_edt = (EditText) findViewById(R.id.add_card_id_edt);
		add_card_type_text = (TextView) findViewById(R.id.add_card_type_text);
		checkBox = (CheckBox) findViewById(R.id.add_card_checkbox);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Flips rather than copying b, so check then uncheck brings it back to false.
				if (is_checked) {
					is_checked = false;
				} else {
					is_checked = true;
				}
			}
		});
		findViewById(R.id.left_button).setOnClickListener(this);
		findViewById(R.id.choose_card_type_rlt).setOnClickListener(this);
		findViewById(R.id.add_card_agreement_text).setOnClickListener(this);
		findViewById(R.id.add_card_btn).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.choose_card_type_rlt:
				showDialog(view);
				break;
			case R.id.add_card_btn:
				card_name = add_card_name_edt.getText().toString().trim();
				card_id = add_card_id_edt.getText().toString().trim();
				// Only the first failing check shows a toast: with name and number filled but no
				// bank confirmed, the card-type prompt appears even if the agreement is also
				// unticked.
				if (StringUtils.isEmpty(card_name)) {
					showToast("请输入持卡人姓名");
				} else if (StringUtils.isEmpty(card_id)) {
					showToast("请输入卡号");
				} else if (StringUtils.isEmpty(bankName)) {
					showToast("请选择卡类型");
				} else if (!is_checked) {
					showToast("请先同意用户协议");
				} else {
					commit(card_id, card_name, bankName);
				}
				break;
			case R.id.left_button:
				AppManager.getAppManager().finishActivity();
				break;
		}
	}


	public void commit(String id, String name, String bName) {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("card", id);
		params.put("name", name);
		params.put("bankName", bName);
		Log.d("ZJM", "url" + HttpUtil.URL
                + "public/addBank");
		HttpUtil.startHttp(app, HttpUtil.URL
                + "public/addBank", params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				// optString yields an empty string for a missing key, so a reply without code
				// takes the else branch and shows msg.
				String code = obj.optString("code");
				String msg = obj.optString("msg");

				if (code.equals("0")) {
					showToast("提交成功");
					// The result intent carries no extras; the caller learns only RESULT_OK, while
					// receivers of action_add_card_success hear it by broadcast.
					Intent intent_tixian = new Intent();
					setResult(Activity.RESULT_OK, intent_tixian);
					Intent intent_choose = new Intent();
					intent_choose.setAction("action_add_card_success");
					sendBroadcast(intent_choose);
					finish();
				} else {
					showToast(msg);
				}
			}

			@Override
			public void onFail() {

			}
		});
	}

	/**
	 * 银行卡分类
	 * @param view
	 */
	public void showDialog(View view) {
		// A new dialog and picker are inflated on every open; mDialog and bankPicker then refer to
		// the newest ones.
		View mView = getLayoutInflater().inflate(R.layout.choose_bank_dialog, null);
		mDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		mDialog.setContentView(mView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bankPicker = (BankPicker) mDialog.findViewById(R.id.bank_picker);
		// The dialog layout reuses title-bar ids: left_button becomes Cancel, and
		// title_bar_btn_search is made visible as Confirm.
		Button fanhui_iv = (Button) mDialog.findViewById(R.id.left_button);
		fanhui_iv.setBackground(null);
		fanhui_iv.setText("取消");
		fanhui_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		Button sure = (Button) mDialog.findViewById(R.id.title_bar_btn_search);
		sure.setVisibility(View.VISIBLE);
		sure.setText("确定");
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes only when showDate() found a non-empty bank name; otherwise it
				// stays open.
				if (showDate()) {
					mDialog.dismiss();
				}
			}
		});
		Window window = mDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// A y offset of the full display height places the window at the bottom edge, and it spans
		// the full width.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();

		wl.width = ViewGroup.LayoutParams.FILL_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		mDialog.onWindowAttributesChanged(wl);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
	}

	public boolean showDate() {
		// Reads BankPicker's static mWheelBank, not the bankPicker field. bankName is assigned
		// before the empty check, so an empty pick clears an earlier choice while
		// add_card_type_text keeps the old text, and submit then asks for a card type again.
		bankName = BankPicker.mWheelBank.getSelectedText();
		boolean z = false;
		if (!StringUtils.isEmpty(bankName)) {
			add_card_type_text.setText(bankName);
			z = true;
		}
		return z;
	}
}
