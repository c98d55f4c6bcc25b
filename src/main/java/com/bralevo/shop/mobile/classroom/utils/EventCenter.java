/*
 * Singleton that forwards every posted event to EventBus's default instance, so subscribers
 * registered there receive it.
 */
package com.bralevo.shop.mobile.classroom.utils;

import de.greenrobot.event.EventBus;

/**
 * 事件中心：把事件交给 EventBus 的默认总线。
 */
public class EventCenter {
	private static final EventCenter INSTANCE = new EventCenter();

	private EventCenter() {
	}

	public static EventCenter getInstance() {
		return INSTANCE;
	}

	public void post(Object event) {
		EventBus.getDefault().post(event);
	}
}
