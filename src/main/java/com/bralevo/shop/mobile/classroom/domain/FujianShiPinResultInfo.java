/*
 * Wraps a response: a message, a code and a list of FujianShiPinInfo. Unlike its elements, the
 * wrapper does not implement Serializable.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class FujianShiPinResultInfo {

    private String message;
    /**
     * Kept as a String, so callers compare the code as text rather than as a number.
     */
    private String code;
    private List<FujianShiPinInfo> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String mMessage) {
        this.message = mMessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String mCode) {
        this.code = mCode;
    }

    public List<FujianShiPinInfo> getList() {
        return list;
    }

    public void setList(List<FujianShiPinInfo> mList) {
        this.list = mList;
    }
}
