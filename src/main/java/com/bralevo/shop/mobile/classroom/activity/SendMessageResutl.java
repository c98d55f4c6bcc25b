/*
 * Callback pair for the outcome of sending a message: the text on success, or failure.
 */
package com.bralevo.shop.mobile.classroom.activity;

/**
 * 文件描述：发消息后的结果
 */
public interface SendMessageResutl {
    public  void sendMessageSuccess(String message);
    public void sendMessageSFail();
}
