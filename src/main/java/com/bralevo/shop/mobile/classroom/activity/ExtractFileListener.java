/*
 * Callback pair reporting whether a file extraction succeeded or failed.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface ExtractFileListener {

	/**
	 * 解压成功
	 */
	public void onExtraFileSucceed();

	/**
	 * 
	 * 解压失败
	 * 
	 * */
	public void onExtraFileFailed();

}
