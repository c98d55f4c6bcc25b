// Stand-in for Easemob 2.x's EMChatManager. No chat server can be had: accounts and conversations
// are kept in memory on this device, and the connection to this "server" never drops.
package com.easemob.chat;

import com.bralevo.shop.mobile.classroom.controller.HXSDKHelper;
import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	private static final EMChatManager INSTANCE = new EMChatManager();
	private final EMChatOptions options = new EMChatOptions();
	private final Map<String, String> accounts = new HashMap<String, String>();
	private final Map<String, List<EMMessage>> conversations = new HashMap<String, List<EMMessage>>();
	/** The logged-in chat user; null while no one is logged in. */
	private String currentUser;

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	/** The in-memory connection never drops, so the listener gets no events. */
	public void addConnectionListener(EMConnectionListener listener) {
	}

	/** No listener is kept (see addConnectionListener), so there is nothing to remove. */
	public void removeConnectionListener(EMConnectionListener listener) {
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException("user already exist: " + username);
		}
		accounts.put(username, password);
	}

	public synchronized String getCurrentUser() {
		autoLogin();
		return currentUser;
	}

	/**
	 * Auto-login (EMChat.setAutoLogin): the real SDK logs in again with the chat account it kept on the device.
	 * Here the account is the one the app keeps in its HXSDKHelper model (user name and password); while one is
	 * kept with a password, it is the current user.
	 */
	private void autoLogin() {
		if (!EMChat.getInstance().isAutoLogin()) {
			return;
		}
		HXSDKHelper helper = HXSDKHelper.getInstance();
		if (helper == null || helper.getModel() == null) {
			return;
		}
		String username = helper.getHXId();
		if (username != null && helper.getPassword() != null) {
			currentUser = username;
		}
	}

	/** Keeps the message, sent by the current user, in the conversation with its receiver. */
	public void sendMessage(EMMessage message, EMCallBack callBack) {
		synchronized (this) {
			message.from = getCurrentUser();
			message.msgTime = System.currentTimeMillis();
			messages(message.to).add(message);
		}
		callBack.onSuccess();
	}

	/** The conversation with this user (or group), made empty the first time it is asked for. */
	public synchronized EMConversation getConversation(String username) {
		return new EMConversation(username, messages(username));
	}

	/** Every conversation of this device that has messages, by user name (or group id). */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		Hashtable<String, EMConversation> all = new Hashtable<String, EMConversation>();
		for (Map.Entry<String, List<EMMessage>> e : conversations.entrySet()) {
			if (!e.getValue().isEmpty()) {
				all.put(e.getKey(), new EMConversation(e.getKey(), e.getValue()));
			}
		}
		return all;
	}

	private List<EMMessage> messages(String username) {
		List<EMMessage> messages = conversations.get(username);
		if (messages == null) {
			messages = new ArrayList<EMMessage>();
			conversations.put(username, messages);
		}
		return messages;
	}

	/** Empties the conversation's messages. */
	public synchronized boolean clearConversation(String username) {
		List<EMMessage> messages = conversations.get(username);
		if (messages != null) {
			messages.clear();
		}
		return messages != null;
	}

	public synchronized boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		return conversations.remove(username) != null;
	}

	/** Ends the session: the current user and its conversations are dropped. */
	public void logout(EMCallBack callBack) {
		synchronized (this) {
			currentUser = null;
			conversations.clear();
		}
		if (callBack != null) {
			callBack.onSuccess();
		}
	}
}
