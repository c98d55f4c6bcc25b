/*
 * Builds a customer count for each district. getData fetches the organisation's customer list page
 * by page and calls itself again from its success callback while pages come back full, adding each
 * customer to counts and total. After the last page, show sorts the districts by count, stores the
 * top count in max and hands the list to the adapter. Each row sizes its bar against max through
 * layout weights. One progress dialog spans the whole chain and is dismissed on the last page or
 * at the first failure.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.domain.Kehu;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 客户热力分布：把本机构的全部客户按所在区县计数，人数多的区县排前面，条越长越“热”
 */
public class RelifenbuActivity extends UIFragmentActivity implements View.OnClickListener {

	private SharedPreferences mSp;
	/**
	 * The next page to request, starting at 1 and raised only after a full page.
	 */
	private int pageNo = 1;
	/** 区县 -> 客户数 */
	private Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
	private CommonAdapter<Map.Entry<String, Integer>> adapter;
	private TextView relifenbu_total_tv;
	private int total;
	/**
	 * The largest district count, set in show; each row reads it to size its bar.
	 */
	private int max;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.relifenbu);
		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("客户热力分布");
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);
		this.mSp = getSharedPreferences("USER", MODE_PRIVATE);
		relifenbu_total_tv = (TextView) findViewById(R.id.relifenbu_total_tv);
		ListView relifenbu_lv = (ListView) findViewById(R.id.relifenbu_lv);
		adapter = new CommonAdapter<Map.Entry<String, Integer>>(this, R.layout.item_relifenbu,
				new ArrayList<Map.Entry<String, Integer>>()) {
			@Override
			public void convert(CommonViewHolder viewHolder, Map.Entry<String, Integer> item) {
				((TextView) viewHolder.getView(R.id.relifenbu_area_tv)).setText(item.getKey());
				((TextView) viewHolder.getView(R.id.relifenbu_count_tv)).setText(item.getValue() + "人");
				// 条的长度按人数占最多区县人数的比例
				View bar = viewHolder.getView(R.id.relifenbu_bar);
				View rest = viewHolder.getView(R.id.relifenbu_rest);
				((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = item.getValue();
				((LinearLayout.LayoutParams) rest.getLayoutParams()).weight = max - item.getValue();
				// With max 40 and a district of 10, the weights are 10 and 30, giving a
				// quarter-length bar; the top district gets 0 for the rest and fills the row.
				// requestLayout makes the new weights take effect.
				bar.requestLayout();
			}
		};
		relifenbu_lv.setAdapter(adapter);
		DialogUtil.showProgressDialog(this);
		getData();
	}

	/** 一页一页取客户列表，取到不满一页为止 */
	private void getData() {
		// The URL is the list endpoint followed by the org id from the "USER" preferences, the
		// page number and the page size.
		HttpUtil.get(HttpUtil.customerlist + mSp.getString("oid", "") + "/" + pageNo + "/" + pageSize,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						Kehu kehu = new Gson().fromJson(obj.toString(), Kehu.class);
						// Success for this endpoint is code 1; any other code, or no data, stops
						// paging and shows the message without displaying the counts gathered so
						// far.
						if (kehu.getCode() != 1 || kehu.getData() == null) {
							DialogUtil.dismissDialog();
							showToast(kehu.getMsg());
							return;
						}
						for (Kehu.DataBean bean : kehu.getData()) {
							// Customers with a null or empty district are counted together under
							// one unknown-area bucket.
							String area = bean.getDistrict() == null || bean.getDistrict().length() == 0 ? "未知区域" : bean.getDistrict();
							Integer n = counts.get(area);
							counts.put(area, n == null ? 1 : n + 1);
							total++;
						}
						// A page shorter than pageSize is taken as the last one; with a page size
						// of 20, pages of 20, 20 and 7 take three requests.
						if (kehu.getData().size() >= pageSize) {
							pageNo++;
							getData();
						} else {
							DialogUtil.dismissDialog();
							show();
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
						showToast("连接服务器超时");
					}
				});
	}

	private void show() {
		List<Map.Entry<String, Integer>> areas = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
		Collections.sort(areas, new Comparator<Map.Entry<String, Integer>>() {
			@Override
			public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
				// Higher counts come first; Collections.sort is stable, so ties keep the map's
				// insertion order.
				return b.getValue() - a.getValue();
			}
		});
		// max must be set before setList so the rows drawn afterwards size against it.
		max = areas.isEmpty() ? 0 : areas.get(0).getValue();
		relifenbu_total_tv.setText("共" + total + "位客户，分布在" + areas.size() + "个区域");
		adapter.setList(areas);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		}
	}
}
