/*
 * Loads records from the historyPrimeCourse endpoint and lists them in end_yk_lv. onCreate sets up
 * the title bar, back button and adapter, then calls getData while a progress dialog is shown.
 * When the response code is 0, the parsed list goes into the adapter and the list height is
 * recalculated. Otherwise the server message, or a connection-failure text, is shown as a toast.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.YingkeAdapter;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.domain.YingkeListBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class EndYkActivity extends UIFragmentActivity implements View.OnClickListener {

	private ListView end_yk_lv;
	private YingkeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_end_yk);
		// title_textView, left_button and app are not declared here; they are inherited from
		// UIFragmentActivity.
		title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("已结束影课");
		left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);
		adapter = new YingkeAdapter(this);
		end_yk_lv = (ListView) findViewById(R.id.end_yk_lv);
		end_yk_lv.setAdapter(adapter);
		getData();
	}

	private void getData() {
		DialogUtil.showProgressDialog(EndYkActivity.this);
		RequestParams params = new RequestParams();
		LoginTokenInfo tokenInfo = app.getTokenInfo();
		// Only the first organisation in the login token is sent, so the token must hold at least
		// one.
		params.put("orgId", tokenInfo.getData().getOrg().get(0).getId());
		HttpUtil.startHttp(this, HttpUtil.historyPrimeCourse, params, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject obj) {
				// Both callbacks dismiss the progress dialog opened at the start of getData.
				DialogUtil.dismissDialog();
				YingkeListBean yingkeListBean = GsonUtils.json2Bean(obj.toString(), YingkeListBean.class);
				if (yingkeListBean.getCode() == 0) {
					adapter.setList(yingkeListBean.getData());
					// Runs after setList, so the height is measured from the new rows.
					APPUtil.setListViewHeightBasedOnChildren(end_yk_lv);
				} else {
					APPUtil.showToast(EndYkActivity.this, yingkeListBean.getMsg());
				}
			}
			@Override
			public void onFail() {
				DialogUtil.dismissDialog();
				APPUtil.showToast(EndYkActivity.this, "连接服务器失败");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// left_button is the only view this activity registers for clicks.
			finish();
			break;

		default:
			break;
		}

	}

}
