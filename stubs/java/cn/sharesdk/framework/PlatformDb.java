// Stand-in for ShareSDK's PlatformDb: the signed-in account of a platform (none on this device).
package cn.sharesdk.framework;

public class PlatformDb {
	String userId;

	public String getUserId() {
		return userId;
	}
}
