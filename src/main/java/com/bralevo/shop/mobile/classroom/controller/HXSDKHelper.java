/*
 * Base class for the chat SDK setup. Each new instance registers itself as the one returned by
 * getInstance(). Until onInit runs, the model and notifier are null, so the HX id, password and
 * logout calls depend on onInit having run first.
 */
package com.bralevo.shop.mobile.classroom.controller;

import android.app.NotificationManager;
import android.content.Context;

import com.bralevo.shop.mobile.classroom.DemoHXSDKModel;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * 环信 SDK 的帮助类基类。只有一个实例（构造时登记），getInstance() 返回它。
 * onInit 之后才有 model（保存 HX id 和密码）和新消息通知的 notifier。
 */
public abstract class HXSDKHelper {
	private static HXSDKHelper me;
	protected Context appContext;
	protected DemoHXSDKModel hxModel;
	private Notifier notifier;

	protected HXSDKHelper() {
		// The last subclass constructed replaces any earlier instance.
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	public void onInit(Context context) {
		appContext = context;
		hxModel = new DemoHXSDKModel(context);
		notifier = new Notifier(context);
	}

	public DemoHXSDKModel getModel() {
		return hxModel;
	}

	public Notifier getNotifier() {
		return notifier;
	}

	public String getHXId() {
		return hxModel.getHXId();
	}

	public void setHXId(String hxId) {
		hxModel.setHXId(hxId);
	}

	public String getPassword() {
		return hxModel.getPassword();
	}

	public void setPassword(String password) {
		hxModel.setPassword(password);
	}

	/** 退出环信：清掉保存的密码，再退出聊天服务器，结果交给 callback。 */
	public void logout(EMCallBack callback) {
		// The saved password is cleared before the logout request, so it is already gone even if
		// the logout later fails.
		setPassword(null);
		EMChatManager.getInstance().logout(callback);
	}

	/** 新消息通知。 */
	public static class Notifier {
		/**
		 * Notification id that reset() cancels.
		 */
		static final int NOTIFY_ID = 341;
		private final NotificationManager notificationManager;

		Notifier(Context context) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		/** 清除新消息通知（回到界面时调用）。 */
		public void reset() {
			// Removes only the notification posted under NOTIFY_ID, leaving any others in place.
			notificationManager.cancel(NOTIFY_ID);
		}
	}
}
