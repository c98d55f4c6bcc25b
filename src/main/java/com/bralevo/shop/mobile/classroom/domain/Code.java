package com.bralevo.shop.mobile.classroom.domain;

/**
 * Reply of the WeChat binding call: code 1 means bound, msg is shown either way.
 */
public class Code {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
