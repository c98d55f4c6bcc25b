// Stand-in for Easemob 2.x's EMGroup: a chat group as the in-memory chat server keeps it.
package com.easemob.chat;

import java.util.HashSet;
import java.util.Set;

public class EMGroup {
	final String groupId;
	final Set<String> blockedUsers = new HashSet<String>();
	boolean msgBlocked;

	EMGroup(String groupId) {
		this.groupId = groupId;
	}

	public boolean getMsgBlocked() {
		return msgBlocked;
	}
}
