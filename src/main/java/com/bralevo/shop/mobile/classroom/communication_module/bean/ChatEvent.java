/*
 * Wraps one public boolean, set by the constructor and readable or overwritable directly by
 * whoever receives the event.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

/**
 * 类描述：聊天界面发送的事件
 */
public class ChatEvent {
    //聊天界面是否被销毁
    public boolean chatActivityFinish;

    public ChatEvent(boolean chatActivityFinish) {
        this.chatActivityFinish = chatActivityFinish;
    }
}
