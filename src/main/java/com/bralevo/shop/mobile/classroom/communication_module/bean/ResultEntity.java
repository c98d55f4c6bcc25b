/*
 * Holds one row of list content in one of two shapes, chosen by which constructor builds it.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

/**
 * 列表内容
 */
public class ResultEntity {
	public String time; // 时间
	public String startTime; // 启始时间
	public String endTime; // 结束时间
	public int state; // 状态
	public int payState; // 缴费状态
	
	public String upTime; // 时间
	public String State; // 状态
	public String sale;

	/**
	 * Fills the int-state shape; upTime, State and sale stay null.
	 */
	public ResultEntity(String mTime, String mStartTime, String mEndTime, int mState, int mPayState) {
		time = mTime;
		startTime = mStartTime;
		endTime = mEndTime;
		state = mState;
		payState = mPayState;
	}

	/**
	 * Fills the string-state shape; time stays null and the int fields state and payState stay 0,
	 * apart from the String field State.
	 */
	public ResultEntity(String mUpTime, String mStartTime, String mEndTime, String mState, String mSale) {
		upTime = mUpTime;
		startTime = mStartTime;
		endTime = mEndTime;
		State = mState;
		sale = mSale;
	}
}
