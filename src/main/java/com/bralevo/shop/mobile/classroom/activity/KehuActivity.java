/*
 * Lists the signed-in organisation's customers in a pull-to-refresh list sorted by the pinyin of
 * their names. getData fetches one page using the oid stored in the USER preferences, the page
 * number and pageSize. Refresh, load-more and onResume set isLoadMore and pageNo before calling
 * it. Each page passes through filledData to get a sort letter, then the whole list is resorted
 * and handed to the adapter. Tapping a row opens the customer detail screen with that customer's
 * parent id.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.adapter.SortAdapter;
import com.bralevo.shop.mobile.classroom.domain.Kehu;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.PinyinComparator;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.widget.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class KehuActivity extends UIFragmentActivity implements View.OnClickListener {

	private SharedPreferences mSp;
	private XListView kehu_lv;
	private CharacterParser characterParser;
	private List<Kehu.DataBean> sourceDateList;

	private PinyinComparator pinyinComparator;
	private SortAdapter adapter;
	/**
	 * isLoadMore tells the shared callback whether to append or replace and which list indicator
	 * to stop; pageNo is 1-based.
	 */
	private boolean isLoadMore =false;
	private int pageNo=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kehu);
		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("我的客户");
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);

		ImageView  title_add = (ImageView) findViewById(R.id.title_add);
		title_add.setVisibility(View.VISIBLE);
		title_add.setOnClickListener(this);

		this.mSp = getSharedPreferences("USER", MODE_PRIVATE);
		kehu_lv = (XListView) findViewById(R.id.kehu_lv);
		// Load-more starts off and is turned on only after a full page arrives.
		kehu_lv.setPullLoadEnable(false);
		kehu_lv.setPullRefreshEnable(true);
		kehu_lv.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				isLoadMore=false;
				pageNo=1;
				getData();
			}

			@Override
			public void onLoadMore() {
				isLoadMore=true;
				pageNo++;
				getData();
			}
		});
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sourceDateList = new ArrayList<Kehu.DataBean>();
		adapter = new SortAdapter(this, sourceDateList);
		kehu_lv.setAdapter(adapter);
		kehu_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int postion, long id) {
				Intent intent=new Intent(KehuActivity.this,KehuDetailActivity.class);
				// Positions from the list count one row ahead of the adapter, so position 1 is
				// adapter item 0.
				intent.putExtra("id",((Kehu.DataBean) adapter.getItem(postion-1)).getParentId());
				startActivity(  intent);
			}
		});
		getData();
	}
			private void getData() {
		HttpUtil.get(	HttpUtil.customerlist +mSp.getString("oid", "")+"/"+pageNo+"/"+pageSize,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						Kehu kehu = new Gson().fromJson(obj.toString(),
								Kehu.class);
						if (kehu.getCode() == 1) {
							// A short page means there is no next page: with a pageSize of 10, a
							// reply of 7 entries disables load-more.
							if(kehu.getData().size()<pageSize){
								kehu_lv.setPullLoadEnable(false);
							}else{
								kehu_lv.setPullLoadEnable(true);
							}
							if(isLoadMore){
								sourceDateList.addAll(filledData(kehu.getData()));
							}
							else{
							// A refresh replaces the list object, so the adapter must be given it
							// again through setList below.
							sourceDateList =filledData(kehu.getData());
								}
							// The whole list is resorted after appending, so loaded pages are
							// merged by letter rather than kept in page order.
							Collections.sort(sourceDateList, pinyinComparator);
							adapter.setList(sourceDateList);
							stopListRefresh();
						} else {
							// A reply with a code other than 1 is handled as a failure.
							onFail();
						}
					}

					@Override
					public void onFail() {
						if(isLoadMore){
							// Undoes the increment from onLoadMore so that the next attempt asks
							// for the same page again.
							pageNo--;
						}
						stopListRefresh();
					}
					void stopListRefresh() {
						if(isLoadMore){
							kehu_lv.stopLoadMore();
						}else{
							kehu_lv.stopRefresh();
							kehu_lv.setRefreshTime("刚刚");
						}
					}
				});
	}

	private List<Kehu.DataBean> filledData(List<Kehu.DataBean> dataBeanList) {
		List<Kehu.DataBean> list= new ArrayList<Kehu.DataBean>();
		for (int i = 0; i < dataBeanList.size(); i++) {
			String pinyin = characterParser.getSelling(dataBeanList.get(i).getName());
			// Takes the first letter of the name's pinyin in upper case: a name spelled zhang gets
			// Z, and anything that is not A to Z gets #. The beans passed in are changed in place
			// and also copied into the returned list.
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				dataBeanList.get(i).setSortLetters(sortString.toUpperCase());
			} else {
				dataBeanList.get(i).setSortLetters("#");
			}
			list.add(dataBeanList.get(i));
		}
		return list;

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to the screen reloads from the first page, replacing what was shown.
		isLoadMore = false;
		pageNo = 1;
		getData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
			case R.id.title_add:
				startActivity(RelifenbuActivity.class);
				break;

		}
	}

}
