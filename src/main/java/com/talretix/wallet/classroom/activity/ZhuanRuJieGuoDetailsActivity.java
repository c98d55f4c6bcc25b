/*
 * Shows the progress of a transfer as a timeline of up to three stages, each made of an icon, a
 * label, a date and connector views. The launching Intent picks the path. With "step" equal to 1
 * (the default), the timeline is drawn at once from dates carried in the Intent. With any other
 * value, the record is fetched from the server by jiaoYiLiuShuiId. getData parses the reply into
 * zhuanRuJinDuBean, fills in the amount, name and dates, and maps the record's status to a stage
 * through setStep. setStep only sets colors, visibility and some labels and icons, so anything it
 * does not overwrite keeps what the caller set before or after it.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.bean.ZhuanRuJinDuBean;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanRuJieGuoDetailsActivity extends UIFragmentActivity implements View.OnClickListener {

	private LinearLayout zhuanru_layout_top;
	private RelativeLayout zhuanru_layout_2;

	/**
	 * Stage widgets: img, text and date hold the icon, label and date of stages one to three.
	 * view_1 to view_4 are colored yellow or grey per step, and view_3 and view_4 are hidden
	 * together with the third stage in step 1.
	 */
	private View zhuanru_img_1;
	private View zhuanru_img_2;
	private View zhuanru_img_3;
	private View zhuanru_view_1;
	private View zhuanru_view_2;
	private View zhuanru_view_3;
	private View zhuanru_view_4;
	private TextView zhuanru_text_1;
	private TextView zhuanru_text_2;
	private TextView zhuanru_text_3;
	private TextView zhuanru_date_1;
	private TextView zhuanru_date_2;
	private TextView zhuanru_date_3;
	private TextView zhuanru_price;
	private TextView zhuanru_name;
	private TextView title;

	private Button zhuanru_call;

	/**
	 * Read from the "step" extra in initView, defaulting to 1. Only the value 1 selects the
	 * offline path, and every other value leads to a server fetch.
	 */
	int step = 0;
	/**
	 * Raw date strings from the Intent, used only on the step-1 path and formatted with
	 * StringUtils.dateToString5 when non-empty.
	 */
	String shenQingShiJian;
	String yuJiWanChengShiJian;
	/**
	 * Null until getData gets a reply with code "1". btOnClick reads the phone number from it.
	 */
	ZhuanRuJinDuBean zhuanRuJinDuBean;
	private Button title_right_btn;

	/**
	 * Required on the server path: when it is empty, initView shows a toast and closes the screen
	 * instead of fetching.
	 */
	String jiaoYiLiuShuiId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanrujieguo_details);
		initView();
	}

	public void initView(){
		title = (TextView) findViewById(R.id.title_textView);
		title_right_btn =  (Button) findViewById(R.id.title_right_btn);
		zhuanru_layout_top = (LinearLayout) findViewById(R.id.zhuanru_layout_top);
		zhuanru_layout_2 = (RelativeLayout) findViewById(R.id.zhuanru_layout_2);
		zhuanru_name = (TextView) findViewById(R.id.zhuanru_name);
		zhuanru_price = (TextView) findViewById(R.id.zhuanru_price);
		zhuanru_img_1 = findViewById(R.id.zhuanru_img_1);
		zhuanru_img_2 = findViewById(R.id.zhuanru_img_2);
		zhuanru_img_3 = findViewById(R.id.zhuanru_img_3);
		zhuanru_view_1 = findViewById(R.id.zhuanru_view_1);
		zhuanru_view_2 = findViewById(R.id.zhuanru_view_2);
		zhuanru_view_3 = findViewById(R.id.zhuanru_view_3);
		zhuanru_view_4 = findViewById(R.id.zhuanru_view_4);
		zhuanru_text_1 = (TextView) findViewById(R.id.zhuanru_text_1);
		zhuanru_text_2 = (TextView) findViewById(R.id.zhuanru_text_2);
		zhuanru_text_3 = (TextView) findViewById(R.id.zhuanru_text_3);
		zhuanru_date_1 = (TextView) findViewById(R.id.zhuanru_date_1);
		zhuanru_date_2 = (TextView) findViewById(R.id.zhuanru_date_2);
		zhuanru_date_3 = (TextView) findViewById(R.id.zhuanru_date_3);
		zhuanru_call = (Button) findViewById(R.id.zhuanru_call);

		step = getIntent().getIntExtra("step", 1);
		shenQingShiJian = getIntent().getStringExtra("shenQingShiJian");
		yuJiWanChengShiJian = getIntent().getStringExtra("yuJiWanChengShiJian");
		jiaoYiLiuShuiId = getIntent().getStringExtra("jiaoYiLiuShuiId");

		// Step 1 needs no network: the right title button is shown and closes the screen, and the
		// timeline is drawn from the Intent dates alone.
		if (step == 1) {
			zhuanru_layout_2.setVisibility(View.VISIBLE);
			title.setText("结果详情");
			title_right_btn.setVisibility(View.VISIBLE);
			title_right_btn.setOnClickListener(this);
			setStep(step);
		}else{
			if (!TextUtils.isEmpty(jiaoYiLiuShuiId)) {
				title.setText("进度");
				getData();
			}else{
				// finish() only schedules the close, so initView keeps running and the back-button
				// listener below is still attached.
				showToast("没流水号");
				finish();
			}
		}
		
		// The left button closes the screen on both paths.
		findViewById(R.id.left_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Only the right title button is registered with this listener, and only on the step-1
		// path.
		switch (v.getId()) {
		case R.id.title_right_btn:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Opens the dialer with "tel:" followed by the number from zhuanRuJinDuBean. ACTION_DIAL fills
	 * in the number without placing the call. getData makes zhuanru_call visible only when the
	 * number it received is non-empty.
	 */
	public void btOnClick(View v){
	    	Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+zhuanRuJinDuBean.getJiGouDianHua()));  
			startActivity(intent);
	}

	/**
	 * Step 1 shows two stages and hides the third. Step 2 shows all three, with the third pending:
	 * its date is hidden and view_4 is grey. Step 3 colors every connector yellow and shows the
	 * third date. Values other than 1 to 3 change nothing. Step 3 does not set img_3 or text_3, so
	 * callers set them themselves.
	 */
	private void setStep(int step) {
		if (step == 1) {
			zhuanru_img_1.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_1));
			zhuanru_text_1.setText(getResources().getString(R.string.zhuanru_tishi_1));
			zhuanru_view_1.setBackgroundColor(getResources().getColor(R.color.support_yellow));
			zhuanru_view_2.setBackgroundColor(getResources().getColor(R.color.grey_9f));
			zhuanru_img_2.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_2));
			zhuanru_text_2.setText(getResources().getString(R.string.zhuanru_tishi_2));

			// Empty extras leave the date views with whatever text the layout gives them.
			if (!TextUtils.isEmpty(shenQingShiJian)) {
				zhuanru_date_1.setText(StringUtils.dateToString5(shenQingShiJian));
			}
			if (!TextUtils.isEmpty(yuJiWanChengShiJian)) {
				zhuanru_date_2.setText(StringUtils.dateToString5(yuJiWanChengShiJian));
			}

			// Step 1 hides the whole third stage, including both connectors leading to it.
			zhuanru_view_3.setVisibility(View.GONE);
			zhuanru_view_4.setVisibility(View.GONE);
			zhuanru_img_3.setVisibility(View.GONE);
			zhuanru_text_3.setVisibility(View.GONE);
			zhuanru_date_3.setVisibility(View.GONE);

		} else if (step == 2) {

			zhuanru_img_1.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_1));
			zhuanru_text_1.setText(getResources().getString(R.string.zhuanru_tishi_3));
			zhuanru_view_1.setBackgroundColor(getResources().getColor(R.color.support_yellow));
			zhuanru_view_2.setBackgroundColor(getResources().getColor(R.color.support_yellow));

			zhuanru_img_2.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_3));
			zhuanru_text_2.setText(getResources().getString(R.string.zhuanru_tishi_4));
			zhuanru_view_3.setBackgroundColor(getResources().getColor(R.color.support_yellow));
			zhuanru_view_4.setBackgroundColor(getResources().getColor(R.color.grey_9f));

			// In step 2 the third stage gets its pending label and icon, while its date stays
			// hidden below.
			zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_4));
			zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_6));
			zhuanru_view_3.setVisibility(View.VISIBLE);
			zhuanru_view_4.setVisibility(View.VISIBLE);
			zhuanru_img_3.setVisibility(View.VISIBLE);
			zhuanru_text_3.setVisibility(View.VISIBLE);
			zhuanru_date_3.setVisibility(View.GONE);

		} else if (step == 3) {

			zhuanru_img_1.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_1));
			zhuanru_text_1.setText(getResources().getString(R.string.zhuanru_tishi_3));
			zhuanru_view_1.setBackgroundColor(getResources().getColor(R.color.support_yellow));
			zhuanru_view_2.setBackgroundColor(getResources().getColor(R.color.support_yellow));

			zhuanru_img_2.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_3));
			zhuanru_text_2.setText(getResources().getString(R.string.zhuanru_tishi_4));
			zhuanru_view_3.setBackgroundColor(getResources().getColor(R.color.support_yellow));
			zhuanru_view_4.setBackgroundColor(getResources().getColor(R.color.support_yellow));

			zhuanru_view_3.setVisibility(View.VISIBLE);
			zhuanru_view_4.setVisibility(View.VISIBLE);
			zhuanru_img_3.setVisibility(View.VISIBLE);
			zhuanru_text_3.setVisibility(View.VISIBLE);
			zhuanru_date_3.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Posts the user id and name from the app's token info, xiTongLaiYuan 0, and jiaoYiLiuShuiId.
	 * A progress dialog covers the request and is dismissed in both onOk and onFail.
	 */
	private void getData() {
		RequestParams params = new RequestParams();
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		 params.put("xiTongLaiYuan", 0);
		params.put("jiaoYiLiuShuiId", jiaoYiLiuShuiId);

		LogUtils.i("获取转入进度>>> "+ HttpUtil.URL_HUOQUSHENQINGERPZHUANCHUJINGDU + "?jiaoYiLiuShuiId="+jiaoYiLiuShuiId);
		DialogUtil.showProgressDialog(ZhuanRuJieGuoDetailsActivity.this);
		NetUtils.doPost(mContext, HttpUtil.URL_HUOQUSHENQINGERPZHUANCHUJINGDU, params, new NetHttpCallBack() {

			@Override
			public void onOk(String json) {
				try {
					JSONObject obj = new JSONObject(json);
					String code = obj.optString("code");
					String message = obj.optString("message");
					// Any code other than "1" leaves every view as it was, and only the dialog is
					// dismissed.
					if (code.equals("1")) {
						
						// Only the first list entry is used. An empty list makes array.get(0)
						// throw a JSONException, which is caught below, so nothing is filled in.
						JSONArray array = obj.getJSONArray("list");
						 zhuanRuJinDuBean = GsonUtils.json2Bean(array.get(0).toString(), ZhuanRuJinDuBean.class);
						// Example: a jinE of "12.5" parses to 12.5 and is formatted with %.2f to
						// "12.50". It is shown in red after the currency sign, between a grey
						// label and a grey unit.
						Spanned text = Html.fromHtml("<font color=#333333>" + "金额：" + "</font>"+ "<font color=#ff4536>"
								+ "\uffe5" + String.format("%.2f",Double.parseDouble(zhuanRuJinDuBean.getJinE())) + "</font>"+"<font color=#333333>" + "元" + "</font>");
						zhuanru_price.setText(text);

						zhuanru_name.setText(zhuanRuJinDuBean.getStudentName() + "-" + zhuanRuJinDuBean.getSchoolName());

						if (!TextUtils.isEmpty(zhuanRuJinDuBean.getJiGouDianHua())) {
							zhuanru_call.setVisibility(View.VISIBLE);
						}
						zhuanru_layout_top.setVisibility(View.VISIBLE);
						zhuanru_layout_2.setVisibility(View.VISIBLE);
						// Statuses 0 and 1 map to step 2. Status 2 maps to step 3, with icon_5 and
						// a third date that repeats ChuLiZhongShiJian. Status 3 maps to step 3,
						// with tishi_7, icon_6 and WanChengShiJian as the third date. Any other
						// status shows both layouts without applying a step.
						if (zhuanRuJinDuBean.getChuLiZhuangTai() == 0|| zhuanRuJinDuBean.getChuLiZhuangTai() == 1) {
							
							zhuanru_date_1.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
							zhuanru_date_2.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
							setStep(2);
						} else if (zhuanRuJinDuBean.getChuLiZhuangTai() == 2) {
							
							zhuanru_date_1.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
							zhuanru_date_2.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
							zhuanru_date_3.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
							// Set before setStep(3), which leaves img_3 and text_3 untouched, so
							// these values stay on screen.
							zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_6));
							zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_5));
							setStep(3);
						}else if (zhuanRuJinDuBean.getChuLiZhuangTai() == 3) {

							zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_7));
							zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_6));
							setStep(3);
							// The dates can be written after setStep(3) here, since that step
							// writes no date text.
							zhuanru_date_1.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
							zhuanru_date_2.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
							zhuanru_date_3.setText(StringUtils.dateToString5(zhuanRuJinDuBean.getWanChengShiJian()));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached after a successful parse, a code other than "1", or a caught
				// JSONException, so in each of those cases the dialog is closed.
				DialogUtil.dismissDialog();
			}

			@Override
			public void onFail(String json, Throwable error) {
				// A failed request only closes the dialog and leaves the views unchanged.
				DialogUtil.dismissDialog();
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
			}
		});

	}
}
