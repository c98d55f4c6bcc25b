/*
 * Shows a paged list of transaction records with pull-to-refresh and pull-to-load-more, ten
 * records per page. Refresh and load-more both adjust pageNum and isLoadMore, then call
 * getDataForNet. Its callback reads isLoadMore to decide whether the page replaces or extends the
 * adapter, and which list indicator to stop. A short page switches load-more off. Tapping a row
 * forwards that record's fields to JiaoYiDetailsActivity. The adapter adds a year-month header
 * above the first row of each month.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.bean.JiaoYiJiLuBean;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.loopj.android.http.RequestParams;

public class TransactionRecordActivity extends UIFragmentActivity implements XListView.IXListViewListener {

	private XListView listview;
	private TransactionRecordAdapter mAdapter; 

	/**
	 * One-based page index sent as dangQianYeMa. onRefresh resets it to 1, onLoadMore increments
	 * it, and a failed load-more steps it back.
	 */
	private int pageNum = 1;

	private JiaoYiJiLuBean mJiaoYiJiLuBean;
	/**
	 * True while the pending request came from onLoadMore. It decides whether a successful page
	 * replaces the rows or is appended, and whether the footer or header indicator is stopped.
	 */
	private boolean isLoadMore=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_record);
		initView();
		getDataForNet();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("交易记录");
		findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listview = (XListView) findViewById(R.id.listview);
		mAdapter = new TransactionRecordAdapter(mContext);
		listview.setAdapter(mAdapter);
		listview.setPullRefreshEnable(true);
		// Load-more starts off and is enabled only after a page comes back with a full ten items.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(TransactionRecordActivity.this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts one from the list position, so list position 1 maps to adapter item 0.
				JiaoYiJiLuBean.JiaoYiItem bean = mAdapter.getList().get(position-1);
				Intent intent = new Intent(mContext, JiaoYiDetailsActivity.class);
				intent.putExtra("jinQian", bean.jinQian);
				intent.putExtra("caoZuoLeiXingStr", bean.caoZuoLeiXingStr);
				intent.putExtra("caoZuoRiQiStr", bean.caoZuoRiQiStr);
				intent.putExtra("jiaoYiHao", bean.jiaoYiHao);
				intent.putExtra("shuoMing", bean.shuoMing);
				startActivity(intent);
			}
		});

	}

	private void getDataForNet() {
		// The request is sent only when token data with a user id exists; otherwise a toast asks
		// the user to log in again.
		if (app.getTokenInfo().getData() != null && app.getTokenInfo().getData().getRuankoUserId() != null) {

			RequestParams params = new RequestParams();
			params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
			params.put("yongHuMing",app.getTokenInfo().getData().getRuankoUserName());
			params.put("jiaoYiLeiXing", "0");
			params.put("caoZuoLeiXing", "0");
			params.put("dangQianYeMa", String.valueOf(pageNum));
			// The page size of 10 must match the threshold at the end-of-data check below.
			params.put("meiYeShuLiang", "10");
			params.put("xiTongLaiYuan", 0);
			
			LogUtils.i("交易记录>>>  " + HttpUtil.URL_JIAOYIJILU + "?yongHuId=" + app.getTokenInfo().getData().getRuankoUserId() + "&jiaoYiLeiXing=0&caoZuoLeiXing=0&dangQianYeMa=" + String.valueOf(pageNum) + "&meiYeShuLiang=10");

			DialogUtil.showProgressDialog(this);
			NetUtils.doPost(mContext, HttpUtil.URL_JIAOYIJILU, params, new NetHttpCallBack() {
						@Override
						public void onOk(String json) {

							mJiaoYiJiLuBean = GsonUtils.json2Bean(json, JiaoYiJiLuBean.class);
							if ("1".equals(mJiaoYiJiLuBean.code)) {

								// A refresh clears the old rows before adding the new page; a
								// load-more keeps them and appends.
								if(!isLoadMore){
									mAdapter.clearAll();
								}
								if (mJiaoYiJiLuBean.list != null && mJiaoYiJiLuBean.list.size() > 0) {
									mAdapter.addList(mJiaoYiJiLuBean.list);
								}
								// A page of fewer than ten items is treated as the last one. For
								// example, 10 items keep load-more enabled, while 7 items or a
								// null list disable it.
								if (mJiaoYiJiLuBean.list == null || mJiaoYiJiLuBean.list.size() < 10) {
									listview.setPullLoadEnable(false);
								} else {
									listview.setPullLoadEnable(true);
								}
								stopListRefresh();
							} else {
								stopListRefresh();
								showToast(mJiaoYiJiLuBean.message);
							}
							DialogUtil.dismissDialog();
						}

						@Override
						public void onFail(String json, Throwable error) {

							// Rolls the page back so the next onLoadMore asks for the same page
							// again. For example, a failed request for page 3 leaves pageNum at 2,
							// and the next load-more requests 3 again.
							if (isLoadMore && pageNum > 1) {
								pageNum--;
							}
							stopListRefresh();
							DialogUtil.dismissDialog();
						}

						@Override
						public void onProgress(int bytesWritten, int totalSize) {
						}

						// Stops whichever indicator the current request started, based on the same
						// isLoadMore flag that started it.
						void stopListRefresh() {
							if (isLoadMore) {
								listview.stopLoadMore();
							} else {
								listview.stopRefresh();
							}
						}
					});
		} else {
			showToast("后台已退出登录，请前往重新登录");
		}
	}

	@Override
	public void onRefresh() {
		isLoadMore = false;
		pageNum = 1;
		// Load-more is disabled during a refresh and stays off until the refreshed first page
		// arrives full.
		listview.setPullLoadEnable(false);
		getDataForNet();
	}

	@Override
	public void onLoadMore() {
		isLoadMore = true;
		pageNum++;
		getDataForNet();
	}

	class TransactionRecordAdapter extends ListItemAdapter<JiaoYiJiLuBean.JiaoYiItem> {

		public TransactionRecordAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder ;
			if(convertView==null){
				holder = new ViewHolder();
				convertView = View.inflate(mContext, R.layout.adapter_jiaoyi_item, null);
				
				holder.tv_year_month = (TextView) convertView.findViewById(R.id.tv_year_month);
				holder.tv_caozuo_leixing = (TextView) convertView.findViewById(R.id.tv_caozuo_leixing);
				holder.tv_jinqian = (TextView) convertView.findViewById(R.id.tv_jinqian);
				holder.tv_beizhu = (TextView) convertView.findViewById(R.id.tv_beizhu);
				holder.tv_month_day_time = (TextView) convertView.findViewById(R.id.tv_month_day_time);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}

			// Hidden first because a recycled row may still show the header from an earlier
			// position.
			holder.tv_year_month.setVisibility(View.GONE);
					
			JiaoYiJiLuBean.JiaoYiItem bean = myList.get(position);

			holder.tv_caozuo_leixing.setText(bean.caoZuoLeiXingStr);
			holder.tv_jinqian.setText("￥"+bean.jinQian);
			if (!TextUtils.isEmpty(bean.shuoMing)) {
				holder.tv_beizhu.setVisibility(View.VISIBLE);
				holder.tv_beizhu.setText(bean.shuoMing);
			} else {
				holder.tv_beizhu.setVisibility(View.GONE);
			}
			// Expects caoZuoRiQiStr in the form "year-month-day hour:minute:second". The row shows
			// "month-day  hour:minute" and drops the seconds.
			String[] time = bean.caoZuoRiQiStr.split(" ");
	
			String[] year_month_day = time[0].split("-");//年月日
			String[] hour_min_sec = time[1].split(":");//时分秒

			String year = year_month_day[0];
			String month = year_month_day[1];
			String day = year_month_day[2];
			String hour = hour_min_sec[0];
			String min = hour_min_sec[1];
			String s = hour_min_sec[2];
			
			// Caches year plus month on the bean, because the next row's header check compares
			// against the value stored here. That comparison therefore relies on the previous row
			// having been bound at least once.
			bean.year_month = year+month;
			holder.tv_month_day_time.setText(month+"-"+day+"  "+hour+":"+min);
			
		    // The header shows on the first row and on any row whose year and month differ from
		    // the row above. For example, consecutive rows in March, March and February show
		    // headers on rows 0 and 2.
		    if (position == 0 ) {

				holder.tv_year_month.setVisibility(View.VISIBLE);
				holder.tv_year_month.setText(year+"年"+month+"月");
				
			} else {

				if (!bean.year_month.equals(myList.get(position-1).year_month)) {

					holder.tv_year_month.setVisibility(View.VISIBLE);
					
					holder.tv_year_month.setText(year+"年"+month+"月");
				}
			}
			
			return convertView;
		}
	}
	
	/**
	 * Holds the row's views so getView looks them up once per inflated layout and reuses them
	 * through setTag and getTag.
	 */
	static class ViewHolder{
		
		TextView tv_year_month;//年月
		TextView tv_caozuo_leixing;//操作类型名称
		TextView tv_jinqian;//金钱
		TextView tv_beizhu;//备注
		TextView tv_month_day_time;//月日时间
	
	}
}
