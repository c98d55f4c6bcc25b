package com.bralevo.shop.mobile.classroom.utils;

/**
 * description :自定义View事件回调接口
 */
public interface IOnButtonClickListener {
    /**
     * Two overloads: one also carries the position on the row's grid and the position counted
     * across all rows.
     */
    void onButtonClicked(int position, int positionOnGridView, int totalPosition);
    void onButtonClicked(int position);
}
