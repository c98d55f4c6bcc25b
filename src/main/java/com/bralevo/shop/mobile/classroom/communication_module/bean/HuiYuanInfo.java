/*
 * A serializable, mutable record of member data whose every method stores or returns a single
 * field unchanged, with no checks or derived values. Several fields look alike but are separate
 * storage: yongHuId and yong_hu_id, huiYuanMing and huiYuanMingCheng, and the String guoQiShiJian
 * and the int daoQiShiJian. Writing one of these never updates its partner. The int fields default
 * to 0, so a 0 read back cannot be told apart from a value that was never set.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.io.Serializable;

public class HuiYuanInfo implements Serializable {
    /**
     * Package-private, like huiYuanMing, huiYuanMiaoShu, pinDaoIds and pinDaoNames, so classes in
     * this package can read or write it without the accessors.
     */
    int gouMaiBiaoZhi;
    String huiYuanMing;
    private String huiYuanMingCheng;
    String huiYuanMiaoShu;
    String pinDaoIds;
    private String huiYuanTuPian;
    private String huiYuanId;
    private String huiYuanYongHuId;
    private String yongHuId;
    private String yongHuNiCheng;
    private String guoQiShiJian;

    public String getYongHuNiCheng() {
        return yongHuNiCheng;
    }

    public void setYongHuNiCheng(String yongHuNiCheng) {
        this.yongHuNiCheng = yongHuNiCheng;
    }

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

    /**
     * Declared after its accessors. Java resolves fields across the whole class body, so this
     * placement has no effect on behaviour.
     */
    private int zhuangTai;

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

    private int shanChuBiaoZhi;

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

    /**
     * Stored as an int, apart from the String guoQiShiJian. Neither this setter nor
     * setGuoQiShiJian touches the other field.
     */
    public void setDaoQiShiJian(int daoQiShiJian) {
        this.daoQiShiJian = daoQiShiJian;
    }

    public void setHuoQuBiaoZhi(int huoQuBiaoZhi) {
        this.huoQuBiaoZhi = huoQuBiaoZhi;
    }

    /**
     * Writes only huiYuanMing; setHuiYuanMingCheng fills the separate huiYuanMingCheng field.
     */
    public void setHuiYuanMing(String huiYuanMing) {
        this.huiYuanMing = huiYuanMing;
    }

    public void setPinDaoNames(String pinDaoNames) {
        this.pinDaoNames = pinDaoNames;
    }

    /**
     * Writes only yong_hu_id; yongHuId, set through setYongHuId, is a separate field that keeps
     * its own value.
     */
    public void setYong_hu_id(String yong_hu_id) {
        this.yong_hu_id = yong_hu_id;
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

    /**
     * Kept as one string next to pinDaoIds. This class neither splits them nor checks that the two
     * line up.
     */
    String pinDaoNames;

    private int daoQiShiJian;

    private int huoQuBiaoZhi;
    private String yong_hu_id;

    public int getGouMaiBiaoZhi() {
        return gouMaiBiaoZhi;
    }

    public void setGouMaiBiaoZhi(int gouMaiBiaoZhi) {
        this.gouMaiBiaoZhi = gouMaiBiaoZhi;
    }
}
