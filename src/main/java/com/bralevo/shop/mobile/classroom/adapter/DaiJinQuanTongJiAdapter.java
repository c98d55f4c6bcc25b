/*
 * Shows one statistics row per ListBean in a RecyclerView: a title, a validity text and three
 * counts. Each count area opens its own detail screen. The adapter keeps its own ArrayList, filled
 * by copying in setList or appending in addList, so the caller's list object is not retained.
 * Every detail screen receives the same three extras from the row's bean: the daiJinQuanId, the
 * nowDate value and the title.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.BangdingshuActivity;
import com.bralevo.shop.mobile.classroom.activity.LingqushuActivity;
import com.bralevo.shop.mobile.classroom.activity.XiaohaoshuActivity;
import com.bralevo.shop.mobile.classroom.domain.DaiJinQuanBean.ListBean;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class DaiJinQuanTongJiAdapter extends RecyclerView.Adapter<DaiJinQuanTongJiAdapter.ViewHolder> {

	private Context context;

	/**
	 * Never null: created empty in the constructor and afterwards only cleared or extended.
	 */
	private List<ListBean> mList;

	public DaiJinQuanTongJiAdapter(Context mContext) {
		this.context = mContext;
		mList = new ArrayList<ListBean>();
	}

	@Override
	public DaiJinQuanTongJiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against the parent for layout params but not attached, since RecyclerView adds
		// the view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daijinquan_tongji, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final ListBean mListBean = mList.get(position);

		// The divider is hidden only on the last row; both branches are needed because holders are
		// reused across positions.
		if (position == mList.size()-1){
			holder.bottom_view.setVisibility(View.GONE);
		} else {
			holder.bottom_view.setVisibility(View.VISIBLE);
		}
		holder.item_djq_list_title.setText(mListBean.getBiaoTi());

		// A fixed date range shows only when both start and end times are non-empty; otherwise the
		// text falls back to a month count from the day of receipt, e.g. a value of 3 gives a
		// three-month message.
		if (!TextUtils.isEmpty(mListBean.getQiShiShiJian()) && !TextUtils.isEmpty(mListBean.getJieZhiShiJian())) {
			holder.item_djq_list_use_time.setText(mListBean.getQiShiShiJian() + " 至 " + mListBean.getJieZhiShiJian());
		} else {
			holder.item_djq_list_use_time.setText("自领取之日有效期" + mListBean.getYouXiaoYueShu() + "个月");
		}

		// Each count is concatenated with an empty string to turn the number into text for
		// setText.
		holder.bangdingshu_tv.setText(mListBean.getBangDingShu() + "");
		holder.lingqushu_tv.setText(mListBean.getLingQuShu() + "");
		holder.xiaohaoshu_tv.setText(mListBean.getXiaoHaoShu() + "");

		holder.bangding_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BangdingshuActivity.class);
				intent.putExtra("daiJinQuanId", mListBean.getDaiJinQuanId());
				intent.putExtra("nowDate", mListBean.getNowDate());
				intent.putExtra("biaoti", mListBean.getBiaoTi());
				context.startActivity(intent);
			}
		});

		holder.lingqu_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, LingqushuActivity.class);
				intent.putExtra("daiJinQuanId", mListBean.getDaiJinQuanId());
				intent.putExtra("nowDate", mListBean.getNowDate());
				intent.putExtra("biaoti", mListBean.getBiaoTi());
				context.startActivity(intent);
			}
		});

		holder.xiaohao_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, XiaohaoshuActivity.class);
				intent.putExtra("daiJinQuanId", mListBean.getDaiJinQuanId());
				intent.putExtra("nowDate", mListBean.getNowDate());
				intent.putExtra("biaoti", mListBean.getBiaoTi());
				context.startActivity(intent);
			}
		});

	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Looks up all child views once per created holder, so binding only sets text, visibility and
	 * listeners.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		LinearLayout item_djq_click;
		LinearLayout ll_daijinquan_click;
		TextView item_djq_list_title;
		TextView item_djq_list_use_time;
		LinearLayout bangding_ll;
		LinearLayout lingqu_ll;
		LinearLayout xiaohao_ll;

		TextView bangdingshu_tv;
		TextView lingqushu_tv;
		TextView xiaohaoshu_tv;
		View bottom_view;

		public ViewHolder(View itemView) {
			super(itemView);

			item_djq_click = (LinearLayout) itemView.findViewById(R.id.item_djq_click);
			ll_daijinquan_click = (LinearLayout) itemView.findViewById(R.id.ll_daijinquan_click);
			item_djq_list_title = (TextView) itemView.findViewById(R.id.item_djq_list_title);
			item_djq_list_use_time = (TextView) itemView.findViewById(R.id.item_djq_list_use_time);
			bangding_ll = (LinearLayout) itemView.findViewById(R.id.bangding_ll);
			lingqu_ll = (LinearLayout) itemView.findViewById(R.id.lingqu_ll);
			xiaohao_ll = (LinearLayout) itemView.findViewById(R.id.xiaohao_ll);

			bangdingshu_tv = (TextView) itemView.findViewById(R.id.bangdingshu_tv);
			lingqushu_tv = (TextView) itemView.findViewById(R.id.lingqushu_tv);
			xiaohaoshu_tv = (TextView) itemView.findViewById(R.id.xiaohaoshu_tv);
			bottom_view = itemView.findViewById(R.id.bottom_view);

		}

	}

	public void addList(List<ListBean> myList){
		// Start is taken before addAll, so with 10 rows and 5 new ones this announces positions 10
		// to 14 only.
		int start = mList.size();
		mList.addAll(myList);
		notifyItemRangeInserted(start, myList.size());
	}

	public void setList(List<ListBean> myList) {
		// Clears and copies into the owned list, then redraws everything, since any position may
		// have changed.
		mList.clear();
		mList.addAll(myList);
		notifyDataSetChanged();
	}

}
