/*
 * Shows a full-screen filter popup with a time radio group, a payment radio group, six text fields
 * for a typed start and end date, and a grid of states, then reports the choice through
 * YbmFilterCallBack when the confirm button is pressed. Radio changes write the time, startTime,
 * endTime and payState fields. Typing in the date fields switches the time group back to "all",
 * and the confirm handler builds a ResultEntity from these fields plus the grid item at
 * current_state. The constructor must run initViews before initEvents, because initEvents uses the
 * views that initViews looks up.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dalvenor.adapter.YbmFilterStateAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ResultEntity;
import com.bralevo.shop.mobile.classroom.communication_module.bean.YbmStateEntity;
import com.bralevo.shop.mobile.classroom.communication_module.view.GridViewLin;
import com.bralevo.shop.mobile.yd.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 筛选的popupwindow
 */
public class YbmFilterPop extends PopupWindow implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextWatcher {

	private Context context;
	private RadioGroup mRg_time;
	private RadioGroup mRg_payment;
	private EditText ybm_filter_year1_edt, ybm_filter_month1_edt,
			ybm_filter_day1_edt;
	private EditText ybm_filter_year2_edt, ybm_filter_month2_edt,
			ybm_filter_day2_edt;
	private GridViewLin mGv_state;
	private Button mBtn_commit;
	private YbmFilterStateAdapter mAdapter_state;
	private YbmFilterCallBack callBack;
	private List<YbmStateEntity> state;
	/**
	 * Single-day filter as yyyy-MM-dd; empty when a range or "all" is selected.
	 */
	private String time = "";
	/**
	 * Range start and end; set by the week preset or by the typed dates on confirm.
	 */
	private String startTime = "";
	private String endTime = "";
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * Payment filter: -1 all, 1 paid, 0 unpaid, as set in onCheckedChanged; the rb_pay_all check
	 * in initEvents makes the starting value -1.
	 */
	private int payState = 0;
	/**
	 * Index into state of the grid item whose getState() is sent on confirm; starts at 0.
	 */
	private int current_state;
	private int last_state;
	/**
	 * True from the moment a non-"all" time button clears the date fields until afterTextChanged
	 * sees all six fields empty, so clearing them does not flip the time group back to "all".
	 */
	private boolean isClean = false;
	/**
	 * Id of the time button to keep checked while isClean is true.
	 */
	private int current_rb = -1;

	/**
	 * state is the caller's list; selection flags are written into its items directly.
	 */
	public YbmFilterPop(Context context, YbmFilterCallBack callBack,
			List<YbmStateEntity> state) {
		super();
		this.context = context;
		this.callBack = callBack;
		this.state = state;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.ybm_filter_layout_re, null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x99000000);
		setBackgroundDrawable(dw);
		setAnimationStyle(R.style.AnimationPreview);

		initViews(view);

