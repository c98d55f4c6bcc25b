/*
 * Holds one market resource record in package-private fields, with public getters and setters that
 * store and return values unchanged. Counts, scores, codes and the price use boxed Integer and
 * Float, so they can be null, and unboxing a null into int or float throws NullPointerException;
 * zhiDingBiaoZhi alone is a primitive int. Two fields differ only in the case of their first
 * letter, and only the capitalized one has accessors.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class MarketResours implements Serializable {

    /**
     * Fields have no access modifier, so any class in this package can read and write them without
     * going through the setters.
     */
    String shiChangZiYuanId;
    /**
     * ChuangJianShiJian, with a capital C, is the field that getChuangJianShiJian and
     * setChuangJianShiJian use.
     */
    String ChuangJianShiJian;
    String yongHuId;
    String ziYuanBiaoTi;
    Integer ziYuanLeiXing;
    String ziYuanMiaoShu;
    int zhiDingBiaoZhi;
    String chuangJianBiaoZhi;
    Float jiaGe;
    Integer shenHeZhuangTai;
    Integer pingLunShu;
    Integer zanShu;
    Float pingJunPingFen;
    /**
     * chuangJianShiJian is a separate field from ChuangJianShiJian; no accessor in this class
     * touches it, so it stays null unless package code assigns it directly.
     */
    String chuangJianShiJian;
    Integer xiaZaiShu;
    String beiZhuMing;
    String touXiang;
    String niCheng;
    Integer leiXing;
    String miaoShu;
    String ziYuanTuPian;
    /**
     * nianJi is a String while xueDuan and xueKe are Integer, so the three are read and compared
     * differently.
     */
    String nianJi;
    //    学龄段
    Integer xueDuan;
  //  学科
    Integer xueKe;


    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
    }

    /**
     * Returns null when no price was set; float p = getJiaGe() throws NullPointerException in that
     * case.
     */
    public Float getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(Float jiaGe) {
        this.jiaGe = jiaGe;
    }

    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    public String getNianJi() {
        return nianJi;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }



    public String getChuangJianShiJian() {
        return ChuangJianShiJian;
    }

    /**
     * The parameter differs from the field only by case, so the assignment needs no this. prefix
     * and writes ChuangJianShiJian.
     */
    public void setChuangJianShiJian(String chuangJianShiJian) {
        ChuangJianShiJian = chuangJianShiJian;
    }

    public String getShiChangZiYuanId() {
        return shiChangZiYuanId;
    }

    public void setShiChangZiYuanId(String shiChangZiYuanId) {
        this.shiChangZiYuanId = shiChangZiYuanId;
    }

    public Integer getXiaZaiShu() {
        return xiaZaiShu;
    }

    public void setXiaZaiShu(Integer xiaZaiShu) {
        this.xiaZaiShu = xiaZaiShu;
    }

    public String getZiYuanMiaoShu() {
        return ziYuanMiaoShu;
    }

    public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
        this.ziYuanMiaoShu = ziYuanMiaoShu;
    }

    public Integer getZanShu() {
        return zanShu;
    }

    public void setZanShu(Integer zanShu) {
        this.zanShu = zanShu;
    }

    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public String getBeiZhuMing() {
        return beiZhuMing;
    }

    public void setBeiZhuMing(String beiZhuMing) {
        this.beiZhuMing = beiZhuMing;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }


    public String getChuangJianBiaoZhi() {
        return chuangJianBiaoZhi;
    }

    public void setChuangJianBiaoZhi(String chuangJianBiaoZhi) {
        this.chuangJianBiaoZhi = chuangJianBiaoZhi;
    }

    public Integer getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(Integer leiXing) {
        this.leiXing = leiXing;
    }

    public String getMiaoShu() {
        return miaoShu;
    }

    public void setMiaoShu(String miaoShu) {
        this.miaoShu = miaoShu;
    }

    public Integer getPingLunShu() {
        return pingLunShu;
    }

    public void setPingLunShu(Integer pingLunShu) {
        this.pingLunShu = pingLunShu;
    }

    public Integer getShenHeZhuangTai() {
        return shenHeZhuangTai;
    }

    public void setShenHeZhuangTai(Integer shenHeZhuangTai) {
        this.shenHeZhuangTai = shenHeZhuangTai;
    }



    /**
     * pingJunPingFen is a Float stored as given; nothing here recomputes it from pingLunShu or any
     * other count.
     */
    public Float getPingJunPingFen() {
        return pingJunPingFen;
    }

    public void setPingJunPingFen(Float pingJunPingFen) {
        this.pingJunPingFen = pingJunPingFen;
    }

    /**
     * Returns 0 when never set, because zhiDingBiaoZhi is a primitive int, unlike the boxed
     * counters that return null.
     */
    public int getZhiDingBiaoZhi() {
        return zhiDingBiaoZhi;
    }

    public void setZhiDingBiaoZhi(int zhiDingBiaoZhi) {
        this.zhiDingBiaoZhi = zhiDingBiaoZhi;
    }

}
