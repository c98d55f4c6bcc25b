/*
 * Sets the base list's dingDanZhuangTai filter to status 2, for the second tab.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

/**
 * 已付定金
 */
public class PkOrderFragment2 extends PkBaseOrderFragment {
    @Override
    protected int shiYongZhuangTai() {
        return 2;
    }
}
