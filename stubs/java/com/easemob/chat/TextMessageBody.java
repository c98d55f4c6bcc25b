// Stand-in for Easemob 2.x's TextMessageBody: the text of a message.
package com.easemob.chat;

public class TextMessageBody {
	final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