		initEvents();
	}

	private void initViews(View view) {
		mRg_time = (RadioGroup) view.findViewById(R.id.rg_time);
		mRg_payment = (RadioGroup) view.findViewById(R.id.rg_payment);

		ybm_filter_year1_edt = (EditText) view
				.findViewById(R.id.ybm_filter_year1_edt);
		ybm_filter_month1_edt = (EditText) view
				.findViewById(R.id.ybm_filter_month1_edt);
		ybm_filter_day1_edt = (EditText) view
				.findViewById(R.id.ybm_filter_day1_edt);

		ybm_filter_year2_edt = (EditText) view
				.findViewById(R.id.ybm_filter_year2_edt);
		ybm_filter_month2_edt = (EditText) view
				.findViewById(R.id.ybm_filter_month2_edt);
		ybm_filter_day2_edt = (EditText) view
				.findViewById(R.id.ybm_filter_day2_edt);

		mGv_state = (GridViewLin) view.findViewById(R.id.gv_state);
		mBtn_commit = (Button) view.findViewById(R.id.ybm_filter_sureBtn);
		// One watcher on all six fields lets any typed digit be seen by afterTextChanged.
		ybm_filter_year1_edt.addTextChangedListener(this);
		ybm_filter_month1_edt.addTextChangedListener(this);
		ybm_filter_day1_edt.addTextChangedListener(this);

		ybm_filter_year2_edt.addTextChangedListener(this);
		ybm_filter_month2_edt.addTextChangedListener(this);
		ybm_filter_day2_edt.addTextChangedListener(this);

	}

	private void initEvents() {
		mAdapter_state = new YbmFilterStateAdapter(context, R.layout.item_ybm_state);
		mGv_state.setAdapter(mAdapter_state);
		mAdapter_state.setDatas(state);
		mGv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clears the old highlight before marking the tapped item; current_state moves
				// only inside this bounds check.
				if (current_state >= 0 && current_state < state.size()) {
					state.get(current_state).setSelect(
							false);
					current_state = position;
				}
				state.get(position).setSelect(true);
				mAdapter_state.setDatas(state);
			}
		});
		mRg_time.setOnCheckedChangeListener(this);
		mRg_payment.setOnCheckedChangeListener(this);
		// The listeners are registered first, so these initial checks run onCheckedChanged and set
		// the starting time strings and payState to -1.
		mRg_time.check(R.id.rb_time_all);
		mRg_payment.check(R.id.rb_pay_all);

		mBtn_commit.setOnClickListener(this);

	}

	/**
	 * 显示popupWindow
	 * 
	 * @param parent
	 */
	public void showPopupWindow(View parent) {
		// Toggles: a second call while showing closes the popup.
		if (!this.isShowing()) {
			this.showAsDropDown(parent, 0, 0);
		} else {
			this.dismiss();
		}
	}

	/**
	 * 日期查询
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Picking a preset clears the typed dates; isClean stops the resulting text changes from
		// checking "all" again.
		if (group == mRg_time && checkedId != R.id.rb_time_all) {
			isClean = true;
			current_rb = checkedId;
			ybm_filter_day1_edt.setText("");
			ybm_filter_day2_edt.setText("");
			ybm_filter_month1_edt.setText("");
			ybm_filter_month2_edt.setText("");
			ybm_filter_year1_edt.setText("");
			ybm_filter_year2_edt.setText("");
		}

		// One switch serves both groups because their button ids are distinct.
		switch (checkedId) {
		case R.id.rb_time_all:
			time = "";
			startTime = "";
			endTime = "";
			break;
		// Each time case sets its own fields and empties the other time strings.
		case R.id.rb_time_yesterday:
			time = getDateOfYesterday();// 昨天
			startTime = "";
			endTime = "";
			break;
		case R.id.rb_time_qianri:
			time = getDateOfQianTian();// 前日
			startTime = "";
			endTime = "";
			break;
		case R.id.rb_time_week:
			time = "";
			startTime = getWeek();
			endTime = getToday();// 一周
			break;
		case R.id.rb_pay_all:
			payState = -1;
			break;
		case R.id.rb_pay_yes:
			payState = 1;
			break;
		case R.id.rb_pay_no:
			payState = 0;
			break;
		default:
			break;
		}
	}

	/**
	 * 获取昨天
	 * 
	 * @return
	 */
	public String getDateOfYesterday() {
		Calendar c = Calendar.getInstance();

		// Subtracts one day of milliseconds (24*60*60*1000 = 86,400,000) from now and formats the
		// result as yyyy-MM-dd.
		long midTime = c.getTimeInMillis() - (24 * 60 * 60 * 1000);
		Date midDate = new Date(midTime);
		return simpleDateFormat.format(midDate);
	}

	/**
	 * 前天
	 */
	public String getDateOfQianTian() {
		Calendar c = Calendar.getInstance();

		// Two days back, 172,800,000 ms.
		long midTime = c.getTimeInMillis() - (24 * 60 * 60 * 1000 * 2);
		Date midDate = new Date(midTime);
		return simpleDateFormat.format(midDate);
	}

	/**
	 * 一周
	 */
	public String getWeek() {
		Calendar c = Calendar.getInstance();

		// Seven days back, 604,800,000 ms; this still fits in an int before widening.
		long midTime = c.getTimeInMillis() - (24 * 60 * 60 * 1000 * 7);
		Date midDate = new Date(midTime);
		return simpleDateFormat.format(midDate);
	}

	/**
	 * 今天
	 * 
	 * @return
	 */
	public String getToday() {
		Date now = new Date();
		return simpleDateFormat.format(now);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ybm_filter_sureBtn:
			String year1 = ybm_filter_year1_edt.getText().toString().trim();
			String month1 = ybm_filter_month1_edt.getText().toString().trim();
			String day1 = ybm_filter_day1_edt.getText().toString().trim();

			String year2 = ybm_filter_year2_edt.getText().toString().trim();
			String month2 = ybm_filter_month2_edt.getText().toString().trim();
			String day2 = ybm_filter_day2_edt.getText().toString().trim();

			// A typed range is used only when all six fields are filled; otherwise any preset
			// startTime/endTime stays as it is.
			if (!TextUtils.isEmpty(year1) && !TextUtils.isEmpty(year2)
					&& !TextUtils.isEmpty(month1) && !TextUtils.isEmpty(month2)
					&& !TextUtils.isEmpty(day1) && !TextUtils.isEmpty(day2)) {

				// parseInt needs digit-only text. Single-digit months and days get a leading zero,
				// so month "3" and day "7" become "03" and "07", giving year-03-07.
				int m1 = Integer.parseInt(month1);
				if (m1 > 0 && m1 <= 9) {
					month1 = "0" + month1;
				}
				int d1 = Integer.parseInt(day1);

				if (d1 > 0 && d1 <= 9) {
					day1 = "0" + day1;
				}

				int m2 = Integer.parseInt(month2);
				if (m2 > 0 && m2 <= 9) {
					month2 = "0" + month2;
				}
				int d2 = Integer.parseInt(day2);

				if (d2 > 0 && d2 <= 9) {
					day2 = "0" + day2;
				}

				startTime = year1 + "-" + month1 + "-" + day1;
				endTime = year2 + "-" + month2 + "-" + day2;
			}
			if (callBack != null) {
				// The state value sent is the one at current_state, whether or not the user tapped
				// the grid.
				callBack.filterCall(new ResultEntity(time, startTime, endTime, state
						.get(current_state).getState(), payState));
			}
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// If any field has text and no preset clearing is in progress, the time group is set to
		// "all", which empties time, startTime and endTime so the typed range replaces the preset.
		if (ybm_filter_year1_edt.getText().length() > 0
				|| ybm_filter_month1_edt.getText().length() > 0
				|| ybm_filter_day1_edt.getText().length() > 0
				|| ybm_filter_day2_edt.getText().length() > 0
				|| ybm_filter_month2_edt.getText().length() > 0
				|| ybm_filter_year2_edt.getText().length() > 0) {
			if (isClean) {
				mRg_time.check(current_rb);
			} else {
				mRg_time.check(R.id.rb_time_all);
			}
		} else {
			// All fields are empty, so the preset-driven clearing is finished; typing after this
			// switches to "all".
			isClean = false;
		}
	}

}
