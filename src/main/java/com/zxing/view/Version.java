/*
 * Reports whether the device's SDK level is at least needSDK, so an equal level counts as
 * available.
 */
package com.zxing.view;

import android.os.Build;

public class Version {
	public static boolean isVersionAvaliable(int needSDK){
		return (Build.VERSION.SDK_INT >= needSDK);
	}
}
