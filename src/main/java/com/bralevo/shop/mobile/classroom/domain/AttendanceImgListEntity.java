/*
 * Serializable record of one int and three strings, each reached through a plain getter and setter
 * with no checks, so the strings stay null and the int stays 0 until set. Field names match the
 * keys of the sample in the class comment.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class AttendanceImgListEntity implements Serializable {

    /**
     * leiXing : 3
     * imgId : 05904dfc71e7495cb04daba9ac9d3476
     * keTangBiJiId : c8f07589793811e78762f65f57e9183b
     * url : http://203.0.113.10:8030/schoolroomv5/userRes/1478335375002.jpg
     */

    private int leiXing;
    private String imgId;
    private String keTangBiJiId;
    private String url;

    public int getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getKeTangBiJiId() {
        return keTangBiJiId;
    }

    public void setKeTangBiJiId(String keTangBiJiId) {
        this.keTangBiJiId = keTangBiJiId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
