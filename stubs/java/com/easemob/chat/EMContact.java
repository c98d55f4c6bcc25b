// Stand-in for Easemob 2.x's EMContact: a chat contact, known by its user name, with an optional nick.
package com.easemob.chat;

import java.io.Serializable;

public class EMContact implements Serializable {
	protected String username;
	protected String nick;

	public String getUsername() {
		return username;
	}
}
