// Stand-in for Easemob 2.x's EMChat: the SDK's start-up settings. The chat server is the in-memory
// one of EMChatManager, on this device.
package com.easemob.chat;

public class EMChat {
	private static final EMChat INSTANCE = new EMChat();
	private boolean appInited;
	private boolean autoLogin;
	private boolean debugMode;

	public static EMChat getInstance() {
		return INSTANCE;
	}

	public void setAppInited() {
		appInited = true;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	boolean isAutoLogin() {
		return autoLogin;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
}
