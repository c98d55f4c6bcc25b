/*
 * Serializable bean for one detail record. It holds scalar fields (ids, text, int counts and
 * flags) plus three lists of BiaoQianInfo, MuLuInfo and HaoYouYiDuJiLuList, each behind a getter
 * and setter with no logic. The setters store list references as given, so the object shares its
 * lists with whoever passed them in. Serializing an instance also writes the elements of any
 * non-null list.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 学习单详情内容
 */
public class XueXiDanXiangQing implements Serializable {
    /**
     * 学习单id
     */
    private String xueXiDanId;
    /**
     * 学科
     */
    private int xueKe;
    /**
     * 学段
     */
    private int xueDuan;
    /**
     * 昵称
     */
    private String niCheng;
    /**
     * 创建时间
     */
    private String chuangJianShiJian;
    /**
     * 描述
     */
    private String miaoShu;
    /**
     * 标题
     */
    private String biaoTi;
    /**
     * 年级
     */
    private int nianJi;

    /*市场资源id*/
    String shiChangZiYuanId;
    /*标签*/
    private List<BiaoQianInfo> biaoQian;
    /*目录信息*/
    private List<MuLuInfo> muLu;
    /*学习单封面*/
    private String fengMian;
    /*用户id*/
    private String yongHuId;
    /*发送人数*/
    private int faSongRenShu;
    /*阅读人数*/
    private int yueDuRenShu;
    /*来源*/
    private String laiYuan;
    /*是否下架*/
    private int shiFouXiaJia;

    /*类型*/
    private int leiXing;

    /*是否需要更新*/
    private int shiFouXuYaoGengXin;

    /*好友已读记录*/
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList;


    /**
     * biaoQian is returned as stored, so callers can change the list held here; it is null until
     * setBiaoQian runs.
     */
    public List<BiaoQianInfo> getBiaoQian() {
        return biaoQian;
    }

    public void setBiaoQian(List<BiaoQianInfo> biaoQian) {
        this.biaoQian = biaoQian;
    }

    public List<MuLuInfo> getMuLu() {
        return muLu;
    }

    /**
     * setMuLu replaces the reference, so passing null clears the field rather than emptying the
     * old list.
     */
    public void setMuLu(List<MuLuInfo> muLu) {
        this.muLu = muLu;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getFengMian() {
        return fengMian;
    }

    public void setFengMian(String fengMian) {
        this.fengMian = fengMian;
    }

    /*获取学科*/
    public int getXueKe() {
        // xueKe, xueDuan and nianJi are ints, so an unset value reads 0 rather than null.
        return xueKe;
    }

    public void setXueKe(int xueKe) {
        this.xueKe = xueKe;
    }

    /*学习单ID*/
    public String getXueXiDanId() {
        return xueXiDanId;
    }

    public void setXueXiDanId(String xueXiDanId) {
        this.xueXiDanId = xueXiDanId;
    }

    /*学段*/
    public int getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(int xueDuan) {
        this.xueDuan = xueDuan;
    }

    /*昵称*/
    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    /*创建时间*/
    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    /*描述*/
    public String getMiaoShu() {
        return miaoShu;
    }

    public void setMiaoShu(String miaoShu) {
        this.miaoShu = miaoShu;
    }

    /*标题*/
    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    /*年级*/
    public int getNianJi() {
        return nianJi;
    }

    public void setNianJi(int nianJi) {
        this.nianJi = nianJi;
    }

    /**
     * haoYouYiDuJiLuList is stored and returned by reference and may be null.
     */
    public List<HaoYouYiDuJiLuList> getHaoYouYiDuJiLuList() {
        return haoYouYiDuJiLuList;
    }

    public void setHaoYouYiDuJiLuList(List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList) {
        this.haoYouYiDuJiLuList = haoYouYiDuJiLuList;
    }

    /**
     * faSongRenShu and yueDuRenShu are set separately, and neither one is derived from the size of
     * haoYouYiDuJiLuList.
     */
    public int getFaSongRenShu() {
        return faSongRenShu;
    }

    public void setFaSongRenShu(int faSongRenShu) {
        this.faSongRenShu = faSongRenShu;
    }


    public int getYueDuRenShu() {
        return yueDuRenShu;
    }

    public void setYueDuRenShu(int yueDuRenShu) {
        this.yueDuRenShu = yueDuRenShu;
    }

    /**
     * laiYuan is a String, unlike the int flags around it, and may be null.
     */
    public String getLaiYuan() {
        return laiYuan;
    }

    public void setLaiYuan(String laiYuan) {
        this.laiYuan = laiYuan;
    }

    /**
     * shiFouXiaJia is an int, not a boolean, so any value is accepted and an unset record returns
     * 0.
     */
    public int getShiFouXiaJia() {
        return shiFouXiaJia;
    }

    public void setShiFouXiaJia(int shiFouXiaJia) {
        this.shiFouXiaJia = shiFouXiaJia;
    }

    /**
     * shiChangZiYuanId has no modifier, so same-package code can also set it directly without
     * setShiChangZiYuanId.
     */
    public String getShiChangZiYuanId() {
        return shiChangZiYuanId;
    }

    public void setShiChangZiYuanId(String shiChangZiYuanId) {
        this.shiChangZiYuanId = shiChangZiYuanId;
    }

    /**
     * leiXing takes any int; no set of allowed values is enforced here.
     */
    public int getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    /**
     * shiFouXuYaoGengXin is likewise an int with no range check, and reading it before it is set
     * gives 0.
     */
    public int getShiFouXuYaoGengXin() {
        return shiFouXuYaoGengXin;
    }

    public void setShiFouXuYaoGengXin(int shiFouXuYaoGengXin) {
        this.shiFouXuYaoGengXin = shiFouXuYaoGengXin;
    }
}
