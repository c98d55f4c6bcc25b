// Stand-in for ShareSDK's ShareSDK: hands out the sign-in/share platforms. The sign-in and share
// services are not rebuilt (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static Platform getPlatform(String name) {
		return new Platform(name);
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}

	/** No authorization page is ever shown, so there are no cookies to remove. */
	public static void removeCookieOnAuthorize(boolean remove) {
	}
}
