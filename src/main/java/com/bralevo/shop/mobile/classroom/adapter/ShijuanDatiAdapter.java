/*
 * Pager adapter whose pages, titles and scores live in three parallel lists. addFragment and clear
 * keep the lists the same length, so index i of each list belongs to the same question.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷答题页的 ViewPager 适配器：每道题一页，记着题型名称和分数
 */
public class ShijuanDatiAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<Fragment>();
    private final List<String> mTitles = new ArrayList<String>();
    private final List<Double> mScores = new ArrayList<Double>();
    /**
     * Offset for page ids. clear raises it so that ids used before a clear are not reused after
     * it.
     */
    private long mBaseId = 0;

    public ShijuanDatiAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 添加一道题
     *
     * @param title 题型名称
     * @param score 题目分数
     */
    public void addFragment(Fragment fragment, String title, double score) {
        mFragments.add(fragment);
        mTitles.add(title);
        mScores.add(score);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds an existing fragment by this id. After five pages are
        // cleared, the next first page gets id 5, not 0, so the old fragment is not reattached in
        // its place.
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        // A page that is no longer in the list returns POSITION_NONE, so ViewPager removes it on
        // the next notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * 第 position 题的分数
     */
    public double getPageScore(int position) {
        return mScores.get(position);
    }

    /**
     * 清空全部题目
     */
    public void clear() {
        mBaseId += mFragments.size();
        mFragments.clear();
        mTitles.clear();
        mScores.clear();
        notifyDataSetChanged();
    }
}
