/*
 * Lets the user pick which of a friend's role accounts (parent, institution or teacher) receives a
 * transfer, then opens TransferDetailsActivity for that account. onCreate reads the friend's id
 * and the available amount from the launching intent, binds all views and then calls
 * getDataForNet. The network callback fills the per-role fields and shows that role's section.
 * onClick reads those same fields, so a role's button does nothing until the response has supplied
 * that role's ruanKuId.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseTransferRoleActivity extends UIFragmentActivity implements View.OnClickListener {

	/**
	 * Holds the activity itself. It is passed as the context for the progress dialog, the HTTP
	 * call and the outgoing intents.
	 */
	private Context mContext = ChooseTransferRoleActivity.this;
	// 家长
	private Button sendmessageparent;
	//老师
	private Button sendmessageteacher;
	//机构
	private Button sendmessageagent;
	private TextView tv_title;
	// 头像和信息
	private String image_agent, image_parent, image_teacher, UserID_friend, toYongHuMing_parent,
			toYongHuMing_teacher, toYongHuMing_agent, huanXinID_parent,
			huanXinID_teacher, huanXinID_agent,keYongJinE;
	//家长的电话
	private TextView tvphoneparent;
	private LinearLayout linearlayoutparent;
	private LinearLayout linearlayout_jingjiren;
	private LinearLayout linearlayout_jigou;
	private CircleImageView cirtouXiangparent;
	private CircleImageView cirtouXiangteacher;
	private CircleImageView cirtouXiangagent;
	//显示家长的地址姓名
	private TextView tvaddressparent, tvnameparent ;
	//收件人老师
	private TextView tvteacher, tvaddressteacher,tvnameteacher ;
	//收件人机构
	private TextView tvaddressagent,tvphoneagent,tvnameagent ;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_simple_data);
		TextView tv_title = (TextView) findViewById(R.id.title_textView);
		tv_title.setText("选择转账角色");
		findViewById(R.id.left_button).setOnClickListener(this);
		
		Intent intent = getIntent();
		// UserID_friend is only sent as the "id" request parameter. keYongJinE is never parsed
		// here; onClick forwards the raw string to every transfer screen.
		UserID_friend = intent.getStringExtra("yongHuId");
		keYongJinE = intent.getStringExtra("keYongJinE");
		linearlayoutparent = (LinearLayout) findViewById(R.id.linearlayout_parent);
		linearlayout_jingjiren = (LinearLayout) findViewById(R.id.linearlayout_jingjiren);
		linearlayout_jigou = (LinearLayout) findViewById(R.id.linearlayout_jigou);
		//家长
		sendmessageparent = (Button) findViewById(R.id.send_message_parent);
		sendmessageparent.setText("转账到家长账户");
		//老师
		sendmessageteacher = (Button) findViewById(R.id.send_message_teacher);
		sendmessageteacher.setText("转账到教师账户");
		//机构
		sendmessageagent = (Button) findViewById(R.id.send_message_agent);
		sendmessageagent.setText("转账到机构账户");
		// All three role buttons share onClick, which tells them apart by view id.
		sendmessageagent.setOnClickListener(this);
		sendmessageparent.setOnClickListener(this);
		sendmessageteacher.setOnClickListener(this);
		//家长
		tvphoneparent = (TextView) findViewById(R.id.tv_phone_parent);
		tvaddressparent = (TextView) findViewById(R.id.tv_address_parent);
		tvnameparent = (TextView) findViewById(R.id.tv_name_parent);
		cirtouXiangparent = (CircleImageView) findViewById(R.id.cir_touXiang_parent);
		//老师
		tvteacher = (TextView) findViewById(R.id.tv_teacher);
		tvaddressteacher = (TextView) findViewById(R.id.tv_address_teacher);
		tvnameteacher = (TextView) findViewById(R.id.tv_name_teacher);
		cirtouXiangteacher = (CircleImageView) findViewById(R.id.cir_touXiang_teacher);
		//机构
		tvaddressagent = (TextView) findViewById(R.id.tv_address_agent);
		tvphoneagent = (TextView) findViewById(R.id.tv_phone_agent);
		tvnameagent = (TextView) findViewById(R.id.tv_name_agent);
		cirtouXiangagent = (CircleImageView) findViewById(R.id.cir_touXiang_agent);
		// This call must come after every findViewById above, because the response callback writes
		// straight into these view fields and would throw a NullPointerException on any that were
		// still unset.
		getDataForNet();
	}

	/**
	 * Posts the friend id to the transfer-friend-details endpoint and fills one screen section per
	 * role entry in the "data" array of the reply. The progress dialog shown here is dismissed on
	 * every callback path: success, non-zero code, parse failure or request failure.
	 */
	private void getDataForNet() {
		DialogUtil.showProgressDialog(mContext);
		RequestParams params = new RequestParams();
		params.put("id", UserID_friend);// id人员 id

		HttpUtil.startHttp(mContext, HttpUtil.URL + "public/zhuangZhangHaoYouXiangQing",
				params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						// Only code "0" counts as success. Any other code shows the server's msg
						// as a toast, and the role fields stay null, so the buttons stay inactive.
						if (code.equals("0")) {
							Log.d("AddFriendActivity", "-------------obj  "
									+ obj);
							try {

								// If "data" is missing or is not an array, this throws
								// JSONException, so no section is filled and the dialog is still
								// dismissed below.
								JSONArray array = obj.getJSONArray("data");

								for (int i = 0; i < array.length(); i++) {
									JSONObject data_child = array
											.getJSONObject(i);

									// Role codes: 0 is parent, 1 is institution (shown in
									// linearlayout_jigou), 2 is teacher (shown in
									// linearlayout_jingjiren). Each role's image field is passed
									// by onClick as the "avatar" extra. Other role values are
									// ignored. If a role repeats, the later entry overwrites the
									// earlier one.
									int role = data_child.getInt("role");
									switch (role) {
									case 0:
										// 家长信息
										String sex1 = data_child
												.optString("sex");
										image_parent = data_child
												.optString("image");
										String name1 = data_child
												.optString("name");
										String phone1 = data_child
												.optString("phone");
										String huanXinId1 = data_child
												.optString("ruanKuId");
										toYongHuMing_parent = data_child.optString("toYongHuMing");
										// The parent entry's "sex" value is shown in the view that
										// has "address" in its id. The institution case is the
										// only one that reads an "address" field.
										tvaddressparent.setText(sex1);
										tvphoneparent.setText(phone1);
										tvnameparent.setText(name1);
										huanXinID_parent = huanXinId1;
										// The image path is appended to a fixed base URL, and the
										// placeholder stays until Picasso finishes loading. An
										// entry without an image gives just the base URL, so the
										// placeholder is likely to remain.
										Picasso.with(ChooseTransferRoleActivity.this)
												.load("http://cdn.example/" + image_parent)
												.placeholder(R.drawable.head)
												.into(cirtouXiangparent);
										linearlayoutparent
												.setVisibility(LinearLayout.VISIBLE);
										break;

									case 1:
										// 机构信息
										String address0 = data_child
												.optString("address");
										image_agent = data_child.optString("image");
										String name0 = data_child
												.optString("name");
										String phone0 = data_child
												.optString("phone");
										String huanXinId0 = data_child
												.optString("ruanKuId");
										toYongHuMing_agent = data_child.optString("toYongHuMing");
										tvaddressagent.setText(address0);
										tvphoneagent.setText(phone0);
										tvnameagent.setText(name0);
										huanXinID_agent = huanXinId0;
										Picasso.with(ChooseTransferRoleActivity.this)
												.load("http://cdn.example/" + image_agent)
												.placeholder(R.drawable.head)
												.into(cirtouXiangagent);
										linearlayout_jigou
												.setVisibility(LinearLayout.VISIBLE);
										break;

									case 2:
										// 老师信息
										String sex2 = data_child
												.optString("sex");
										image_teacher = data_child
												.optString("image");
										String name2 = data_child
												.optString("name");
										String phone2 = data_child
												.optString("phone");
										String huanXinId2 = data_child
												.optString("ruanKuId");
										toYongHuMing_teacher = data_child.optString("toYongHuMing");
										// As in the parent case, "sex" goes into the teacher's
										// address view, and the phone number goes into tv_teacher
										// rather than a phone-named view.
										tvaddressteacher.setText(sex2);
										tvteacher.setText(phone2);
										tvnameteacher.setText(name2);
										huanXinID_teacher = huanXinId2;
										Picasso.with(ChooseTransferRoleActivity.this)
												.load("http://cdn.example/" + image_teacher)
												.placeholder(R.drawable.image_head)
												.into(cirtouXiangteacher);
										linearlayout_jingjiren
												.setVisibility(LinearLayout
														.VISIBLE);
										break;
									}
								}
							} catch (JSONException e) {
								// An exception part-way through the loop stops it there. Entries
								// already processed keep their filled, visible sections, and later
								// entries are dropped, including one that has no "role".
								e.printStackTrace();
							}

						} else {
							showToast(msg);
						}
						// Placed after both branches so the dialog closes whether the code was "0"
						// or not, and also after a caught JSONException.
						DialogUtil.dismissDialog();
					}

					@Override
					public void onFail() {
						// A failed request shows no message. It only closes the dialog, so the
						// screen keeps its empty sections and the buttons stay inactive.
						DialogUtil.dismissDialog();
					}
				});
	}

	@Override
	public void onClick(View v) {

		// Each role button opens TransferDetailsActivity with the same five extras. Only the
		// values from that role's fields differ.
		switch (v.getId()) {
		case R.id.left_button:
			// The back button and every successful role choice call the same AppManager
			// finishActivity.
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.send_message_agent:
			//机构
			if (!TextUtils.isEmpty(huanXinID_agent)) {
				Intent intent = new Intent(mContext,
						TransferDetailsActivity.class);
				intent.putExtra("userId", huanXinID_agent);
				// The name is read back from the TextView the callback filled, not from the JSON,
				// and it is trimmed before it is sent.
				intent.putExtra("userName", tvnameagent.getText().toString().trim());
				intent.putExtra("avatar", image_agent);
				intent.putExtra("toYongHuMing", toYongHuMing_agent);
				intent.putExtra("keYongJinE", keYongJinE);
				startActivity(intent);
				// Finishing is requested only after startActivity, and only inside the guard, so
				// an ignored click keeps this screen open.
				AppManager.getAppManager().finishActivity();
			}
			break;
			//家长
		case R.id.send_message_parent:
			// Same guard as the institution case. Without a role-0 entry in the response, this
			// button never leaves the screen.
			if (!TextUtils.isEmpty(huanXinID_parent)) {
				Intent intent = new Intent(mContext,
						TransferDetailsActivity.class);
				intent.putExtra("userId", huanXinID_parent);
				intent.putExtra("userName", tvnameparent.getText().toString().trim());
				intent.putExtra("avatar", image_parent);
				intent.putExtra("toYongHuMing", toYongHuMing_parent);
				intent.putExtra("keYongJinE", keYongJinE);
				startActivity(intent);
				AppManager.getAppManager().finishActivity();
			}
			break;
			//老师
		case R.id.send_message_teacher:
			// The teacher branch is guarded by huanXinID_teacher, which is filled only by the
			// role-2 case of the callback.
			if (!TextUtils.isEmpty(huanXinID_teacher)) {
				Intent intent = new Intent(mContext,
						TransferDetailsActivity.class);
				intent.putExtra("userId", huanXinID_teacher);
				// As with the other roles, the name comes from the TextView, so if the server
				// omitted "name" an empty string is sent as userName.
				intent.putExtra("userName", tvnameteacher.getText().toString().trim());
				intent.putExtra("avatar", image_teacher);
				intent.putExtra("toYongHuMing", toYongHuMing_teacher);
				intent.putExtra("keYongJinE", keYongJinE);
				startActivity(intent);
				AppManager.getAppManager().finishActivity();
			}
			break;

		}
	}
}
