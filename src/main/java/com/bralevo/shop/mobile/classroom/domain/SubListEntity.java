/*
 * Mutable bean for one graded sub-item. Each of the four fields has a getter and a setter, so a
 * grading result can be filled in any order. ziTiDeFen is a float while ShiJuanTiMuInfo scores are
 * double, so widening exposes float rounding: 0.1f becomes 0.10000000149011612.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 批阅结果中的一个小题：编号、得分、点评内容和点评语音时长
 */
public class SubListEntity {
    private int xiaoTiBianHao;
    private float ziTiDeFen;
    private String ziTiPiYueNeiRong;
    private String ziTiPiYueYuYinShiJian;

    public int getXiaoTiBianHao() {
        return xiaoTiBianHao;
    }

    public void setXiaoTiBianHao(int xiaoTiBianHao) {
        this.xiaoTiBianHao = xiaoTiBianHao;
    }

    public float getZiTiDeFen() {
        return ziTiDeFen;
    }

    public void setZiTiDeFen(float ziTiDeFen) {
        this.ziTiDeFen = ziTiDeFen;
    }

    public String getZiTiPiYueNeiRong() {
        return ziTiPiYueNeiRong;
    }

    public void setZiTiPiYueNeiRong(String ziTiPiYueNeiRong) {
        this.ziTiPiYueNeiRong = ziTiPiYueNeiRong;
    }

    public String getZiTiPiYueYuYinShiJian() {
        return ziTiPiYueYuYinShiJian;
    }

    public void setZiTiPiYueYuYinShiJian(String ziTiPiYueYuYinShiJian) {
        this.ziTiPiYueYuYinShiJian = ziTiPiYueYuYinShiJian;
    }
}
