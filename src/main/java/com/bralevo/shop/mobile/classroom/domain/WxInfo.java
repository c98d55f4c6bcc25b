package com.bralevo.shop.mobile.classroom.domain;

/**
 * WeChat's sns/userinfo reply: the user's openid, nickname and avatar.
 */
public class WxInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
