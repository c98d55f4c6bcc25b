// Stand-in for Easemob 2.x's EMConversation: the messages exchanged with one user or group, kept in
// memory by EMChatManager.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final String username;
	private final List<EMMessage> messages;

	EMConversation(String username, List<EMMessage> messages) {
		this.username = username;
		this.messages = messages;
	}

	/** The other user's chat name, or the group id. */
	public String getUserName() {
		return username;
	}

	/** A group's conversation: its messages are group messages. */
	public boolean isGroup() {
		EMMessage last = getLastMessage();
		return last != null && last.chatType == EMMessage.ChatType.GroupChat;
	}

	public int getMsgCount() {
		synchronized (EMChatManager.getInstance()) {
			return messages.size();
		}
	}

	/** The newest message, or null. */
	public EMMessage getLastMessage() {
		synchronized (EMChatManager.getInstance()) {
			return messages.isEmpty() ? null : messages.get(messages.size() - 1);
		}
	}

	/** A copy of the messages, oldest first. */
	public List<EMMessage> getAllMessages() {
		synchronized (EMChatManager.getInstance()) {
			return new ArrayList<EMMessage>(messages);
		}
	}
}
