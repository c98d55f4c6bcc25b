/*
 * Shows the details of one enrolment picked on YingkeBmActivity. onCreate takes the row bean and
 * course name from the Intent extras, shows the name, and calls getData. getData sends the bean's
 * parentOrderId and classId to the server, then fills the parent's avatar, name, amount, enrolment
 * time and lesson list from the reply. The bean field is shared: getData builds its request from
 * it, and onClick uses its phone number for the call and SMS icons.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.YkBmDetailAdapter;
import com.bralevo.shop.mobile.classroom.domain.RegStudent;
import com.bralevo.shop.mobile.classroom.domain.SearchParentOfPrimeCourse;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * 营课报名详情
 */
public class YkbmDetailActivity extends UIFragmentActivity implements View.OnClickListener {
	private ImageView ykbm_jiazhang_iv;  //家长图像
	private TextView ykbm_jiazhang_tv;   //家长姓名
	private TextView ykbm_course_name_tv;  //报名的课程名
	private TextView ykbm_jinge_tv;        //课程金额
	private TextView ykbm_shijian_tv;       //报名时间
	private ImageView jiazhang_duanxin_iv;   //家长短信
	private ImageView jiazhang_call_iv;     //家长电话
	private ListViewForScrollView ykbm_keci_lv;  //课次
	private YkBmDetailAdapter adapter;
	private RegStudent.DataBean.ListBean bean;
	private SearchParentOfPrimeCourse course;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ykbm_detail);
		String name=getIntent().getStringExtra("name");
		// getData and onClick read bean without a null check, so this activity expects to be
		// started with the "regStudent" extra.
		bean = (RegStudent.DataBean.ListBean) getIntent().getSerializableExtra("regStudent");
		TextView title=(TextView) findViewById(R.id.title_textView);
		// The title is fixed text, and the course name passed in goes to ykbm_course_name_tv
		// instead.
		title.setText("用户详情");
		Button left_button=(Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);
		ykbm_jiazhang_iv=(ImageView) findViewById(R.id.ykbm_jiazhang_iv);
		ykbm_jiazhang_tv=(TextView) findViewById(R.id.ykbm_jiazhang_tv);
		ykbm_course_name_tv=(TextView) findViewById(R.id.ykbm_course_name_tv);
		ykbm_jinge_tv=(TextView) findViewById(R.id.ykbm_jinge_tv);
		ykbm_shijian_tv=(TextView) findViewById(R.id.ykbm_shijian_tv);
		jiazhang_duanxin_iv=(ImageView) findViewById(R.id.jiazhang_duanxin_iv);
		jiazhang_duanxin_iv.setOnClickListener(this);
		jiazhang_call_iv=(ImageView) findViewById(R.id.jiazhang_call_iv);
		jiazhang_call_iv.setOnClickListener(this);
		ykbm_keci_lv=(ListViewForScrollView) findViewById(R.id.ykbm_keci_lv);
		
		adapter=new YkBmDetailAdapter(this);
		ykbm_keci_lv.setAdapter(adapter);
		
		ykbm_course_name_tv.setText(name);
		
		// This must come after bean is read, because the request parameters are taken from it.
		getData();
	}

	/** 
	* 数据
	*/
	private void getData() {
		DialogUtil.showProgressDialog(this);
		RequestParams params=new RequestParams();
		// The parent order id and the class id together pick out the enrolment whose details are
		// fetched.
		params.put("parentOrderId", bean.getParentOrderId());
		params.put("classId", bean.getClassId());
		HttpUtil.startHttp(this, HttpUtil.searchParentOfPrimeCourse, params, new HttpUtil.HttpCallBack() {
			
			@Override
			public void onOk(JSONObject obj) {
				DialogUtil.dismissDialog();
				// The whole reply is mapped and kept in the course field. The views are filled
				// only when its code is 0; any other code leaves them as set up in onCreate.
				course = GsonUtils.json2Bean(obj.toString(), SearchParentOfPrimeCourse.class);
				if (course.getCode()==0) {
					SearchParentOfPrimeCourse.DataBean.PovBean povBean=course.getData().getPov();
					// The avatar value is appended to a fixed base address. Picasso shows the
					// default head icon until the image has loaded.
					Picasso.with(YkbmDetailActivity.this).load("http://cdn.example/"+povBean.getAvatar()).placeholder(R.drawable.icon_head_no_sign_in).into(ykbm_jiazhang_iv);
					ykbm_jiazhang_tv.setText(povBean.getParentName());
					// The amount is turned into text by concatenation, so 300 shows as "300".
					ykbm_jinge_tv.setText(""+povBean.getMoney());
					ykbm_shijian_tv.setText(povBean.getCreateTime());
					
					// The lesson list from the reply becomes the content of the adapter behind
					// ykbm_keci_lv.
					adapter.setList(course.getData().getCurriculum());
				}
				
			}

			@Override
			public void onFail() {
				// On failure only the progress dialog closes, and the screen keeps what onCreate
				// set.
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
		//打电话
		case R.id.jiazhang_call_iv:
			// ACTION_DIAL opens the dialer with the number filled in and places no call, so the
			// user still has to confirm.
			Intent intent=new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + bean.getPhone());
			intent.setData(data);
            startActivity(intent);
			break;
			//发短信
		case R.id.jiazhang_duanxin_iv:
			// The message composer opens only when the number passes isGlobalPhoneNumber.
			// Otherwise the tap does nothing.
			if (PhoneNumberUtils.isGlobalPhoneNumber(bean.getPhone())){
	            Intent intentMsg = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+bean.getPhone()));
	            // An empty body makes the composer open with no preset text.
	            intentMsg.putExtra("sms_body","");
	            startActivity(intentMsg);
	        } 
			break;

		default:
			break;
		}
	}

}
