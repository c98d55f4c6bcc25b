/*
 * Callbacks for a previous action and a next action.
 */
package com.bralevo.shop.mobile.classroom.utils;

public interface PopClickEvent {
	public void onPreClick();
	public void onNextClick();
}
