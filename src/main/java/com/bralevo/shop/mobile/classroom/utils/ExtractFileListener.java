/*
 * Callback pair that reports whether extracting a file succeeded or failed.
 */
package com.bralevo.shop.mobile.classroom.utils;

public interface ExtractFileListener {

		void onExtraFileSucceed();//解压文件成功
		
		void onExtraFileFailed();//解压文件失败
		
	}
