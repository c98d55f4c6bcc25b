/*
 * Sets the base list's dingDanZhuangTai filter to status 0, for the third tab.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

public class PkOrderFragment3 extends PkBaseOrderFragment {
    @Override
    protected int shiYongZhuangTai() {
        return 0;
    }
}
