/*
 * Chooses the Uri-to-path helper by SDK level: KitKat and newer use GetPathFromUri4KitKat, and
 * older devices use GetPathFromUriBeforeKitKat.
 */
package com.zxing.view;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class GetPathFromUri {
	public static String getPathFromUri(Context context, Uri uri) {
		if (Version.isVersionAvaliable(Build.VERSION_CODES.KITKAT))
			return GetPathFromUri4KitKat.getPath(context, uri);
		else
			return GetPathFromUriBeforeKitKat.getPath(context, uri);
	}
}
