/*
 * Holds a response envelope with an int code, a message and a list of ListEntity records, each
 * with plain getters and setters. Every ListEntity carries String and int fields plus a boolean
 * isShowTitle. Values come back exactly as set, and unset fields keep Java defaults (null, 0,
 * false). Unlike KeciDetails, neither class here implements Serializable.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class LaoshiDayDate {

    private int code;
    private String message;

    /**
     * getList returns the stored list itself, so edits through it change this bean; it is null
     * until setList is called.
     */
    private List<ListEntity> list;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        /**
         * The accessors are isShowTitle and setShowTitle, so under JavaBeans naming the property
         * is called showTitle, not isShowTitle. It starts false.
         */
        private boolean isShowTitle;
        private String keCiId;
        private int xueDuan;
        private int nianJi;
        private int xueKe;
        /**
         * shiJianDuan is an int, while jieZhiShiJian and qiShiShiJian below are Strings. Those two
         * compare only as text unless the caller parses them.
         */
        private int shiJianDuan;
        private int shangKeBiaoZhi;
        private String zhenShiXingMing;
        private int xueShengShu;
        private String jiGouMingCheng;
        private String jieZhiShiJian;
        private String qiShiShiJian;
        private int dingDanLaiYuan;
        private int dingDanZhuangTai;
        /**
         * yeWuLeiXing (int) and yeWuLeiXingV2 (String) are separate fields with separate setters;
         * setting one never updates the other.
         */
        private int yeWuLeiXing;
        /**
         * Stored as a plain String with no format check.
         */
        private String erpDaKeBiaoKeCiUuid;
        private String yeWuLeiXingV2;
        /**
         * KeciDetails.ListEntity has a field with the same name, but the two classes share no
         * code, so a change to one does not reach the other.
         */
        private String keCiZhuangTaiQuanXianBiaoZhi;
        /**
         * An int, so it reads 0 when the value was never set.
         */
        private int keCiZhuangTai;//课次状态


        public void setYeWuLeiXingV2(String yeWuLeiXingV2) {
            this.yeWuLeiXingV2 = yeWuLeiXingV2;
        }

        public void setKeCiZhuangTaiQuanXianBiaoZhi(String keCiZhuangTaiQuanXianBiaoZhi) {
            this.keCiZhuangTaiQuanXianBiaoZhi = keCiZhuangTaiQuanXianBiaoZhi;
        }

        public boolean isShowTitle() {
            return isShowTitle;
        }

        /**
         * Writes isShowTitle; the parameter name drops the is prefix.
         */
        public void setShowTitle(boolean showTitle) {
            isShowTitle = showTitle;
        }

        public String getErpDaKeBiaoKeCiUuid() {
            return erpDaKeBiaoKeCiUuid;
        }

        public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
            this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
        }

        public String getYeWuLeiXingV2() {
            return yeWuLeiXingV2;
        }

        public String getKeCiZhuangTaiQuanXianBiaoZhi() {
            return keCiZhuangTaiQuanXianBiaoZhi;
        }

        public String getJiGouMingCheng() {
            return jiGouMingCheng;
        }

        public void setJiGouMingCheng(String mJiGouMingCheng) {
            this.jiGouMingCheng = mJiGouMingCheng;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public void setShiJianDuan(int shiJianDuan) {
            this.shiJianDuan = shiJianDuan;
        }

        public void setShangKeBiaoZhi(int shangKeBiaoZhi) {
            this.shangKeBiaoZhi = shangKeBiaoZhi;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public void setXueShengShu(int xueShengShu) {
            this.xueShengShu = xueShengShu;
        }

        public void setJieZhiShiJian(String jieZhiShiJian) {
            this.jieZhiShiJian = jieZhiShiJian;
        }

        public void setQiShiShiJian(String qiShiShiJian) {
            this.qiShiShiJian = qiShiShiJian;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        public void setDingDanZhuangTai(int dingDanZhuangTai) {
            this.dingDanZhuangTai = dingDanZhuangTai;
        }

        public void setYeWuLeiXing(int yeWuLeiXing) {
            this.yeWuLeiXing = yeWuLeiXing;
        }

        public String getKeCiId() {
            return keCiId;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public int getNianJi() {
            return nianJi;
        }

        public int getXueKe() {
            return xueKe;
        }

        public int getShiJianDuan() {
            return shiJianDuan;
        }

        public int getShangKeBiaoZhi() {
            return shangKeBiaoZhi;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public int getXueShengShu() {
            return xueShengShu;
        }

        public String getJieZhiShiJian() {
            return jieZhiShiJian;
        }

        public String getQiShiShiJian() {
            return qiShiShiJian;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public int getDingDanZhuangTai() {
            return dingDanZhuangTai;
        }

        public int getYeWuLeiXing() {
            return yeWuLeiXing;
        }
    }
}
