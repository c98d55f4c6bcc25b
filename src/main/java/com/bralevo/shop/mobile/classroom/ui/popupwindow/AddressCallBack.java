/*
 * A single-method callback that passes back an address string.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow;

public interface AddressCallBack{
	public void call(String address);
}
