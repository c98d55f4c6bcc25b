/*
 * Shows, for the voucher id passed in the Intent, how many were bound in one month: a month
 * heading, a total count and a per-entry list. onCreate reads the Intent extras, builds six month
 * labels ending at the current month, and wires a popup picker over them. Picking a label rewrites
 * nowDate into "Y-M" form and calls getData again. getData fetches that month and fills the two
 * header texts and the list adapter. nowDate is the state shared between the picker and the fetch.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.BangdingAdapter;
import com.bralevo.shop.mobile.classroom.adapter.DataAdapter;
import com.bralevo.shop.mobile.classroom.domain.BangdingShu;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/*** 代金券绑定张数按月统计 */
public class BangdingshuActivity extends UIFragmentActivity {
	/**
	 * Backing rows handed to BangdingAdapter at creation; each successful fetch replaces them
	 * through setList.
	 */
	private List<BangdingShu.ListBean.BangdingListBean> bangdingListBeanList = new ArrayList<>();
	/**
	 * Picker labels, newest first, in the form Y年M月 with an unpadded month (3, not 03), so they
	 * can be turned back into the date parameter by plain string replacement.
	 */
	private ArrayList<String> list = new ArrayList<>();
	private String nowDate, biaoti, daiJinQuanId;
	private BangdingAdapter bangdingAdapter;
	private TextView shijian_tv, zongbangdingshu_tv;
	private DataAdapter adapter;
	private int mYear, mMonth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bangdingshu);
		daiJinQuanId = getIntent().getStringExtra("daiJinQuanId");
		nowDate = getIntent().getStringExtra("nowDate");
		biaoti = getIntent().getStringExtra("biaoti");
		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText(biaoti);
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar months are 0-based, hence the +1 here and in the label loop.
		mMonth = c.get(Calendar.MONTH) + 1;
		// 最近六个月，跨年时年份随之回退
		for (int i = 0; i < 6; i++) {
			list.add(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
			// Calendar.add carries across the year: starting from month 2, the labels are months
			// 2, 1, 12, 11, 10 and 9, with the year dropping by one at 12.
			c.add(Calendar.MONTH, -1);
		}
		ImageButton title_data = (ImageButton) findViewById(R.id.title_data);
		title_data.setVisibility(View.VISIBLE);
		title_data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// A new popup and a new DataAdapter are built on every tap, each over the same
				// six-label list.
				final PopupWindow popupWindow = new PopupWindow(BangdingshuActivity.this);
				View mMenuView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.jingxuan_pop_subject, null);
				popupWindow.setContentView(mMenuView);
				// The popup is one third of the app's reported width and as tall as its rows.
				popupWindow.setWidth(app.getWidth() / 3);
				popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.pop_backgroud)));
				ListView listView = (ListView) popupWindow.getContentView().findViewById(R.id.jx_pop_subject_listview);
				adapter = new DataAdapter(BangdingshuActivity.this);
				listView.setAdapter(adapter);
				adapter.setList(list);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						popupWindow.dismiss();
						// Trace: "Y年3月" becomes "Y-3", which is the format sent as the date query
						// value.
						nowDate = list.get(position).replace("年", "-").replace("月", "");
						getData();
					}
				});
				// Drops below the tapped date button, 20 px lower.
				popupWindow.showAsDropDown(v, 0, 20);
			}
		});
		ListView bangding_lv = (ListView) findViewById(R.id.bangding_lv);
		bangdingAdapter = new BangdingAdapter(BangdingshuActivity.this, bangdingListBeanList);
		bangding_lv.setAdapter(bangdingAdapter);
		shijian_tv = (TextView) findViewById(R.id.shijian_tv);
		zongbangdingshu_tv = (TextView) findViewById(R.id.zongbangdingshu_tv);
		// The first load uses the nowDate that came in the Intent.
		getData();
	}

	private void getData() {
		// Both callbacks dismiss this progress dialog.
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.add("daiJinQuanId", daiJinQuanId);
		params.add("type", "1");
		params.add("date", nowDate);
		// The voucher id, type 1 and the date go in the URL's query string.
		HttpUtil.get(HttpUtil.daiJinQuanTongJiDetails + "?daiJinQuanId=" + daiJinQuanId + "&type=1&date=" + nowDate, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				// Gson parses the whole response into BangdingShu before the code is checked.
				BangdingShu bangdingShu = GsonUtils.json2Bean(obj.toString(), BangdingShu.class);
				DialogUtil.dismissDialog();
				if (bangdingShu.getCode().equals("1")) {// 1 表示成功
					// Only the first list entry is read, and its "Y-M" date is turned back into
					// "Y年M月" for the heading.
					shijian_tv.setText(bangdingShu.getList().get(0).getDate().replace("-", "年") + "月");
					zongbangdingshu_tv.setText(bangdingShu.getList().get(0).getZongBangDingShu() + "张");
					bangdingAdapter.setList(bangdingShu.getList().get(0).getBangdingList());
				} else {
					// Any code other than "1" shows the server message and keeps the previous rows
					// on screen.
					showToast(bangdingShu.getMessage());
				}
			}

			@Override
			public void onFail() {
				// On failure the dialog closes and the last month shown stays in place.
				DialogUtil.dismissDialog();
			}
		});
	}
}
