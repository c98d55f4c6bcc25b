/*
 * Lists the current user's incoming friend requests and lets them be opened, deleted by swiping,
 * or followed by adding friends. getDataForNet loads the first 100 requests into the adapter when
 * the screen is created. Tapping a row passes that entry's fields to NewFriendDetailDataActivity
 * with request code 1, and a RESULT_OK reply marks the entry as a friend. A swipe shows a single
 * delete button, which removes the row only after the server confirms. The static flag, set by the
 * detail screen, decides whether leaving by the back key or the back button reports RESULT_OK to
 * this screen's caller.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bralevo.shop.mobile.classroom.communication_module.bean.NewFriendsBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.SwipeMenuListViewAdapter;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 类描述：新的朋友
 */
public class NewFriendsActivity extends UIFragmentActivity implements View.OnClickListener {
	private View title_bar;
	private TextView title_textView;
	private TextView tv_back_title;
	private TextView tv_action;
	private FrameLayout mFl_right;
	private TextView mTv_right;
	private NewFriendsActivity mContext;
	private SwipeMenuListViewAdapter mAdapter;
	private SwipeMenuListView listView;
	private ArrayList<HashMap<String, Object>> lstImageItem;
	/**
	 * This is the position of the last tapped row, stored before the detail screen opens so
	 * onActivityResult knows which entry to mark; it stays -1 until a row is tapped.
	 */
	private int index = -1;
	private NewFriendsBean newFriendsBean;
	private boolean shanChuHaoYouShenQing = false;
	private boolean jieShouChengWeiHaoYou = false;
	/**
	 * This is the preference file "USER", read for the current user's name that is passed to the
	 * detail screen.
	 */
	private SharedPreferences mSp;
	public static boolean flag = false;//在验证详情页接受好友后置为true，返回时据此设置RESULT_OK

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		mContext = this;
		setContentView(R.layout.activity_new_friends);
		title_bar = findViewById(R.id.title_bar);
		title_bar.findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.btn_add_phone_contacts).setOnClickListener(this);

		title_textView = (TextView) findViewById(R.id.tv_title);
		title_textView.setText("新的朋友");
		mFl_right = (FrameLayout) findViewById(R.id.fl_right);
		mTv_right = (TextView) findViewById(R.id.tv_action);
		mFl_right.setVisibility(View.VISIBLE);
		mFl_right.setOnClickListener(this);
		mTv_right.setText("添加朋友");


		listView = (SwipeMenuListView) findViewById(R.id.listView);
		mAdapter = new SwipeMenuListViewAdapter(mContext);
		listView.setAdapter(mAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, NewFriendDetailDataActivity.class);
				// The user name falls back to an empty string when the preference is missing.
				intent.putExtra("username", mSp.getString("ruankoUserName", ""));
				intent.putExtra("avatar", mAdapter.getList().get(position).getTouXiangUrl());
				intent.putExtra("friendname", mAdapter.getList().get(position).getXianShiMing());
				intent.putExtra("id", mAdapter.getList().get(position).getLiaoTianHaoYouShenQingId());

				// Only the first message of a request is shown, so each entry needs at least one
				// item in its content list for get(0) to succeed.
				intent.putExtra("content", mAdapter
						.getList()
						.get(position)
						.getNeiRongList()
						.get(0)
						.getNeiRong());

				intent.putExtra("flag_is_friend", mAdapter.getList().get(position).getHaoYouBiaoZhi());
				index = position;
				// Request code 1 is the value onActivityResult checks for.
				startActivityForResult(intent, 1);
			}
		});
		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "删除" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				deleteItem.setBackground(getResources().getDrawable(R.drawable.btn_red_fillet));//修改删除按钮的背景样式
				// Sizes go through dp2px so the button keeps the same physical size across screen
				// densities.
				deleteItem.setWidth(dp2px(60));
				deleteItem.setHeight(dp2px(32));
				deleteItem.setTitle("删除");
				deleteItem.setTitleColor(Color.parseColor("#FFFFFF"));
				deleteItem.setTitleSize(14);
				menu.addMenuItem(deleteItem);
			}
		};
		listView.setMenuCreator(creator);
		// step 2. listener item click event
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				DialogUtil.showProgressDialog(mContext);
				//发送删除好友申请的网络请求
				RequestParams params = new RequestParams();
				params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
				params.put("liaoTianHaoYouShenQingId", mAdapter.getList().get(position).getLiaoTianHaoYouShenQingId());
				HttpUtil.startHttp(mContext, HttpUtil.URL + "centerDirectoryService/shanChuHaoYouShenQing", params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						String code = obj.optString("code");
						String msg = obj.optString("msg");
						// The row leaves the list only after code "0"; any other code keeps it and
						// toasts the server's msg.
						if (code.equals("0")) {
							Log.d("NewFriendsActivity", "-------------obj  " + obj);
							mAdapter.getList().remove(position);
							mAdapter.notifyDataSetChanged();
						} else {
							showToast(msg);
						}
						// The progress dialog is dismissed on every outcome: success, error code
						// or failure.
						DialogUtil.dismissDialog();
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});

				// false : close the menu; true : not close the menu
				return false;
			}
		});
		getDataForNet();
	}

	private void igNoreThisFriend(String id, NewFriendsBean.DataBean dataBean) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Marks the tapped entry as already a friend, so reopening it shows a disabled accept
			// button. This relies on index pointing at the same entry in the bean's data as in the
			// adapter list that was tapped.
			newFriendsBean.getData().get(index).setHaoYouBiaoZhi(1);
			mAdapter.setList(newFriendsBean.getData());
		}
	}

	/**
	 * 请求网络数据
	 */
	private void getDataForNet() {
		Log.d("NewFriendsActivity", "-----------------getDataForNet-");
		lstImageItem = new ArrayList<>();
		newFriendsBean = null;
		final Dialog progressDialog = new Dialog(this, R.style.progress_dialog);
		progressDialog.setContentView(R.layout.mydialog);
		progressDialog.setCancelable(true);
		progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
		msg.setText("数据加载中...");
		progressDialog.show();
		RequestParams params = new RequestParams();
		params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
		// Page 1 with up to 100 entries per page is requested, and no further page is fetched, so
		// at most 100 requests are listed.
		params.put("dangQianYeMa", 1);
		params.put("meiYeShuLiang", 100);
		HttpUtil.startHttp(this, HttpUtil.URL + "centerDirectoryService/xinDePengYouLieBiao", params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				newFriendsBean = GsonUtils.json2Bean(obj.toString(), NewFriendsBean.class);
				// The adapter is filled only for code 0 with a non-empty data list; otherwise it
				// keeps whatever it already held.
				if (newFriendsBean.getCode() == 0 && newFriendsBean.getData() != null && newFriendsBean.getData().size() > 0) {
					mAdapter.setList(newFriendsBean.getData());
				}
				progressDialog.dismiss();
			}

			@Override
			public void onFail() {
				progressDialog.dismiss();
			}
		});
	}

	/**
	 * Converts density-independent pixels to whole pixels, truncating the fraction: at density
	 * 1.5, 32dp gives 48px and 60dp gives 90px.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int action = event.getAction();
		if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
			// flag is static, so it outlives the detail screen; clearing it here makes a later
			// visit start without an accepted state.
			if (flag) {
				flag = false;
				setResult(RESULT_OK);
			}
			AppManager.getAppManager().finishActivity();
			// Returning true consumes the back key, so the default back handling does not also
			// run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_add_phone_contacts:
				startActivity(new Intent(mContext, PhoneCantactsActivity.class));
				break;
			case R.id.ll_back:
				// This uses the same result handling as the back key, so both ways out report
				// accepted requests alike.
				if (flag) {
					flag = false;
					setResult(RESULT_OK);
				}
				AppManager.getAppManager().finishActivity();
				break;
			case R.id.fl_right:
				Intent intent = new Intent(mContext, AddFriendActivity.class);
				startActivity(intent);
				// Unlike the phone-contacts button, which keeps this screen open, opening the
				// add-friend screen also finishes this one.
				AppManager.getAppManager().finishActivity();
				break;
		}
	}
}
