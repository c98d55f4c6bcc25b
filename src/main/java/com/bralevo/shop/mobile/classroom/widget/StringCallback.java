/*
 * Callback interface with one method that receives a single string.
 */
package com.bralevo.shop.mobile.classroom.widget;

public interface StringCallback {
    public  void get(String today);
}
