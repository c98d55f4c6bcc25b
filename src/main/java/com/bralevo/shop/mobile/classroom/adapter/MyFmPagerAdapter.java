/*
 * Generic pager adapter over a list of fragments, where page i is the i-th element. A subclass
 * fixes the element type.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器，页面类型由调用方指定。
 */
public class MyFmPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
	private List<T> fragments;

	public MyFmPagerAdapter(FragmentManager fm, List<T> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when the manager holds no fragment for this
		// position yet.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
