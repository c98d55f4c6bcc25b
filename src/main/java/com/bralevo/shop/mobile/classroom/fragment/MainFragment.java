/*
 * Base page that stores the application object, inflates layoutResId() and calls initView before
 * initData, so subclasses can already use their views when they start loads in initData. showToast
 * checks getActivity, so it does nothing once the page is detached.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;

/**
 * 页面基类：onCreateView 按 layoutResId() 加载布局，再调用 initView()、initData()。
 */
public abstract class MainFragment extends Fragment {
	/** 加载的根布局 */
	protected View layout;
	protected MyApplication app;
	/** 分页列表每页条数 */
	protected int pageSize = 10;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The cast requires the app's Application class to be MyApplication; getActivity() is
		// non-null while the view is being created.
		app = (MyApplication) getActivity().getApplication();
		layout = inflater.inflate(layoutResId(), container, false);
		initView();
		initData();
		return layout;
	}

	protected abstract int layoutResId();

	protected abstract void initView();

	protected abstract void initData();

	public void showToast(String msg) {
		if (getActivity() != null) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}
}
