/*
 * Shows the user's saved debit cards in a swipe list fetched from the server, and reports a choice
 * back to the calling screen through the activity result. initView wires the title, buttons, swipe
 * menu and item clicks, then calls getNetData, which fills the shared mylist field that
 * MyAdapter.getView reads for every row. A swipe's unbind item asks for confirmation, posts the
 * card id to deleteBank and, on success, sets a result whose type extra tells the caller what
 * happened. The bind button opens BangDingYinHangActivity with request code 85, and a successful
 * return from it reloads the list.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.bean.ChuXuKaListBean;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectChuXuKaActivity extends UIFragmentActivity implements View.OnClickListener {

	private MyAdapter adapter;

	/**
	 * Cards from the latest getBankList response; replaced wholesale on each load and read by
	 * position in the click handlers and in MyAdapter.getView.
	 */
	private List<ChuXuKaListBean> mylist;

	private SwipeMenuListView listview;

	private ChuXuKaListBean chuXuKaListBean;

	/**
	 * Id of the card the caller has currently selected, taken from the launching Intent; it may be
	 * null when the extra is absent, which the delete handler tolerates through TextUtils.isEmpty.
	 */
	private String yongHuYinHangKaId = "";

	/**
	 * Shared result Intent; each branch builds a new one, and the last setResult call before the
	 * activity finishes is what the caller receives.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectchuxuka);
		initView();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("选择储蓄卡");
		findViewById(R.id.left_button).setOnClickListener(this);
		yongHuYinHangKaId = getIntent().getStringExtra("yongHuYinHangKaId");
		findViewById(R.id.btn_bangding).setOnClickListener(this);

		listview = (SwipeMenuListView) findViewById(R.id.listview);

		adapter = new MyAdapter(mContext);
		listview.setAdapter(adapter);

		// Every row gets the same single-item menu, so index 0 in the click listener below can
		// only mean unbind.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "unbind" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x75, 0x69)));
				// set item width
				deleteItem.setWidth(ToolLinlUtils.dip2px(mContext, 80));
				// set item title
				deleteItem.setTitle("解除绑定");
				// set item title fontsize
				deleteItem.setTitleSize(17);
				// set item title font color
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		listview.setMenuCreator(creator);
		// listen for menu item clicks
		listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			// Held so the positive-button handler can dismiss the dialog; builder.show() assigns
			// it before any button can be pressed.
			private AlertDialog alertDialog;

			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				switch (index) {
					case 0:
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						builder.setMessage("是否要删除该银行卡?");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								DialogUtil.showProgressDialog(SelectChuXuKaActivity.this);
								RequestParams params = new RequestParams();
								// position is captured as final from the swipe, so the id sent
								// belongs to the card that was swiped when the dialog opened.
								params.put("id", mylist.get(position).id);
								HttpUtil.startHttp(mContext, HttpUtil.URL + "public2_1_0/deleteBank", params, new HttpUtil.HttpCallBack() {

									@Override
									public void onOk(JSONObject obj) {
										DialogUtil.dismissDialog();
										String code = obj.optString("code");
										String msg = obj.optString("msg");
										showToast(msg);
										// Only code "0" counts as success; the server's msg is
										// toasted in either case.
										if (code.equals("0")) {
											// Deleting the card the caller had selected reports
											// type 1; if mylist is empty after deleteItem, the
											// type 0 result set below replaces it, since the later
											// setResult wins. Example: deleting the selected card
											// when it is the last one gives type 0.
											if (!TextUtils.isEmpty(yongHuYinHangKaId) && yongHuYinHangKaId.equals(mylist.get(position).id)) {
												intent = new Intent();
												intent.putExtra("type", 1);
												setResult(RESULT_OK, intent);
											}
											// Runs after the id comparison above, because that
											// check reads mylist at this same position.
											adapter.deleteItem(position);
											if (mylist.size() == 0) {
												intent = new Intent();
												intent.putExtra("type", 0);
												setResult(RESULT_OK, intent);
											}
										}
									}

									@Override
									public void onFail() {
										DialogUtil.dismissDialog();
									}
								});
								// Dismissed as soon as the request is started, without waiting for
								// the response; the progress dialog covers the wait.
								alertDialog.dismiss();
							}

						});
						builder.setNegativeButton("取消", null);
						alertDialog = builder.show();
						break;
				}
				// false : close the menu; true : not close the menu
				return false;

			}

		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Type 2 carries the chosen card's fields back to the caller; the bean's
				// yinHangMingCheng is sent under the key yinHangKaMingCheng.
				intent = new Intent();
				intent.putExtra("type", 2);
				intent.putExtra("yongHuYinHangKaId", mylist.get(position).id);
				intent.putExtra("yinHangKaHuMing", mylist.get(position).yinHangKaHuMing);
				intent.putExtra("yinHangKaMingCheng", mylist.get(position).yinHangMingCheng);
				intent.putExtra("yinHangKaHao", mylist.get(position).yinHangKaHao);
				intent.putExtra("kaiHuZhiHangMingCheng", mylist.get(position).kaiHuZhiHangMingCheng);
				intent.putExtra("shenFenZhengHaoMa", mylist.get(position).shenFenZhengHaoMa);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		getNetData();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		// Finishes without calling setResult itself, so the caller gets whatever result a delete
		// already set, or RESULT_CANCELED if none was set.
		finish();
	}

	/**
	 * Loads the card list with empty parameters and builds a fresh mylist by converting each JSON
	 * object in the array to a bean through Gson.
	 */
	private void getNetData() {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		HttpUtil.startHttpList(mContext, HttpUtil.URL + "public2_1_0/getBankList", params, new HttpUtil.HttpListCallBack() {

			@Override
			public void onOk(JSONArray arr) {
				// only the count is logged; the entries hold card and ID numbers
				Log.d("ZJM", "bank list size: " + arr.length());
				DialogUtil.dismissDialog();
				mylist = new ArrayList<ChuXuKaListBean>();
				int length = arr.length();
				for (int i = 0; i < length; i++) {
					chuXuKaListBean = GsonUtils.json2Bean(arr.optJSONObject(i).toString(), ChuXuKaListBean.class);
					mylist.add(chuXuKaListBean);
				}

				// An empty response leaves the adapter's list untouched; only a non-empty list is
				// pushed to it.
				if (mylist != null && mylist.size() > 0) {
					adapter.setList(mylist);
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
			case R.id.btn_bangding:
				// Request code 85 must match the check in onActivityResult, which reloads the list
				// after a successful bind.
				startActivityForResult(new Intent(mContext, BangDingYinHangActivity.class), 85);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 85 && resultCode == RESULT_OK) {
			getNetData();
		}
	}

	class MyAdapter extends ListItemAdapter<ChuXuKaListBean> {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The Holder is stored in the view's tag so that recycled rows skip the findViewById
			// lookups.
			Holder holder = null;
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(mContext, R.layout.item_bank, null);
				holder.item_bank_name = (TextView) convertView.findViewById(R.id.item_bank_name);
				holder.item_bank_img = (ImageView) convertView.findViewById(R.id.item_bank_img);
				holder.item_bank_num = (TextView) convertView.findViewById(R.id.item_bank_num);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Rows read the activity's mylist field rather than a list held by the adapter.
			ChuXuKaListBean bean = mylist.get(position);
			holder.item_bank_name.setText(bean.yinHangMingCheng);
			// Keeps the last four characters of the card number; for example, 6222021234567890
			// gives 7890, shown as **** **** **** 7890.
			String yinhangshu = bean.yinHangKaHao.substring(bean.yinHangKaHao.length() - 4, bean.yinHangKaHao.length());
			holder.item_bank_num.setText("**** **** **** " + yinhangshu);
			// Matches the exact bank name to its logo drawable; a name not listed here sets no
			// background in this call.
			switch (bean.yinHangMingCheng) {
				case "中国工商银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_gongshang);
					break;
				case "中国银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_zhongguo);
					break;
				case "交通银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_jiaotong);
					break;
				case "深圳发展银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_shenzhenfazhang);
					break;
				case "民生银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_minsheng);
					break;
				case "华夏银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_huaxia);
					break;
				case "兴业银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_xingye);
					break;
				case "中国邮政储蓄银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_youzheng);
					break;
				case "中国农业银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_nongye);
					break;
				case "中国建设银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_jianshe);
					break;
				case "中信银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_zhongxing);
					break;
				case "招商银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_zhaoshang);
					break;
				case "中国光大银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_guangda);
					break;
				case "上海浦东发展银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_pufa);
					break;
				case "中国广发银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_guangfa);
					break;
				case "平安银行":
					holder.item_bank_img.setBackgroundResource(R.drawable.bank_pingan);
					break;
			}
			return convertView;
		}
	}

	class Holder {
		TextView item_bank_name;
		TextView item_bank_num;
		ImageView item_bank_img;
	}
}
