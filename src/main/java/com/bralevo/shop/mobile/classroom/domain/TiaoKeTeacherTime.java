/*
 * Same shape as TiaoKeJiaoShiEntity, with code, msg and a settable list of
 * TiaoKeTeacherTimeDetail. It does not implement Serializable, so it can't go through Java
 * serialization.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 调课：老师在所选日期已占用的时间（课次）列表，code 为 0 表示成功
 */
public class TiaoKeTeacherTime {
    private int code;
    private String msg;
    private List<TiaoKeTeacherTimeDetail> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TiaoKeTeacherTimeDetail> getData() {
        return data;
    }

    public void setData(List<TiaoKeTeacherTimeDetail> data) {
        this.data = data;
    }
}
