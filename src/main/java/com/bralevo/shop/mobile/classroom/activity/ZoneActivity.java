/*
 * Shows a paged, pull-to-refresh list of ZoneBean items of one of three kinds, chosen by the
 * "type" intent extra, and shows a no-data panel when nothing loads. onCreate binds the views and
 * passes the type to initView, which sets the title, the request id and the list adapter. onResume
 * then goes back to page 1 and calls initData, so every return to the screen reloads the first
 * page. The shared isLoadMore flag tells initData's callback whether to replace or extend the
 * adapter list. Users whose login state is 2 get an add button and a per-item delete.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.domain.ZoneBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.dialog.MyCommonDialog;
import com.bralevo.shop.mobile.classroom.utils.BaseCallModel;
import com.bralevo.shop.mobile.classroom.utils.CustomCallback;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.RetrofitManager;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ZoneActivity extends UIFragmentActivity {

	@BindView(R.id.title_textView)
	TextView title_textView;
	@BindView(R.id.left_button)
	Button left_button;
	@BindView(R.id.ry_zone)
	XListView mRyZone;
	@BindView(R.id.nodata_ll)
	LinearLayout nodata_ll;
	@BindView(R.id.nodata_tv)
	TextView nodata_tv;
	@BindView(R.id.title_more)
	ImageView title_more;

	/**
	 * One-based page that initData requests next. Refresh and resume reset it to 1, and load more
	 * increments it.
	 */
	private int pageNo = 1;
	/**
	 * Page size sent to the server. A response shorter than this marks the last page.
	 */
	private final int pageSize = 10;
	private SharedPreferences mSp;
	private List<ZoneBean> mZoneList = new ArrayList<ZoneBean>();
	private CommonAdapter<ZoneBean> mCommonRyAdapter;
	private String mTitle;
	/**
	 * Chosen by type in initView and sent as superVipId in delete requests. It stays null for a
	 * type outside 0 to 2.
	 */
	private String ruanKuId;
	/**
	 * Set before each initData call, so the shared callback knows whether to append or replace and
	 * which XListView indicator to stop.
	 */
	private boolean isLoadMore;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone);
		ButterKnife.bind(this);
		mSp = getSharedPreferences("USER", MODE_PRIVATE);
		// Login state 2 shows the add button; the adapter repeats the same check to show the
		// delete label on each row.
		if (MyApplication.getInstance().getTokenInfo().getData().getLoginState() == 2){
			title_more.setVisibility(View.VISIBLE);
			title_more.setImageResource(R.drawable.icon_add);
		}
		// A missing extra defaults to 0, the first kind. The variable is final because the click
		// listener captures it and passes it to AddZoneActivity.
		final int type = getIntent().getIntExtra("type", 0);

		title_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ZoneActivity.this,AddZoneActivity.class);
				intent.putExtra("type",type);
				startActivity(intent);
			}
		});
		initView(type);
	}

	private void initView(int type) {
		// The title stays empty for an unknown type. It is also the query value that initData
		// sends.
		mTitle = "";
		switch (type) {
			case 0:
				ruanKuId = HttpUtil.YQGG;
				mTitle = "园区公告";
				nodata_tv.setText("暂无公告通知哦~~");
				break;
			case 1:
				ruanKuId = HttpUtil.YZSP;
				mTitle = "一周食谱";
				nodata_tv.setText("我们正努力搭配健康营养大餐~~");
				break;
			case 2:
				ruanKuId = HttpUtil.RDZU;
				mTitle = "热点资讯";
				nodata_tv.setText("暂无热点资讯哦~~");
				break;
		}
		title_textView.setText(mTitle);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Load more starts disabled and is turned on only after a full page arrives.
		mRyZone.setPullLoadEnable(false);
		mRyZone.setPullRefreshEnable(true);

		mCommonRyAdapter = new CommonAdapter<ZoneBean>(ZoneActivity.this, R.layout.item_zone, mZoneList) {
			@Override
			public void convert(CommonViewHolder holder, final ZoneBean bean) {
				if (app.getTokenInfo().getData().getLoginState() == 2){
					holder.setVisible(R.id.delete_zone_tv,true);
				}else{
					holder.setVisible(R.id.delete_zone_tv,false);
				}
				holder.setOnClickListener(R.id.delete_zone_tv, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyCommonDialog commonDialog = new MyCommonDialog(mContext,"确定删除？",null,"取消","确定");
						commonDialog.setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
							@Override
							public void dialogPositiveListener(View customView, DialogInterface dialogInterface, int which) {

							}

							@Override
							public void dialogNegativeListener(View customView, DialogInterface dialogInterface, int which) {
								ZoneActivity.this.delete(bean);
							}
						}).showDialog();
					}
				});
				// The last row is matched by id, not by position, so any row that shares the last
				// item's id also loses its divider.
				if (mZoneList.size() > 0) {
					String zoneId = bean.id;
					// 如果是最后一个则隐藏分割线
					if (zoneId.equals(mZoneList.get(mZoneList.size() - 1).id)) {
						holder.setVisible(R.id.view, false);
					} else {
						holder.setVisible(R.id.view, true);
					}
				}
				if (!StringUtils.isEmpty(bean.biaoTi)) {
					holder.setText(R.id.tv_title, bean.biaoTi);
				}
				if (!StringUtils.isEmpty(bean.sendStr)) {
					holder.setText(R.id.tv_laiyuan, bean.sendStr);
				}
				if (!StringUtils.isEmpty(bean.timeStr)) {
					holder.setText(R.id.tv_time, bean.timeStr);
				}
				// readNum is joined with an empty string to get its text form.
				holder.setText(R.id.tv_read_count, bean.readNum + "");
				Picasso.with(ZoneActivity.this).load(bean.image).into((ImageView) holder.getView(R.id.iv_zone));
				holder.setOnClickListener(R.id.zone_item_rl, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The detail URL is the detail base path, then the item's id and its
						// laiYuan value separated by a slash.
						String url = HttpUtil.HOT_MSG_DETAIL + bean.id + "/" + bean.laiYuan;
						Intent intent = new Intent(mContext, Activity_ShowAdvertis.class);
						intent.putExtra("needfinish", true);
						intent.putExtra("ismsg", false);
						intent.putExtra("title", mTitle);
						intent.putExtra("url", url);
						mContext.startActivity(intent);
					}
				});

			}
		};
		mRyZone.setAdapter(mCommonRyAdapter);
		mRyZone.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh goes back to page 1 and replaces the list. Load more asks for the next
				// page and appends to it.
				isLoadMore = false;
				pageNo = 1;
				initData();
			}
			@Override
			public void onLoadMore() {
				isLoadMore = true;
				pageNo++;
				initData();
			}
		});
		mRyZone.setPullRefreshEnable(true);

	}

	/**
	 * Posts the item's id and the type's ruanKuId as JSON. On success it removes the bean from the
	 * adapter and redraws; on failure it only dismisses the progress dialog.
	 */
	private void delete(final ZoneBean bean){
		DialogUtil.showProgressDialog(mContext);
		HashMap<String,Object> params = new HashMap<>();
		params.put("id",bean.id);
		params.put("superVipId", ruanKuId);
		OkhttpRequestManager.getInstance(mContext).requestAsyn(HttpUtil.delete, OkhttpRequestManager.TYPE_POST_JSON, params, new ReqCallBack<String>() {
			@Override
			public void onReqSuccess(String result) {
				DialogUtil.dismissDialog();
				showToast("删除成功");
				// Removes the bean instance that was captured when the clicked row was bound.
				mCommonRyAdapter.getList().remove(bean);
				mCommonRyAdapter.notifyDataSetChanged();
			}

			@Override
			public void onReqFailed(String errorMsg) {
				DialogUtil.dismissDialog();
			}
		});
	}

	private void initData() {
		DialogUtil.showProgressDialog(this);
		// An empty string is sent when the USER preferences hold no oid.
		RetrofitManager.talretixService().getGonggao(mSp.getString("oid", ""), mTitle, pageNo, pageSize).enqueue(new CustomCallback<BaseCallModel<List<ZoneBean>>>() {

			@Override
			public void onSuccess(Response<BaseCallModel<List<ZoneBean>>> response) {
				DialogUtil.dismissDialog();
				BaseCallModel<List<ZoneBean>> body = response.body();
				List<ZoneBean> list = body.data;
				if (list != null && list.size() > 0) {
					nodata_ll.setVisibility(View.GONE);
					mRyZone.setVisibility(View.VISIBLE);
					if (isLoadMore){
						mCommonRyAdapter.addList(list);
						mRyZone.stopLoadMore();
					}else{
						mCommonRyAdapter.setList(list);
						mRyZone.stopRefresh();
					}

					// 满一页时才允许加载下一页
					if(list.size() == pageSize){
						mRyZone.setPullLoadEnable(true);
					}else{
						mRyZone.setPullLoadEnable(false);
					}
				} else {
					// An empty load-more page keeps the items already shown. An empty refresh
					// hides the list and shows the no-data panel without clearing the adapter.
					if (isLoadMore){
						mRyZone.stopLoadMore();
					}else{
						mRyZone.stopRefresh();
						nodata_ll.setVisibility(View.VISIBLE);
						mRyZone.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFail(String message) {
				DialogUtil.dismissDialog();
				if (isLoadMore){
					mRyZone.stopLoadMore();
				}else{
					mRyZone.stopRefresh();
					nodata_ll.setVisibility(View.VISIBLE);
					mRyZone.setVisibility(View.GONE);
				}
				// After a failed load more, this undoes onLoadMore's increment, so the next
				// attempt requests the same page again.
				pageNo = pageNo -1;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first load starts here rather than in
		// initView.
		isLoadMore = false;
		pageNo = 1;
		initData();
	}

	/**
	 * Closes the screen in the same way as left_button.
	 */
	public void back(View v) {
		finish();
	}
}
