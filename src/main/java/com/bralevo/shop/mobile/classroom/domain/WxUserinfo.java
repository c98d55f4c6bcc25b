package com.bralevo.shop.mobile.classroom.domain;

/**
 * WeChat's oauth2/access_token reply: the token and the openid of the user who authorized the app.
 */
public class WxUserinfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
