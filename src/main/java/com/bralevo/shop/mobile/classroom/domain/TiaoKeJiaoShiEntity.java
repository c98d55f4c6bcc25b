/*
 * Reply wrapper with code, msg and a list of TiaoKeJiaoShiDetailEntity, each with a getter and a
 * setter. It implements Serializable, so Java serialization also writes every list element, whose
 * type must then be serializable too.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 调课：所选时间可用的教室列表，code 为 0 表示成功
 */
public class TiaoKeJiaoShiEntity implements Serializable {
    private int code;
    private String msg;
    private List<TiaoKeJiaoShiDetailEntity> data;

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

    public List<TiaoKeJiaoShiDetailEntity> getData() {
        return data;
    }

    public void setData(List<TiaoKeJiaoShiDetailEntity> data) {
        this.data = data;
    }
}
