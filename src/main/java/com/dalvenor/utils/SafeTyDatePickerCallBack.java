/*
 * Receives the date picked in SafeTyDatePickerPopupWindow as a yyyy-MM-dd string.
 */
package com.dalvenor.utils;

public interface SafeTyDatePickerCallBack{
	
	public void getDate(String now) ;

}
