/*
 * Sets the base list's status filter to 1, for the second tab.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

public class YkOrderFragment2 extends YkBaseOrderFragment {
    @Override
    protected int shiYongZhuangTai() {
        return 1;
    }
}
