/*
 * ViewHolder for CommonRyAdapter that caches child views by id on first lookup. The setters return
 * the holder, so calls can be chained inside convert.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * CommonRyAdapter 的 ViewHolder：按 id 缓存找过的控件。
 */
public class CommonRyViewHolder extends RecyclerView.ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<View>();

	public CommonRyViewHolder(View itemView) {
		super(itemView);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	public CommonRyViewHolder setText(int viewId, CharSequence text) {
		// The view under viewId must be a TextView.
		TextView tv = getView(viewId);
		tv.setText(text);
		return this;
	}

	public CommonRyViewHolder setViewVisibility(int viewId, int visibility) {
		getView(viewId).setVisibility(visibility);
		return this;
	}

	public CommonRyViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
		return this;
	}
}
