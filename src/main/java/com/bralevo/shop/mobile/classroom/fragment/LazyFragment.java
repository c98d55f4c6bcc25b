/*
 * Calls lazyLoad each time the page is marked visible, so it can run more than once and may run
 * before onCreateView has built the layout.
 */
package com.bralevo.shop.mobile.classroom.fragment;

/**
 * 懒加载页面：页面对用户可见时调用 lazyLoad()。
 */
public abstract class LazyFragment extends MainFragment {
	/** 页面是否对用户可见 */
	protected boolean isVisible;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			lazyLoad();
		}
	}

	protected abstract void lazyLoad();
}
