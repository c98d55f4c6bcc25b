// Stand-in for zhy's flowlayout TagAdapter: the tags a TagFlowLayout shows and the view of each.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
	private final List<T> datas;

	public TagAdapter(List<T> datas) {
		this.datas = datas;
	}

	public TagAdapter(T[] datas) {
		this.datas = new ArrayList<T>(Arrays.asList(datas));
	}

	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	public T getItem(int position) {
		return datas.get(position);
	}

	public abstract View getView(FlowLayout parent, int position, T t);
}
