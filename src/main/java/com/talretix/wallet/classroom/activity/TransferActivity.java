/*
 * Lists the user's friends for choosing a transfer recipient. getDataForNet fetches the friend
 * list once and stores it in sourceList, and filterData narrows sourceList to matches on display
 * name or getSelling output as the search text changes. Tapping a friend opens
 * TransferDetailsActivity with that friend's id, names and avatar, plus the keYongJinE extra
 * received by this screen. The adapter shows a letter header above the first row of each
 * sortLetters group, found through its SectionIndexer methods.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.domain.ContactsBookBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.widget.CharacterParser;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TransferActivity extends UIFragmentActivity {
	private ListView listview;

	private TransferAdapter mAdapter;

	private List<ContactsBookBean.DataBean.HaoYouBean> haoYouList;
	private ContactsBookBean contactsBookBean;
	// 汉字转换成拼音的类
	private CharacterParser characterParser;
	/**
	 * The unfiltered friend list used as the search source. It stays empty until the request
	 * succeeds, so typing before then shows no rows.
	 */
	private List<ContactsBookBean.DataBean.HaoYouBean> sourceList = new ArrayList<>();;

	private EditText et_name;
	/**
	 * Received from the starting intent and passed unchanged to TransferDetailsActivity on each
	 * tap.
	 */
	private String keYongJinE;

	private SharedPreferences mSp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer);
		initView();

		getDataForNet();
	}

	public void initView() {
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		((TextView) findViewById(R.id.title_textView)).setText("转账");
		findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		listview = (ListView) findViewById(R.id.listview);
		et_name = (EditText) findViewById(R.id.et_name);

		et_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke filters again from the full source list using the trimmed text.
				filterData(s.toString().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		mAdapter = new TransferAdapter(mContext);
		listview.setAdapter(mAdapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				Intent intent = new Intent(mContext,TransferDetailsActivity.class);
				// The position is used directly as the adapter index, with no offset.
				ContactsBookBean.DataBean.HaoYouBean bean = mAdapter.getList().get(position);
				intent.putExtra("userId", bean.yongHuId);
				intent.putExtra("userName", bean.xianShiMing);
				intent.putExtra("avatar", bean.touXiangUrl);
				intent.putExtra("toYongHuMing", bean.yongHuMing);
				intent.putExtra("keYongJinE", keYongJinE);
				startActivity(intent);
			}
		});
		characterParser = CharacterParser.getInstance();
		// Read after the click listener is registered; this is fine because the listener reads the
		// field only when a row is tapped.
		keYongJinE = getIntent().getStringExtra("keYongJinE");
	}

	/**
	 * 搜索功能
	 */
	private void filterData(String filterStr) {
		List<ContactsBookBean.DataBean.HaoYouBean> filterDateList = new ArrayList<>();
		// Empty search text restores the whole source list to the adapter.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = sourceList;
		} else {
			for (ContactsBookBean.DataBean.HaoYouBean sortContactsBean : sourceList) {
				// A null display name counts as empty, so it can only match through getSelling of
				// an empty string.
				String name = sortContactsBean.xianShiMing == null ? "" : sortContactsBean.xianShiMing;
				// An item is kept if the text occurs anywhere in the display name or in its
				// getSelling result. The match is case-sensitive.
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString()) || characterParser.getSelling(name).indexOf(filterStr.toString()) != -1) {
					filterDateList.add(sortContactsBean);
				}
			}
		}
		mAdapter.setList(filterDateList);
	}

	// 请求接口
	private void getDataForNet() {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();

		// Reads token data without a null check, so it requires a logged-in token to exist.
		params.put("yongHuMing", app.getTokenInfo().getData()
				.getRuankoUserName());
		params.put("xiTongLaiYuan", 0);
		params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());

		HttpUtil.startHttp(mContext, HttpUtil.URL + "centerDirectoryService/huoQuHaoYouLieBiao",params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						contactsBookBean = GsonUtils.json2Bean(obj.toString(),ContactsBookBean.class);
						// In this response a code of 0 means success; any other code shows the
						// server message instead.
						if (contactsBookBean.getCode() == 0) {
							if (contactsBookBean.getData() != null && contactsBookBean.getData().getHaoYouLieBiao() != null&& contactsBookBean.getData().getHaoYouLieBiao().size() > 0) {
								haoYouList = contactsBookBean.getData().getHaoYouLieBiao();
								// 搜索时以此列表为数据源
								sourceList = haoYouList;
								// Appends the fetched friends. When the list is null or empty,
								// both the adapter and sourceList stay empty.
								mAdapter.addList(haoYouList);
							}
						} else {
							showToast(contactsBookBean.getMsg());
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});
	}

	class TransferAdapter extends ListItemAdapter<ContactsBookBean.DataBean.HaoYouBean> implements
			SectionIndexer {

		public TransferAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			if (convertView == null) {

				holder = new ViewHolder();

				convertView = View.inflate(mContext,
						R.layout.item_zhuanzhangren, null);

				holder.ll_headView = (LinearLayout) convertView
						.findViewById(R.id.ll_headView);
				holder.tv_headView = (TextView) convertView
						.findViewById(R.id.tv_headView);
				holder.cir_touXiang = (CircleImageView) convertView
						.findViewById(R.id.cir_touXiang);
				holder.tv_friend_name = (TextView) convertView
						.findViewById(R.id.tv_friend_name);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ContactsBookBean.DataBean.HaoYouBean bean = myList.get(position);
			// Reset for recycled rows; the section check below decides whether the header shows.
			holder.ll_headView.setVisibility(View.GONE);

			Picasso.with(TransferActivity.this)
					.load("http://images.example/" + bean.touXiangUrl)
					.placeholder(R.drawable.icon_head_no_sign_in)
					.into(holder.cir_touXiang);
			holder.tv_friend_name.setText(bean.xianShiMing);

			// The section is the character code of the first letter in sortLetters; for example,
			// "B" gives 66. The header shows only if this row is the first one whose letter
			// matches, so grouping works only when rows with the same letter are adjacent.
			int section = getSectionForPosition(position);

			if (position == getPositionForSection(section)) {
				holder.ll_headView.setVisibility(View.VISIBLE);
				holder.tv_headView.setText(bean.sortLetters);
			} else {
				holder.ll_headView.setVisibility(View.GONE);
			}

			return convertView;
		}

		@Override
		public Object[] getSections() {
			// No section array is provided; only the two position mapping methods are used by
			// getView.
			return null;
		}

		// 输入section[]数据所对应的字母，则该方法返回其在ListView中位置
		@Override
		public int getPositionForSection(int sectionIndex) {

			// Scans from the top on every call, returning the first matching index or -1 when none
			// matches. Each sortLetters value must be non-empty.
			for (int i = 0; i < getCount(); i++) {
				String sortStr = myList.get(i).sortLetters;
				char firstChar = sortStr.toUpperCase().charAt(0);
				if (firstChar == sectionIndex) {
					return i;
				}
			}

			return -1;
		}

		// 根据ListView中position位置返回Section的ASCII
		@Override
		public int getSectionForPosition(int position) {
			// Returns the raw first character's code, without changing its case.
			return myList.get(position).sortLetters.charAt(0);
		}

	}

	/**
	 * Caches the row's header, avatar and name views so a recycled row skips the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		LinearLayout ll_headView;
		TextView tv_headView;
		CircleImageView cir_touXiang;
		TextView tv_friend_name;
	}
}
