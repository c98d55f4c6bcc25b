/*
 * Keeps a contact map keyed by user name next to the HXSDKHelper login state, and drops that map
 * when the user logs out.
 */
package com.bralevo.shop.mobile.classroom;

import com.bralevo.shop.mobile.classroom.communication_module.bean.User;
import com.bralevo.shop.mobile.classroom.controller.HXSDKHelper;
import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 本应用的环信帮助类：在 HXSDKHelper 之上保存好友列表（内存中，key 为用户名）。
 */
public class DemoHXSDKHelper extends HXSDKHelper {
	private Map<String, User> contactList = new HashMap<String, User>();

	public Map<String, User> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	/** 退出时好友列表一并清空。 */
	@Override
	public void logout(EMCallBack callback) {
		// The field gets a new map instead of the old one being cleared, so a map taken earlier
		// from getContactList keeps its entries.
		contactList = new HashMap<String, User>();
		super.logout(callback);
	}
}
