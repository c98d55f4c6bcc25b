// Stand-in for Easemob 2.x's EMGroupManager. No chat server can be had: groups are kept in memory on
// this device. A group the app's backend made is taken as existing the first time it is asked for.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
	private static final EMGroupManager INSTANCE = new EMGroupManager();
	private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	public synchronized EMGroup getGroupFromServer(String groupId) throws EaseMobException {
		EMGroup group = groups.get(groupId);
		if (group == null) {
			group = new EMGroup(groupId);
			groups.put(groupId, group);
		}
		return group;
	}

	public synchronized void createOrUpdateLocalGroup(EMGroup group) {
		groups.put(group.groupId, group);
	}

	public void blockUser(String groupId, String username) throws EaseMobException {
		EMGroup group = getGroupFromServer(groupId);
		synchronized (this) {
			group.blockedUsers.add(username);
		}
	}

	public synchronized void exitAndDeleteGroup(String groupId) throws EaseMobException {
		groups.remove(groupId);
	}

	public void blockGroupMessage(String groupId) throws EaseMobException {
		EMGroup group = getGroupFromServer(groupId);
		synchronized (this) {
			group.msgBlocked = true;
		}
	}

	public void unblockGroupMessage(String groupId) throws EaseMobException {
		EMGroup group = getGroupFromServer(groupId);
		synchronized (this) {
			group.msgBlocked = false;
		}
	}
}
