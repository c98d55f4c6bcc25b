package com.bralevo.shop.mobile.classroom.utils;

/**
 * description :自定义View事件回调接口
 */
public interface IOnButtonClickListener {
    /**
     * Two overloads: one also carries the icon and text positions.
     */
    void onButtonClicked(int position, int clickIconPos, int clickTextPos);
    void onButtonClicked(int position);
}
