/*
 * Fixes MyFmPagerAdapter's page type to MainFragment. Paging works the same, with one page per
 * list element.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.support.v4.app.FragmentManager;

import com.bralevo.shop.mobile.classroom.fragment.MainFragment;

import java.util.List;

/**
 * ViewPager 的页面适配器，每页一个 MainFragment。
 */
public class MyFragmentPagerAdapter extends MyFmPagerAdapter<MainFragment> {

	public MyFragmentPagerAdapter(FragmentManager fm, List<MainFragment> fragments) {
		super(fm, fragments);
	}
}
