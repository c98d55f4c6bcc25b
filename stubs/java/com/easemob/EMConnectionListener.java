// Stand-in for Easemob 2.x's EMConnectionListener: chat server connection events.
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
