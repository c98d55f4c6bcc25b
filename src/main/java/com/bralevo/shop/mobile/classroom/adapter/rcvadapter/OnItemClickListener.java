/*
 * Callback for list item taps: a plain click gets the position, a long click also receives the
 * item.
 */
package com.bralevo.shop.mobile.classroom.adapter.rcvadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);

}
