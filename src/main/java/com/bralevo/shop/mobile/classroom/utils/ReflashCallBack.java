/*
 * Single callback used to ask a list to refresh.
 */
package com.bralevo.shop.mobile.classroom.utils;

/**
 * 列表自动刷新接口
 */
public interface ReflashCallBack {
	public void reFlash();
}
