/*
 * Opens the system dialer prefilled with a number; ACTION_DIAL does not place the call itself.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bralevo.shop.mobile.yd.R;

public class PhoneUtils {
	/**
	 * @Description 拨打号码
	 */
	public static void toPhone(Context mContext ,String str){
		Intent phone = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + str));
		mContext.startActivity(phone);
	}
	/**
	 * The number comes from the kf_tell string resource.
	 */
	public static void toKfPhone(Context mContext){
		Intent phone = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + mContext.getResources().getString(R.string.kf_tell)));
		mContext.startActivity(phone);
	}
}
