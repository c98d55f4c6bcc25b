/*
 * Sets the base list's status filter to 0, for the first tab.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

public class YkOrderFragment1 extends YkBaseOrderFragment {
    @Override
    protected int shiYongZhuangTai() {
        return 0;
    }
}
