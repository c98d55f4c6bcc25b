// Stand-in for ShareSDK's Platform: a sign-in/share platform whose client app is not installed on
// this device. No account is ever signed in; showUser reports an error to the listener.
package cn.sharesdk.framework;

public class Platform {
	private static final int ACTION_SHOW_USER = 8;
	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isClientValid() {
		return false;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void removeAccount() {
		db.userId = null;
	}

	public void removeAccount(boolean removeCookie) {
		removeAccount();
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disable) {
	}

	public void showUser(String account) {
		if (listener != null) {
			listener.onError(this, ACTION_SHOW_USER, new IllegalStateException(name + " client is not installed"));
		}
	}
}
