/*
 * Shows a centered, long-duration toast whose entire content is the inflated toast layout, so no
 * text is passed in.
 */
package com.bralevo.shop.mobile.classroom.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bralevo.shop.mobile.yd.R;

public class CustomToast {
	
	public static void showToast(Context context){
		Toast toastStart = null;
		//加载Toast布局
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast, null);
		// The layout is inflated with no parent because the Toast itself hosts the view.
		toastStart = new Toast(context);
		//设置Toast位置
		toastStart.setGravity(Gravity.CENTER, 0, 0);
		//设置Toast显示时间
		toastStart.setDuration(Toast.LENGTH_LONG);
		//设置显示布局
		toastStart.setView(toastRoot);
		//显示toast
		toastStart.show();
	}
}
