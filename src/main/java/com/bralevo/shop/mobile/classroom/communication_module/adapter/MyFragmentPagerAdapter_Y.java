/*
 * Passes the fragment manager and the page list straight to MyFmPagerAdapter and fixes its element
 * type to Fragment, adding no behavior of its own.
 */
package com.bralevo.shop.mobile.classroom.communication_module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bralevo.shop.mobile.classroom.adapter.MyFmPagerAdapter;

import java.util.List;

/**
 * 消息页的 ViewPager 适配器，每页一个 Fragment
 */
public class MyFragmentPagerAdapter_Y extends MyFmPagerAdapter<Fragment> {

    public MyFragmentPagerAdapter_Y(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
