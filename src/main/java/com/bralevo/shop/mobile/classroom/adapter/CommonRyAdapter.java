/*
 * RecyclerView adapter base. Every item uses one layout: onCreateViewHolder wraps that layout in a
 * CommonRyViewHolder, and onBindViewHolder passes the item at the position to the subclass's
 * convert.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用 Adapter：每一项用 layoutId 布局，子类在 convert 里填数据。
 */
public abstract class CommonRyAdapter<T> extends RecyclerView.Adapter<CommonRyViewHolder> {
	protected Context mContext;
	protected List<T> mDatas;
	private int layoutId;

	public CommonRyAdapter(Context context, List<T> datas, int layoutId) {
		this.mContext = context;
		this.mDatas = datas;
		this.layoutId = layoutId;
	}

	public abstract void convert(CommonRyViewHolder holder, T bean, int position);

	@Override
	public CommonRyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
		return new CommonRyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(CommonRyViewHolder holder, int position) {
		convert(holder, mDatas.get(position), position);
	}

	@Override
	public int getItemCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	public List<T> getDatas() {
		// Returns the live list, not a copy, so edits made through it need a notify call before
		// they show.
		return mDatas;
	}

	/** 换成新的数据并刷新 */
	public void setDatas(List<T> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	/** 追加数据（加载更多）并刷新 */
	public void addList(List<T> datas) {
		// After a null list, whether initial or set through setDatas, starts a fresh one so that
		// appending still works.
		if (mDatas == null) {
			mDatas = new ArrayList<T>();
		}
		if (datas != null) {
			// Appends into the same list object that was handed in, so the caller's list grows
			// too. A null argument only triggers a refresh.
			mDatas.addAll(datas);
		}
		notifyDataSetChanged();
	}
}
