/*
 * Event carrying a code and a study rate; the no-arg form leaves both zero.
 */
package com.bralevo.shop.mobile.classroom.utils;

/**
 * @Description 保存浏览记录
 */
 
public class SaveRecordEvent {
	public int code;

	public double studyRate;

	public SaveRecordEvent(){

	}
	public SaveRecordEvent(int code , double studyRate){
		this.code = code;
		this.studyRate = studyRate;
	}
}
