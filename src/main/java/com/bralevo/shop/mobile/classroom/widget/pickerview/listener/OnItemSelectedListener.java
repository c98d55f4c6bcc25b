/*
 * Callback that receives the index of the item reported as selected.
 */
package com.bralevo.shop.mobile.classroom.widget.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
