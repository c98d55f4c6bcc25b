/*
 * Serializable callback base whose two date-string methods do nothing until a subclass overrides
 * them.
 */
package com.bralevo.shop.mobile.classroom.communication_module.event;

import java.io.Serializable;

public class DayKeBiaoOnClick implements Serializable {
    public void onDayClick(String dateStr){}

    public void onTheOneDayDate(String dateStr){}
}
