// Stand-in for Easemob 2.x's EMChatManager. No chat server can be had: accounts and conversations
// are kept in memory on this device, and the connection to this "server" never drops.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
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

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException("user already exist: " + username);
		}
		accounts.put(username, password);
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	/** Keeps the message, sent by the current user, in the conversation with its receiver. */
	public void sendMessage(EMMessage message, EMCallBack callBack) {
		synchronized (this) {
			message.from = currentUser;
			messages(message.to).add(message);
		}
		callBack.onSuccess();
	}

	/** The conversation with this user (or group), made empty the first time it is asked for. */
	public synchronized EMConversation getConversation(String username) {
		return new EMConversation(messages(username));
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
