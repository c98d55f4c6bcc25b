/*
 * Shows who has enrolled in one course. onCreate reads courseId and name from the launching
 * Intent, attaches the adapter, then calls getData, whose callback fills the enrolment count, the
 * total amount and the list. Because the callback writes into the adapter and the text views,
 * those must exist before getData runs. Tapping a row passes that row's bean and the course name
 * to YkbmDetailActivity.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.YkBmAdapter;
import com.bralevo.shop.mobile.classroom.domain.RegStudent;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 营课报名
 */
public class YingkeBmActivity extends UIFragmentActivity implements View.OnClickListener {
	private TextView bmrs_tv;  //报名人数
	private TextView zongjine_tv;   //总金额
	private YkBmAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_yingkebm);
		// Both extras come from the caller. getStringExtra returns null if an extra was not set,
		// and courseId is sent on unchanged.
		final String courseId = getIntent().getStringExtra("courseId");
		final String name=getIntent().getStringExtra("name");
		title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText(name);
		left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);
		bmrs_tv=(TextView) findViewById(R.id.bmrs_tv);
		zongjine_tv=(TextView) findViewById(R.id.zongjine_tv);
		
		ListView ykbm_lv=(ListView) findViewById(R.id.ykbm_lv);
		adapter=new YkBmAdapter(this);
		ykbm_lv.setAdapter(adapter);
		ykbm_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes the adapter's list directly, so this relies on the list
				// view having no header rows.
				RegStudent.DataBean.ListBean bean=adapter.getList().get(position);
				Intent intent=new Intent(YingkeBmActivity.this, YkbmDetailActivity.class);
				Bundle bundle=new Bundle();
				// The key "regStudent" must match the one YkbmDetailActivity reads with
				// getSerializableExtra.
				bundle.putSerializable("regStudent", bean);
				intent.putExtra("name",name);
				
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		// This runs last because the response callback uses the adapter and text views set up
		// above.
		getData(courseId);
	}
	
	

	/** 
	* 营课报名的数据
	* @param courseId
	*/
	private void getData(String courseId) {
		// Both onOk and onFail dismiss the dialog, so it closes whatever the outcome.
		DialogUtil.showProgressDialog(this);
		RequestParams params=new RequestParams();
		params.put("courseId", courseId);
		HttpUtil.startHttp(this, HttpUtil.getRegStudent, params, new HttpUtil.HttpCallBack() {
			
			@Override
			public void onOk(JSONObject obj) {
				DialogUtil.dismissDialog();
				RegStudent student = GsonUtils.json2Bean(obj.toString(), RegStudent.class);
				// Only code 0 updates the screen. Any other code leaves the count, total and list
				// as they were.
				if (obj.optInt("code")==0) {
					// Concatenating with an empty string turns the count into text, so 12 shows as
					// "12".
					bmrs_tv.setText(""+student.getData().getRNums());
					// The total gets a yuan sign in front, so 300 shows as "¥300".
					zongjine_tv.setText("¥"+student.getData().getAllMoney());
					
					adapter.setList(student.getData().getList());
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

		default:
			break;
		}
	}

	
}
