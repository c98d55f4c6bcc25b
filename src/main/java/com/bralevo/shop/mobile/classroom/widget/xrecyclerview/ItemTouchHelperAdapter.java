/*
 * Callbacks an adapter implements so dragging moves items and swiping removes them.
 */
package com.bralevo.shop.mobile.classroom.widget.xrecyclerview;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
