/*
 * Serializable record of ids, numeric codes, two long values, two String time values and a
 * selection flag, with plain getters and setters and no logic. Every field type is itself
 * serializable, so an instance can be written whole with Java serialization.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class TiaoKeTeacherTimeDetail implements Serializable {

    private String keCiId;
    /**
     * nianJi, xueDuan, xueKe and yeWuLeiXing are Integer, so they read null when never set.
     * Unboxing one, as in int n = getNianJi(), then throws NullPointerException, whereas the int
     * fields below read 0.
     */
    private Integer nianJi;
    /**
     * shiJianEnd and shiJianStart are primitive longs that default to 0. Nothing here checks that
     * start comes before end or ties them to qiShiShiJian or jieZhiShiJian, which are separate
     * String fields.
     */
    private long shiJianEnd;//时间戳
    private long shiJianStart;//时间戳
    private Integer xueDuan;
    private Integer xueKe;
    private Integer yeWuLeiXing;
    /**
     * Follows the boolean bean pattern isSelected()/setSelected(boolean) and starts false.
     */
    private boolean isSelected;
    private String erpDaKeBiaoKeCiUuid;
    private String jieZhiShiJian;
    private int dingDanLaiYuan;
    private String keTangId;
    private String laoShiId;
    private String qiShiShiJian;
    private int shiJianDuan;
    /**
     * An int kept apart from the Integer yeWuLeiXing: setting one leaves the other unchanged, and
     * when unset this one reads 0 while the other reads null.
     */
    private int yeWuLeiXingV2;

    public String getKeCiId() {
        return keCiId;
    }

    public void setKeCiId(String keCiId) {
        this.keCiId = keCiId;
    }

    public Integer getNianJi() {
        return nianJi;
    }

    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    public long getShiJianEnd() {
        return shiJianEnd;
    }

    public void setShiJianEnd(long shiJianEnd) {
        this.shiJianEnd = shiJianEnd;
    }

    public long getShiJianStart() {
        return shiJianStart;
    }

    public void setShiJianStart(long shiJianStart) {
        this.shiJianStart = shiJianStart;
    }

    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    public Integer getYeWuLeiXing() {
        return yeWuLeiXing;
    }

    public void setYeWuLeiXing(Integer yeWuLeiXing) {
        this.yeWuLeiXing = yeWuLeiXing;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public void setDingDanLaiYuan(int dingDanLaiYuan) {
        this.dingDanLaiYuan = dingDanLaiYuan;
    }

    public int getDingDanLaiYuan() {
        return dingDanLaiYuan;
    }

    public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
        this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
    }

    public String getErpDaKeBiaoKeCiUuid() {
        return erpDaKeBiaoKeCiUuid;
    }

    public void setJieZhiShiJian(String jieZhiShiJian) {
        this.jieZhiShiJian = jieZhiShiJian;
    }

    public String getJieZhiShiJian() {
        return jieZhiShiJian;
    }

    public void setKeTangId(String keTangId) {
        this.keTangId = keTangId;
    }

    public String getKeTangId() {
        return keTangId;
    }

    public void setLaoShiId(String laoShiId) {
        this.laoShiId = laoShiId;
    }

    public String getLaoShiId() {
        return laoShiId;
    }

    public void setQiShiShiJian(String qiShiShiJian) {
        this.qiShiShiJian = qiShiShiJian;
    }

    public String getQiShiShiJian() {
        return qiShiShiJian;
    }

    public void setShiJianDuan(int shiJianDuan) {
        this.shiJianDuan = shiJianDuan;
    }

    public int getShiJianDuan() {
        return shiJianDuan;
    }

    public void setYeWuLeiXingV2(int yeWuLeiXingV2) {
        this.yeWuLeiXingV2 = yeWuLeiXingV2;
    }

    public int getYeWuLeiXingV2() {
        return yeWuLeiXingV2;
    }
}
