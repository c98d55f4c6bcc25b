/*
 * Groups six values that are set once through its only constructor; the fields are public and
 * non-final, so callers can read or overwrite them directly afterwards.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class ThirdLoginTalretixBean {

    public ThirdLoginTalretixBean(String appCode, int appNameType, String loginFrom, String nickName, String userImg, String from) {
        this.appCode = appCode;
        this.appNameType = appNameType;
        this.loginFrom = loginFrom;
        this.nickName = nickName;
        this.userImg = userImg;
        this.from = from;
    }

    public String appCode;
    public int appNameType;

    public String loginFrom;
    /**
     * 昵称
     */
    public String nickName;
    public String userImg;
    public String from;
}
