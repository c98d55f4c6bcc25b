/*
 * Maps each of four integer API types to a base URL constant from HttpUtil, so callers can pick a
 * server root.
 */
package com.bralevo.shop.mobile.classroom.utils;

public class ApiConstants {
	/**我的*/
	public static final int WD = 0;
	/**一教家*/
	public static final int ONE = 1;
	public static final int BK = 2;
	// 考拉中心
	public static final int TALRETIX = 3;
	//根据类型返回对应的接口根地址
	public static String switchUrl(int i){
    	// Any other type keeps this empty string as the result.
    	String url = "";
    	switch (i) {
    	case WD: url = HttpUtil.URL;break;
    	case ONE:url = HttpUtil.YJJ_URL_BASE;break;
    	case BK:url = HttpUtil.BaseUrl_BK;break;
    	case TALRETIX:url = HttpUtil.CENTER_TALRETIX;
		default: break;
    	}
    	return url;
    }
}
