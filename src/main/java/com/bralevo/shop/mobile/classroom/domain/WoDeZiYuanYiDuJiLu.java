/*
 * Serializable bean that holds four String fields for one entry, each read and written through a
 * plain getter and setter pair; WoDeZiYuanYiDuJiLuResult carries a list of these.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class WoDeZiYuanYiDuJiLu implements Serializable {

    private String yongHuId;
    private String niCheng;
    private String touXiangUrl;
    /**
     * yueDuShiJian is kept as text; no parsing or format check happens here.
     */
    private String yueDuShiJian;



    public String getYueDuShiJian() {
        return yueDuShiJian;
    }

    public void setYueDuShiJian(String yueDuShiJian) {
        this.yueDuShiJian = yueDuShiJian;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }
}
