/*
 * A serializable record for a video resource. It carries stage, grade and source codes, a
 * nickname, an owner id, an image path and a list of MyVideo entries. Fields are reached only
 * through plain getters and setters, and nothing checks their values.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

public class FujianShiPinInfo implements Serializable{
    private int xueDuan;
    /**
     * Kept as an int here, while FuJianInfo keeps nianJi as a String.
     */
    private int nianJi;
    private String niCheng;
    /**
     * Starts at 0 until set. No codes are defined for it in this class.
     */
    private int ziYuanLaiYuan;
    public int getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(int xueDuan) {
        this.xueDuan = xueDuan;
    }

    public int getZiYuanLaiYuan() {
        return ziYuanLaiYuan;
    }

    public void setZiYuanLaiYuan(int ziYuanLaiYuan) {
        this.ziYuanLaiYuan = ziYuanLaiYuan;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    private String yongYouZheId;

    public String getYongYouZheId() {
        return yongYouZheId;
    }

    public void setYongYouZheId(String yongYouZheId) {
        this.yongYouZheId = yongYouZheId;
    }

    private String ziYuanTuPian;

    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
    }

    public int getNianJi() {
        return nianJi;
    }

    public void setNianJi(int nianJi) {
        this.nianJi = nianJi;
    }
    /**
     * Holds several MyVideo entries rather than one address, and stays null until setUrl is
     * called.
     */
    private List<MyVideo> url;

    public List<MyVideo> getUrl() {
        return url;
    }

    public void setUrl(List<MyVideo> url) {
        this.url = url;
    }
}
