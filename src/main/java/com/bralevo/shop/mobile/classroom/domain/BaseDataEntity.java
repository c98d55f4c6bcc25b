/*
 * Carries the status pair shared by replies; code defaults to 0 and msg to null until set.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 接口返回的公共部分：code 与 msg。
 */
public class BaseDataEntity {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
