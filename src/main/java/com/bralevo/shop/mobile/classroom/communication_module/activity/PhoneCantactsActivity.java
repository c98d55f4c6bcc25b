/*
 * Reads the device contacts on a worker thread, sends their phone numbers to the server, and shows
 * them in a list sectioned by first letter. The order of work is fixed: getPhoneContacts fills
 * sourceList, then posts message 2 to the main-thread handler. That message starts getDataForNet,
 * which reads sourceList, merges the server's per-number data by position, sorts by sortLetters
 * and hands the list to the adapter. Each row shows an "added" label or an add button that opens
 * AskVerifyActivity. Numbers returned with request code 33 are collected in daiYanZheng_string and
 * shown as pending.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.PhoneContactBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ShouJiLianXiRenLieBiao;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.communication_module.utils.ContactUtil;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.talretix.wallet.classroom.widget.CharacterParser;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class PhoneCantactsActivity extends UIFragmentActivity implements View.OnClickListener {
	private View title_bar;
	private TextView tv_title;
	private ListView listView;
	private MyAdapter adapter;
	/**
	 * Cleared and filled on the worker thread, enriched and sorted on the main thread, then given
	 * to the adapter as its data.
	 */
	private List<PhoneContactBean> sourceList;
	private CharacterParser characterParser;
	private ContactUtil contactUtil;
	private SharedPreferences mSp;// sharePreferences的实例化对象

	/**
	 * Comma-terminated list of numbers awaiting verification, e.g. "111,222," after two returns;
	 * getView reads it when drawing rows.
	 */
	private String daiYanZheng_string="";
	/**
	 * Built in initView on the main thread, so its messages run there: 1 shows the
	 * permission-denied toast, 2 starts the network request.
	 */
	private Handler mHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_contacts);
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);

		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any queued message so a late message 2 cannot start a request after the activity
		// is gone.
		if (mHandler!=null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	protected void initView() {
		title_bar = findViewById(R.id.title_bar);
		title_bar.findViewById(R.id.left_button).setOnClickListener(this);
		tv_title = (TextView) title_bar.findViewById(R.id.title_textView);
		tv_title.setText("通讯录");

		findViewById(R.id.rl_search).setOnClickListener(this);

		characterParser = CharacterParser.getInstance();
		listView = (ListView) findViewById(R.id.listView);
		adapter = new MyAdapter(this);
		listView.setAdapter(adapter);
		sourceList = new ArrayList<PhoneContactBean>();

		// Assigned before getPhoneContacts starts the worker thread, so that thread never sees a
		// null handler.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					ToolLinlUtils.showToast(PhoneCantactsActivity.this, "读取联系人权限被拒绝");
					break;
				case 2:
					getDataForNet();
					break;
				default:
					break;
				}
			};
		};
		// Must come after sourceList and mHandler are assigned, since the worker thread uses both.
		getPhoneContacts();
	}

	/**
	 * 通过网络请求<br>
	 * 手机联系人列表
	 */
	private void getDataForNet() {
		RequestParams params = new RequestParams();
		String shouJiHaoMas = "";
		// Joins the numbers with commas and no trailing comma, e.g. contacts A, B, C give "A,B,C".
		for (int i = 0; i < sourceList.size(); i++) {
			if (i == sourceList.size() - 1) {
				shouJiHaoMas = shouJiHaoMas + sourceList.get(i).Phone;
			} else {
				shouJiHaoMas = shouJiHaoMas + sourceList.get(i).Phone + ",";
			}
		}
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		params.put("shouJiHaoMas", shouJiHaoMas);
		DialogUtil.showProgressDialog(this);
		HttpUtil.startHttp(PhoneCantactsActivity.this, HttpUtil.URL_SHOUJILIANXIRENLIEBIAO, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						LogUtil.i("手机联系人列表>>>>   " + obj);
						ShouJiLianXiRenLieBiao shoujiliebiao = GsonUtils.json2Bean(obj.toString(),
								ShouJiLianXiRenLieBiao.class);
						// Code "1" means success; any other code shows the server's message
						// instead.
						if (shoujiliebiao.code.equals("1")) {
							List<PhoneContactBean> cache_list = shoujiliebiao.list;
							if (cache_list != null && cache_list.size() > 0) {
								// Copies fields by index, so entry i of the response is applied to
								// entry i of sourceList; yongHuId is overwritten only when the
								// server sends one.
								for (int i = 0; i < cache_list.size(); i++) {
									sourceList.get(i).biaoZhi = cache_list.get(i).biaoZhi;
									sourceList.get(i).touXiangUrl = cache_list.get(i).touXiangUrl;
									if (cache_list.get(i).yongHuId != null) {
										sourceList.get(i).yongHuId = cache_list.get(i).yongHuId;
									}
								}
								// 根据a-z进行排序源数据
								Collections.sort(sourceList, new Comparator<PhoneContactBean>() {
									@Override
									public int compare(PhoneContactBean con1, PhoneContactBean con2) {
										return con1.sortLetters.compareTo(con2.sortLetters);
									}
								});
								// Reached only for a non-empty response list; otherwise the
								// adapter keeps no rows.
								adapter.setList(sourceList);
							}
						} else {
							ToolLinlUtils.showToast(PhoneCantactsActivity.this, shoujiliebiao.message);
						}
						// Runs on both the success and error-code paths, so the progress dialog
						// always closes after onOk.
						DialogUtil.dismissDialog();
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});
	}

	/**
	 * 通过手机联系人API获取手机联系人列表
	 */
	private void getPhoneContacts() {
		contactUtil = new ContactUtil(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Clearing first keeps a repeated run from duplicating contacts.
					sourceList.clear();
					sourceList.addAll(contactUtil.getContacts());
					// With no contacts, no message is sent, so no request is made and the list
					// stays empty.
					if (sourceList != null && sourceList.size() > 0) {
						mHandler.sendEmptyMessage(2);
					}
				} catch (SecurityException e) {
					PhoneCantactsActivity.this.mHandler.sendEmptyMessage(1);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.rl_search:
			// Uses request code 33, the same code as the add button, so onActivityResult handles a
			// returned number from either screen the same way.
			startActivityForResult(new Intent(this, SearchPhoneActivity.class), 33);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A returned number is appended, and notifyDataSetChanged redraws the rows so that
		// number's row shows as pending.
		if (requestCode == 33 && resultCode == RESULT_OK) {
			String shouJiHaoMa = data.getStringExtra("shouJiHaoMa");
			if (!TextUtils.isEmpty(shouJiHaoMa)) {
				daiYanZheng_string = daiYanZheng_string + shouJiHaoMa + ",";
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 手机联系人ListView适配器
	 * 
	 */
	class MyAdapter extends ListItemAdapter<PhoneContactBean> implements SectionIndexer {
		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The row layout is inflated only when no recycled view exists; its child views are
			// cached in a ViewHolder held in the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(PhoneCantactsActivity.this, R.layout.adapter_new_friend_item_yjj, null);
				holder.cir_touxiang = (CircleImageView) convertView.findViewById(R.id.cir_touxiang);
				holder.tv_xianshiming = (TextView) convertView.findViewById(R.id.tv_xianshiming);
				holder.tv_neiRong = (TextView) convertView.findViewById(R.id.tv_neiRong);
				holder.tv_yitianjia = (TextView) convertView.findViewById(R.id.tv_yitianjia);
				holder.btn_jieshou = (Button) convertView.findViewById(R.id.btn_jieshou);
				holder.img_choice = (ImageView) convertView.findViewById(R.id.img_choice);

				// A-Z
				holder.tv_lettter = (TextView) convertView.findViewById(R.id.tv_lettter);
				// 将ViewHolder绑定到converView
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final PhoneContactBean bean = myList.get(position);

			// Every optional view is hidden first, because a recycled row still carries the state
			// of the contact it showed before.
			holder.img_choice.setVisibility(View.GONE);
			holder.btn_jieshou.setVisibility(View.GONE);
			holder.tv_yitianjia.setVisibility(View.GONE);
			// A-Z
			holder.tv_lettter.setVisibility(View.GONE);
			// The section is the first char of sortLetters as an int, e.g. 'B' gives 66; the
			// letter header shows only on the first row whose letter matches it.
			int section = getSectionForPosition(position);
			if (position == getPositionForSection(section)) {
				holder.tv_lettter.setVisibility(View.VISIBLE);
				holder.tv_lettter.setText(bean.getSortLetters());
			} else {
				holder.tv_lettter.setVisibility(View.GONE);
			}

			// "2" marks a contact already added; any other value shows the add button.
			if (bean.biaoZhi.equals("2")) {
				holder.tv_yitianjia.setVisibility(View.VISIBLE);
				holder.tv_yitianjia.setText("已添加");
			} else {
				holder.btn_jieshou.setVisibility(View.VISIBLE);
				holder.btn_jieshou.setText("添加");
				// The listener is reattached on each bind so it captures this row's bean, not the
				// bean of a recycled row.
				holder.btn_jieshou.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(PhoneCantactsActivity.this, AskVerifyActivity.class);
						intent.putExtra("shouJiHaoMa", bean.Phone);
						// The greeting uses the stored real name, falling back to the nickname
						// when the real name is empty.
						intent.putExtra("neiRong", "我是" + (TextUtils.isEmpty(mSp.getString("ZhenShiXingMin", "")) ? mSp.getString("NiCheng", "") : mSp.getString("ZhenShiXingMin", "")));
						startActivityForResult(intent, 33);
					}
				});
			}
			
			// Wrapping the list in commas gives exact matches: ",111,222," contains ",222," but
			// not ",22,". A pending number replaces the button with the pending label.
			if (!TextUtils.isEmpty(daiYanZheng_string)) {
				if (("," + daiYanZheng_string).contains("," + bean.Phone + ",")) {
					holder.tv_yitianjia.setVisibility(View.VISIBLE);
					holder.tv_yitianjia.setText("待验证");
					
					holder.btn_jieshou.setVisibility(View.GONE);
				}
			}
			

			// 加载头像
			Picasso.with(context).load(bean.touXiangUrl).placeholder(R.drawable.default_error).into(holder.cir_touxiang);

			// 设置昵称
			holder.tv_xianshiming.setText(bean.DisPlayName);
			// 设置手机号
			holder.tv_neiRong.setText(bean.Phone);

			return convertView;
		}

		class ViewHolder {
			CircleImageView cir_touxiang;
			TextView tv_xianshiming;
			TextView tv_neiRong;
			TextView tv_yitianjia;
			Button btn_jieshou;
			ImageView img_choice;
			TextView tv_lettter;// A-Z
		}

		@Override
		public Object[] getSections() {
			// No section objects are provided; only the position and section lookups are used.
			return null;
		}

		/**
		 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
		 */
		@Override
		public int getPositionForSection(int sectionIndex) {
			// Linear scan over all rows, run once per bound row; returns -1 when no row's
			// uppercased first letter equals sectionIndex.
			for (int i = 0; i < getCount(); i++) {
				String sortStr = myList.get(i).getSortLetters();
				char firstChar = sortStr.toUpperCase().charAt(0);
				if (firstChar == sectionIndex) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * 根据ListView的当前位置获取分类的首字母的Char ascii值
		 */
		@Override
		public int getSectionForPosition(int position) {
			LogUtil.i("getSectionForPosition>>>>  " + myList.get(position).getSortLetters());
			// The char is widened to int, so the section index is its character code.
			return myList.get(position).getSortLetters().charAt(0);
		}
	}

}
