/*
 * Placeholder statistics page: it returns statistic_fragment as its layout, and both initView and
 * initData are empty, so the layout shows unchanged.
 */
package com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics;

import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.yd.R;

public class Fragment3 extends MainFragment {
    @Override
    protected int layoutResId() {
        return R.layout.statistic_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
