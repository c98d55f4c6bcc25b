/*
 * A serializable membership record. It combines ids, names, description, image, expiry values,
 * status flags and a list of PinDaoInfo channels. Several facts are stored twice in separate
 * fields, such as two user ids, two names and two expiry values. No setter copies one into
 * another, so whoever fills the object must keep them consistent.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

public class HuiYuanInfo implements Serializable {

    private String huiYuanId;
    String huiYuanMiaoShu;
    /**
     * pinDaoIds and pinDaoNames are single Strings stored apart from pinDaoList, and nothing here
     * keeps the three in step.
     */
    String pinDaoIds;
    private String huiYuanTuPian;
    /**
     * An int, while guoQiShiJian is a String; neither is derived from the other.
     */
    private int daoQiShiJian;
    private int huoQuBiaoZhi;
    String huiYuanMing;
    String pinDaoNames;
    /**
     * Separate from yongHuId and huiYuanYongHuId; setting one leaves the others unchanged.
     */
    private String yong_hu_id;
    // 课程列表
    private List<PinDaoInfo> pinDaoList;

    private String yongHuId;
    private String guoQiShiJian;
    /**
     * Separate from huiYuanMing; each has its own accessors.
     */
    private String huiYuanMingCheng;
    /**
     * A newly built object reads 0 here, which by the note means deleted, until
     * setShanChuBiaoZhi(1) is called.
     */
    private int shanChuBiaoZhi;//1:正常 0：删除
    private String huiYuanYongHuId;//申请提交(购买)人Id
    /**
     * The default 0 is outside the listed states 1 to 3.
     */
    private int zhuangTai;//1：会员购买时间未到时 2：在可以观看时长内 3：课程到期，不可观看
    /**
     * Starts at 0, which is none of the listed codes, until set.
     */
    int gouMaiBiaoZhi; //1 课程未购买  2 购买(不论过期与否，都显示这个) 3免费

    public void setHuiYuanId(String huiYuanId) {
        this.huiYuanId = huiYuanId;
    }

    public void setHuiYuanMiaoShu(String huiYuanMiaoShu) {
        this.huiYuanMiaoShu = huiYuanMiaoShu;
    }

    public void setPinDaoIds(String pinDaoIds) {
        this.pinDaoIds = pinDaoIds;
    }

    public void setHuiYuanTuPian(String huiYuanTuPian) {
        this.huiYuanTuPian = huiYuanTuPian;
    }

    public void setDaoQiShiJian(int daoQiShiJian) {
        this.daoQiShiJian = daoQiShiJian;
    }

    public void setHuoQuBiaoZhi(int huoQuBiaoZhi) {
        this.huoQuBiaoZhi = huoQuBiaoZhi;
    }

    public void setHuiYuanMing(String huiYuanMing) {
        this.huiYuanMing = huiYuanMing;
    }

    public void setPinDaoNames(String pinDaoNames) {
        this.pinDaoNames = pinDaoNames;
    }

    public void setYong_hu_id(String yong_hu_id) {
        this.yong_hu_id = yong_hu_id;
    }

    public void setPinDaoList(List<PinDaoInfo> pinDaoList) {
        this.pinDaoList = pinDaoList;
    }

    public String getHuiYuanId() {
        return huiYuanId;
    }

    public String getHuiYuanMiaoShu() {
        return huiYuanMiaoShu;
    }

    public String getPinDaoIds() {
        return pinDaoIds;
    }

    public String getHuiYuanTuPian() {
        return huiYuanTuPian;
    }

    public int getDaoQiShiJian() {
        return daoQiShiJian;
    }

    public int getHuoQuBiaoZhi() {
        return huoQuBiaoZhi;
    }

    public String getHuiYuanMing() {
        return huiYuanMing;
    }

    public String getPinDaoNames() {
        return pinDaoNames;
    }

    public String getYong_hu_id() {
        return yong_hu_id;
    }

    public List<PinDaoInfo> getPinDaoList() {
        return pinDaoList;
    }

    public String getYongHuNiCheng() {
        return yongHuNiCheng;
    }

    public void setYongHuNiCheng(String yongHuNiCheng) {
        this.yongHuNiCheng = yongHuNiCheng;
    }

    private String yongHuNiCheng;

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getGuoQiShiJian() {
        return guoQiShiJian;
    }

    public void setGuoQiShiJian(String guoQiShiJian) {
        this.guoQiShiJian = guoQiShiJian;
    }

    public String getHuiYuanMingCheng() {
        return huiYuanMingCheng;
    }

    public void setHuiYuanMingCheng(String huiYuanMingCheng) {
        this.huiYuanMingCheng = huiYuanMingCheng;
    }

    public int getShanChuBiaoZhi() {
        return shanChuBiaoZhi;
    }

    public void setShanChuBiaoZhi(int shanChuBiaoZhi) {
        this.shanChuBiaoZhi = shanChuBiaoZhi;
    }

    public String getHuiYuanYongHuId() {
        return huiYuanYongHuId;
    }

    public void setHuiYuanYongHuId(String huiYuanYongHuId) {
        this.huiYuanYongHuId = huiYuanYongHuId;
    }

    public int getZhuangTai() {
        return zhuangTai;
    }

    public void setZhuangTai(int zhuangTai) {
        this.zhuangTai = zhuangTai;
    }

    public int getGouMaiBiaoZhi() {
        return gouMaiBiaoZhi;
    }

    public void setGouMaiBiaoZhi(int gouMaiBiaoZhi) {
        this.gouMaiBiaoZhi = gouMaiBiaoZhi;
    }
}
