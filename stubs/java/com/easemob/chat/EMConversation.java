// Stand-in for Easemob 2.x's EMConversation: the messages exchanged with one user or group, kept in
// memory by EMChatManager.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final List<EMMessage> messages;

	EMConversation(List<EMMessage> messages) {
		this.messages = messages;
	}

	/** A copy of the messages, oldest first. */
	public List<EMMessage> getAllMessages() {
		synchronized (EMChatManager.getInstance()) {
			return new ArrayList<EMMessage>(messages);
		}
	}
}
