/*
 * Base page that inflates layoutResId() and then calls initData before initView, the reverse of
 * MainFragment. Subclasses can therefore read settings in initData that initView depends on, but
 * they must not look up views there. mContext is the activity captured when the view is created.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * 页面基类（带 mContext）：onCreateView 按 layoutResId() 加载布局，再调用 initData()、initView()
 * （相册页在 initData 里取相册类型，initView 里按它加载）。
 */
public abstract class FragmentLin extends Fragment {
	/** 加载的根布局 */
	protected View layout;
	protected Context mContext;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mContext = getActivity();
		layout = inflater.inflate(layoutResId(), container, false);
		initData();
		initView();
		return layout;
	}

	protected abstract int layoutResId();

	protected abstract void initView();

	protected abstract void initData();

	public void showToast(String msg) {
		// Does nothing until onCreateView has set mContext.
		if (mContext != null) {
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
