/*
 * A tab page that adds only shiYongZhuangTai returning 0. All loading and display come from
 * DaiJinQuanTabBaseFragment.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.os.Bundle;

/**
 * tab里面的Fragment
 */
public class DjqTab01Fragment extends DaiJinQuanTabBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int shiYongZhuangTai() {
        return 0;
    }
}
