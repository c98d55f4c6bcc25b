/*
 * Serializable record of five String values, each exposed through an unchecked getter and setter,
 * so every value is null until its setter runs or something fills it from keys shaped like the
 * sample in the class comment.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change no longer
 * deserialize.
 */
public class AttendanceListEntity implements Serializable {


    /**
     * jiaZhangId : b807b9dc4e4b11e7bbb4520a49501b58
     * haiZiId : 1f9fd982462111e78b9800163e000951
     * haiZiXingMing : 李四
     * dingDanId : 35cdc34495334f6b9248be26df399245
     * keTangBiJiDingDanId : 06b2913cb8a3487f84e78a336888b3a6
     */

    private String jiaZhangId;
    private String haiZiId;
    private String haiZiXingMing;
    private String dingDanId;
    private String keTangBiJiDingDanId;

    public String getJiaZhangId() {
        return jiaZhangId;
    }

    public void setJiaZhangId(String jiaZhangId) {
        this.jiaZhangId = jiaZhangId;
    }

    public String getHaiZiId() {
        return haiZiId;
    }

    public void setHaiZiId(String haiZiId) {
        this.haiZiId = haiZiId;
    }

    public String getHaiZiXingMing() {
        return haiZiXingMing;
    }

    public void setHaiZiXingMing(String haiZiXingMing) {
        this.haiZiXingMing = haiZiXingMing;
    }

    public String getDingDanId() {
        return dingDanId;
    }

    public void setDingDanId(String dingDanId) {
        this.dingDanId = dingDanId;
    }

    public String getKeTangBiJiDingDanId() {
        return keTangBiJiDingDanId;
    }

    public void setKeTangBiJiDingDanId(String keTangBiJiDingDanId) {
        this.keTangBiJiDingDanId = keTangBiJiDingDanId;
    }


}
