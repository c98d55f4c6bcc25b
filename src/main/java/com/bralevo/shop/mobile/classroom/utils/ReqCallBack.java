/*
 * Asynchronous result callback, with a typed success or an error message.
 */
package com.bralevo.shop.mobile.classroom.utils;

/**
 * 类似于ajax访问，用于异步方式访问网络。
 */
public interface ReqCallBack<T> {
	void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
