/*
 * Holds one history message in four public fields, which the only constructor fills and which can
 * be reassigned directly afterwards.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class HistoryMsgBean {
    public String msgId;
    public PayloadBean payload;
    public String chatType;
    public long timestamp;

    public HistoryMsgBean(String msgId, PayloadBean payload, String chatType, long timestamp) {
        this.msgId = msgId;
        this.payload = payload;
        this.chatType = chatType;
        this.timestamp = timestamp;
    }
}
