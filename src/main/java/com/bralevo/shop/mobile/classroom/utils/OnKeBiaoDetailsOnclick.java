/*
 * Callback taking the int position of a selected item.
 */
package com.bralevo.shop.mobile.classroom.utils;

public interface OnKeBiaoDetailsOnclick {
    public void selected(int position);
}
