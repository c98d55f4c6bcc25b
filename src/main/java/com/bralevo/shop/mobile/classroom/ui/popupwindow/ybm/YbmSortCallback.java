/*
 * Callback receiving the sort option number chosen in the sort popup.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

/**
 * 排序弹出框的回调
 */
public interface YbmSortCallback {
	public void sort(int number);
}
