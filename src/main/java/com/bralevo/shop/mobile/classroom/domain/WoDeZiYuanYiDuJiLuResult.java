/*
 * Wraps code, message and a list of WoDeZiYuanYiDuJiLu entries in one object. The setters take
 * m-prefixed parameters but assign the plain fields, and the list is stored by reference, not
 * copied.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class WoDeZiYuanYiDuJiLuResult {

    private String code;
    private String message;
    private List<WoDeZiYuanYiDuJiLu> list;

    public String getCode() {
        return code;
    }

    public void setCode(String mCode) {
        this.code = mCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String mMessage) {
        this.message = mMessage;
    }

    public List<WoDeZiYuanYiDuJiLu> getList() {
        return list;
    }

    public void setList(List<WoDeZiYuanYiDuJiLu> mList) {
        this.list = mList;
    }
}
