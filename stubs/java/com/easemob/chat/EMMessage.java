// Stand-in for Easemob 2.x's EMMessage: a chat message with a body, string attributes and a receiver.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
	public enum Type {
		TXT
	}

	/** A message to one user, or to a group. */
	public enum ChatType {
		Chat, GroupChat
	}

	final Type type;
	final Map<String, String> attributes = new HashMap<String, String>();
	TextMessageBody body;
	String to;
	String from;
	ChatType chatType = ChatType.Chat;
	long msgTime;

	private EMMessage(Type type) {
		this.type = type;
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type);
	}

	public void addBody(TextMessageBody body) {
		this.body = body;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public TextMessageBody getBody() {
		return body;
	}

	/** The sender's chat user name (null when sent while no one was logged in). */
	public String getFrom() {
		return from;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	/** When the message was sent (ms). */
	public long getMsgTime() {
		return msgTime;
	}

	/** The receiver's chat user name. */
	public void setReceipt(String to) {
		this.to = to;
	}
}
