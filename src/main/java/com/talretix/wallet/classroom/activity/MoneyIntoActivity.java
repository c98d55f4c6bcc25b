/*
 * Moves money from an ERP student account into the wallet in a fixed order. onCreate loads the
 * account list, and the zhuanru button checks the chosen account and amount. A pay-password dialog
 * then collects six digits, and submit posts the request. When the server answers code "1", submit
 * opens ZhuanRuJieGuoDetailsActivity with the returned id and times and closes this screen. The
 * students list and the spinner labels are built in the same order, so a spinner position is also
 * an index into students.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonSyntaxException;
import com.talretix.wallet.classroom.bean.HuoQuErpXueShengXinXiLieBiaoBean;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.talretix.wallet.classroom.widget.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 转入：从机构 ERP 的学生账户申请转出到钱包。选学生账户、填金额、输支付密码后提交申请，成功后进入结果详情
 * （ZhuanRuJieGuoDetailsActivity）。
 */
public class MoneyIntoActivity extends QianBaoBaseActivity implements View.OnClickListener {

	private Spinner sp_student;
	private EditText et_money;
	/**
	 * Starts empty and is replaced only when the list request succeeds, so a tap on the button
	 * before that gets the no-account toast instead of indexing an empty list.
	 */
	private List<HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean> students = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_into);
		((TextView) findViewById(R.id.title_textView)).setText("转入");
		findViewById(R.id.left_button).setOnClickListener(this);
		findViewById(R.id.btn_zhuanru).setOnClickListener(this);
		sp_student = (Spinner) findViewById(R.id.sp_student);
		et_money = (EditText) findViewById(R.id.et_money);
		getErpStudents();
	}

	/** ERP 学生账户列表 */
	private void getErpStudents() {
		post(HttpUtil.URL_HUOQUERPXUESHENGXINXILIEBIAO, userParams(), new NetHttpCallBack() {
			@Override
			public void onOk(String json) {
				HuoQuErpXueShengXinXiLieBiaoBean bean;
				try {
					bean = GsonUtils.json2Bean(json, HuoQuErpXueShengXinXiLieBiaoBean.class);
				} catch (JsonSyntaxException e) {
					showToast("数据解析失败");
					return;
				}
				// Only code "1" with a non-null list fills the spinner. Another code shows the
				// server's message, and a null bean (Gson gives null for an empty body) shows
				// nothing.
				if (bean != null && "1".equals(bean.code) && bean.list != null) {
					students = bean.list;
					List<String> names = new ArrayList<>();
					for (HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean s : students) {
						// Each label is studentName, a dash and schoolName, then two spaces and
						// the balance; a balance of "100" ends the label in "￥100".
						names.add(s.studentName + "-" + s.schoolName + "  ￥" + s.balance);
					}
					sp_student.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, names));
				} else if (bean != null) {
					showToast(bean.message);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_button:
				finish();
				break;
			case R.id.btn_zhuanru:
				zhuanRu();
				break;
		}
	}

	/** 金额须大于 0 且不超过所选 ERP 账户余额；通过后输入支付密码 */
	private void zhuanRu() {
		int position = sp_student.getSelectedItemPosition();
		// getSelectedItemPosition gives AdapterView.INVALID_POSITION, which is -1, when nothing is
		// selected.
		if (students.isEmpty() || position < 0) {
			showToast("没有可转入的ERP账户");
			return;
		}
		HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean student = students.get(position);
		Double jinE = inputJinE(et_money, "请输入转入金额");
		if (jinE == null) {
			return;
		}
		// An empty balance skips the ceiling check. With a balance of "100.00", an input of 120 is
		// refused and 100 passes.
		if (!TextUtils.isEmpty(student.balance) && jinE > Double.parseDouble(student.balance)) {
			showToast("转入金额不能大于ERP账户余额");
			return;
		}
		// The amount goes on as text with two decimals, so 12.3 becomes "12.30". Locale.US keeps
		// the decimal separator a dot whatever the device language.
		inputPswDialog(student, String.format(Locale.US, "%.2f", jinE));
	}

	/** 6 位支付密码输完即提交 */
	private void inputPswDialog(final HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean student, final String money) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sim_zhifu, null);
		((TextView) view.findViewById(R.id.tv_first_title)).setText("请输入支付密码");
		((TextView) view.findViewById(R.id.tv_second_title)).setText("ERP转入钱包");
		((TextView) view.findViewById(R.id.tv_change_text)).setText("￥" + money);
		final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).show();
		view.findViewById(R.id.img_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		((PasswordInputView) view.findViewById(R.id.psw_input)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The password view caps input at six digits, so the request fires as soon as the
				// sixth digit arrives. The dialog is dismissed before submit runs.
				if (s.length() == 6) {
					dialog.dismiss();
					submit(student, money, s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void submit(HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean student, String money, String zhiFuMiMa) {
		// userParams returns a new RequestParams that already holds the user fields, and the
		// account, amount and password are added on top of them.
		RequestParams params = userParams();
		params.put("zhiFuMiMa", zhiFuMiMa);
		params.put("studentId", student.studentId);
		params.put("studentName", student.studentName);
		params.put("schoolId", student.schoolId);
		params.put("schoolName", student.schoolName);
		params.put("corpCode", student.corpCode);
		params.put("money", money);
		postJson(HttpUtil.URL_SHENQINGERPZHUANCHU, params, new JsonCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				// optString gives an empty string for any field missing from the answer, and the
				// result screen is opened at step 1.
				if ("1".equals(obj.optString("code"))) {
					Intent intent = new Intent(mContext, ZhuanRuJieGuoDetailsActivity.class);
					intent.putExtra("step", 1);
					intent.putExtra("jiaoYiLiuShuiId", obj.optString("jiaoYiLiuShuiId"));
					intent.putExtra("shenQingShiJian", obj.optString("shenQingShiJian"));
					intent.putExtra("yuJiWanChengShiJian", obj.optString("yuJiWanChengShiJian"));
					startActivity(intent);
					finish();
				} else {
					showToast(obj.optString("message"));
				}
			}
		});
	}
}
