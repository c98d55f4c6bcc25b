/*
 * Lists the activation status of parents or teachers for the organization stored as "oid" in the
 * USER preferences. onCreate reads flag and an optional class id, sets the title and binds
 * JihuoAdapter. getData then sends one GET through OkhttpRequestManager. The response's data
 * object supplies the summary counts and a list of JSON rows, which the adapter renders directly
 * without mapping them to a bean.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.huoyuedu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.yd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 激活详情：本机构的家长（"flag" 为 0）或老师（"flag" 为 1）逐个列出是否已激活、最近活跃日期。
 * 带 "id"（班级 id）打开时只列该班孩子的家长。
 */
public class TeacherJihuoActivity extends UIFragmentActivity {
	/**
	 * 1 selects teachers; any other value, including the default 0, selects parents.
	 */
	private int flag;
	private String classId;
	private TextView jihuo_summary_tv;
	private JihuoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_jihuo);
		flag = getIntent().getIntExtra("flag", 0);
		// Read as a raw extra so that both numeric and string ids work; String.valueOf turns
		// Integer 12 into "12".
		Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
		classId = id == null ? null : String.valueOf(id);
		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText(flag == 1 ? "老师激活详情" : "家长激活详情");
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		jihuo_summary_tv = (TextView) findViewById(R.id.jihuo_summary_tv);
		ListView jihuo_lv = (ListView) findViewById(R.id.jihuo_lv);
		adapter = new JihuoAdapter(this);
		jihuo_lv.setAdapter(adapter);
		getData();
	}

	private void getData() {
		SharedPreferences sp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The classId parameter is left out entirely when no id was passed.
		if (classId != null) {
			params.put("classId", classId);
		}
		// The URL is base plus oid plus a suffix; for teachers with oid "7" it is liveness_laoshi
		// + "7/teachers".
		String url = flag == 1 ? HttpUtil.liveness_laoshi + sp.getString("oid", "") + "/teachers"
				: HttpUtil.liveness_class + sp.getString("oid", "") + "/parents";
		DialogUtil.showProgressDialog(this);
		OkhttpRequestManager.getInstance(this).requestAsyn(url, OkhttpRequestManager.TYPE_GET, params, new ReqCallBack<String>() {
			@Override
			public void onReqSuccess(String result) {
				DialogUtil.dismissDialog();
				try {
					// getJSONObject throws when data is absent, which lands in the catch, shows a
					// toast and leaves the summary and list as they were.
					JSONObject data = new JSONObject(result).getJSONObject("data");
					// Counts missing from data show as 0, giving "已激活 0 / 0 人".
					jihuo_summary_tv.setText("已激活 " + data.optInt("livenessNumber") + " / " + data.optInt("allNumber") + " 人");
					JSONArray arr = data.optJSONArray("list");
					List<JSONObject> list = new ArrayList<JSONObject>();
					// A missing list means the loop never runs, so the adapter gets an empty list
					// and clears its rows.
					for (int i = 0; arr != null && i < arr.length(); i++) {
						list.add(arr.getJSONObject(i));
					}
					adapter.setList(list);
				} catch (JSONException e) {
					showToast("数据有误");
				}
			}

			@Override
			public void onReqFailed(String errorMsg) {
				// Shows the error text from the request manager; the list keeps whatever it showed
				// before.
				DialogUtil.dismissDialog();
				showToast(errorMsg);
			}
		});
	}

	/** 一行一人：姓名、班级或电话、激活状态、最近活跃日期 */
	static class JihuoAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<JSONObject> list = new ArrayList<JSONObject>();

		JihuoAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Keeps the given list by reference and redraws immediately.
		 */
		void setList(List<JSONObject> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jihuo_item, parent, false);
			}
			JSONObject o = list.get(position);
			// Only a jiHuo of 1 counts as activated; a missing value or any other value shows as
			// not activated.
			boolean jihuo = o.optInt("jiHuo") == 1;
			((TextView) convertView.findViewById(R.id.jihuo_name_tv)).setText(o.optString("name"));
			((TextView) convertView.findViewById(R.id.jihuo_info_tv)).setText(o.optString("info"));
			TextView state = (TextView) convertView.findViewById(R.id.jihuo_state_tv);
			state.setText(jihuo ? "已激活" : "未激活");
			// The color is set on every bind so a recycled row doesn't keep the activated color.
			state.setTextColor(convertView.getResources().getColor(jihuo ? R.color.theme : R.color.text_color));
			// optString gives empty text when lastActive is missing, so the length check hides the
			// date; inactive rows never show a date, even when one is present.
			String last = o.optString("lastActive");
			((TextView) convertView.findViewById(R.id.jihuo_time_tv)).setText(jihuo && last.length() > 0 ? "最近活跃 " + last : "");
			return convertView;
		}
	}
}
