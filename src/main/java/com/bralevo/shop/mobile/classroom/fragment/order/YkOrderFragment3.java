/*
 * Sets the base list's status filter to -1, for the third tab.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

public class YkOrderFragment3 extends YkBaseOrderFragment {
    @Override
    protected int shiYongZhuangTai() {
        return -1;
    }
}
