package com.bralevo.shop.mobile.classroom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bralevo.shop.mobile.classroom.fragment.MainFragment;

import java.util.List;

/**
 * 统计页的分页适配器：第 i 页是 fragments 的第 i 个
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<MainFragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, List<MainFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
