/*
 * Parse target for a contact-list reply: a code, a message and PhoneContactBean entries.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

/**
 * 用于解析获取电话中联系人的list
 */
public class ShouJiLianXiRenLieBiao {
	public String code;
	public String message;
	public List<PhoneContactBean> list;
}
