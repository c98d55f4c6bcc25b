/*
 * Holds a status code, a message and a list of UserInfo for a batch user lookup; any of them may
 * be unset, leaving 0 or null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 通过用户名获取一组用户信息的返回结果
 */
public class HuoQuYongHuXiangQingResult {
    private int code;
    private String message;
    private List<UserInfo> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }
}
