/*
 * Mutable carrier of public group fields, where the booleans default to false and the strings to
 * null.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

public class GroupEvent {
   public String tz;
   public boolean deleteGroup;
   public boolean exitGroup;
   public boolean tongzhi;
   public boolean changeGroupName;
   public String groupName;

}
