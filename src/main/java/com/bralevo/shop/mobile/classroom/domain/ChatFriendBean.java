/*
 * The constructor sets three strings; messageList is never set there, so it stays null until
 * assigned directly.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class ChatFriendBean {

    public String niCheng;
    public String haoYouHuanXinId;
    public String image;
    public List<HistoryMsgBean> messageList;

    public ChatFriendBean(String niCheng,String haoYouHuanXinId, String image) {
        this.niCheng = niCheng;
        this.haoYouHuanXinId = haoYouHuanXinId;
        this.image = image;
    }
}
