/*
 * Sets the base list's dingDanZhuangTai filter to status 1, for the first tab.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

public class PkOrderFragment1 extends PkBaseOrderFragment {
    @Override
    protected int shiYongZhuangTai() {
        return 1;
    }
}
