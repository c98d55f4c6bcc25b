/*
 * Lets the user pick a service teacher and submit the assignment. getData loads the teacher and
 * agent list for the first organisation into a pull-to-refresh list and keeps the parsed response
 * in teaAndAnget. Tapping fenpei_queding_tv picks the first entry whose state is 1 into dataBean.
 * sureServiceTeacher then sends that entry with the yiXiangId, parentUserName and daiJinQuanIds
 * extras. On success it shows a toast, posts EventBusBean(1) on the default EventBus and finishes.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.FenpeiLaoshiAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.domain.TeaAndAnget;
import com.bralevo.shop.mobile.classroom.ui.CustomToast;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class FenpeiTeacherActivity extends UIFragmentActivity implements View.OnClickListener {

	private XListView laoshi_lv;
	/**
	 * Copied from the intent in onCreate and sent unchanged by sureServiceTeacher. Each is null
	 * when its extra is missing.
	 */
	private String yiXiangId, parentUserName, daiJinQuanIds;
	/**
	 * The latest parsed response from getData, stored whatever its code. It stays null until the
	 * first response arrives.
	 */
	private TeaAndAnget teaAndAnget;
	private FenpeiLaoshiAdapter adapter;
	private TextView fenpei_queding_tv;
	private TeaAndAnget.DataBean dataBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenpeilaoshi);
		yiXiangId = getIntent().getStringExtra("yiXiangId");
		parentUserName = getIntent().getStringExtra("parentUserName");
		daiJinQuanIds = getIntent().getStringExtra("daiJinQuanIds");
		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("分配服务老师");
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);
		laoshi_lv = (XListView) findViewById(R.id.laoshi_lv);
		// Only pull-to-refresh is used. Loading more stays off here and after each response, and
		// onLoadMore is empty.
		laoshi_lv.setPullLoadEnable(false);
		laoshi_lv.setPullRefreshEnable(true);
		laoshi_lv.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refreshes pass false, so only the first load from onCreate shows the progress
				// dialog.
				getData(false);
			}

			@Override
			public void onLoadMore() {
			}
		});
		adapter = new FenpeiLaoshiAdapter(this);
		laoshi_lv.setAdapter(adapter);
		fenpei_queding_tv = (TextView) findViewById(R.id.fenpei_queding_tv);
		fenpei_queding_tv.setOnClickListener(this);
		getData(true);
	}

	public void getData(final boolean show) {
		if (show) {
			DialogUtil.showProgressDialog(FenpeiTeacherActivity.this);
		}
		RequestParams params = new RequestParams();
		LoginTokenInfo tokenInfo = app.getTokenInfo();
		params.put("oid", tokenInfo.getData().getOrg().get(0).getId());
		HttpUtil.startHttp(this, HttpUtil.teaAndAngetList, params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				if (show) {
					DialogUtil.dismissDialog();
				}
				// stopRefresh runs on both success and failure, so the list leaves its refreshing
				// state either way.
				laoshi_lv.stopRefresh();
				laoshi_lv.setPullLoadEnable(false);
				teaAndAnget = GsonUtils.json2Bean(obj.toString(), TeaAndAnget.class);
				if (teaAndAnget.getCode() == 0) {
					adapter.setList(teaAndAnget.getData());
				} else {
					APPUtil.showToast(FenpeiTeacherActivity.this, teaAndAnget.getMsg());
				}
			}

			@Override
			public void onFail() {
				laoshi_lv.stopRefresh();
				if (show) {
					DialogUtil.dismissDialog();
				}
			}
		});
	}
	/**
	 * 分配服务老师
	 * */
	public void sureServiceTeacher() {
		// Depends on dataBean having been set by onClick. The teacher's user name and name are
		// sent as agentUserName and agentName, with the organisation id taken from the first org
		// in the token.
		DialogUtil.showProgressDialog(FenpeiTeacherActivity.this);
		RequestParams params = new RequestParams();
		params.put("jiaZhangYiXiangId", yiXiangId);
		params.put("agentUserName", dataBean.getUserName());
		params.put("parentUserName", parentUserName);
		params.put("agentName", dataBean.getName());
		LoginTokenInfo tokenInfo = app.getTokenInfo();
		params.put("oid", tokenInfo.getData().getOrg().get(0).getId());
		params.put("daiJinQuanIds", daiJinQuanIds);
		HttpUtil.startHttp(this, HttpUtil.sureServiceTeacher, params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				DialogUtil.dismissDialog();
				// code and msg are read straight from the JSON. optInt returns 0 when code is
				// missing, and that case takes the success branch.
				if (obj.optInt("code") == 0) {
					CustomToast.showToast(FenpeiTeacherActivity.this);
					EventBus.getDefault().post(new EventBusBean(1));
					finish();
				} else {
					APPUtil.showToast(FenpeiTeacherActivity.this, obj.optString("msg"));
				}
			}

			@Override
			public void onFail() {
				DialogUtil.dismissDialog();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.fenpei_queding_tv:
			dataBean = null;
			// the teacher list may not have loaded yet
			if (teaAndAnget != null && teaAndAnget.getData() != null) {
				for (TeaAndAnget.DataBean db : teaAndAnget.getData()) {
					// Picks the first entry with state 1. For example, states [0, 1, 1] select the
					// second entry.
					if (db.getState() == 1) {
						dataBean = db;
						break;
					}
				}
			}
			// dataBean is reset on every click, so it only holds a teacher currently marked with
			// state 1.
			if (dataBean != null) {
				sureServiceTeacher();
			} else {
				APPUtil.showToast(this, "请先选择服务老师");
			}
			break;
		default:
			break;
		}
	}

}
