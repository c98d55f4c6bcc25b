/*
 * Adds nothing to MyFragmentPagerAdapter. The constructor passes the manager and the fragment list
 * straight up, so paging behaves the same.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.support.v4.app.FragmentManager;

import com.bralevo.shop.mobile.classroom.fragment.MainFragment;

import java.util.List;

/**
 * 统计页的分页适配器：第 i 页是 fragments 的第 i 个（同 MyFragmentPagerAdapter）
 */
public class FragmentViewPagerAdapter extends MyFragmentPagerAdapter {

    public FragmentViewPagerAdapter(FragmentManager fm, List<MainFragment> fragments) {
        super(fm, fragments);
    }
}
