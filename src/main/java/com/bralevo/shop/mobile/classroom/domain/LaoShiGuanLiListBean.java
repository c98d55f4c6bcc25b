/*
 * Holds a response envelope with a String code, a message, an extra String keTangRenZheng and a
 * list of ListEntity records, each a set of String, int and double fields behind plain getters and
 * setters. Nothing is validated or converted: values come back exactly as set, and unset fields
 * keep Java defaults (null, 0, 0.0). Unlike KeciDetails, code is a String here, so callers must
 * compare it as text with equals rather than numerically. The outer bean and its entities are not
 * Serializable.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * $老师管理的bean
 */

public class LaoShiGuanLiListBean {


    /**
     * 课堂认证的标志
     */
    private String keTangRenZheng;

    /**
     * Null until set, so a comparison such as a constant's equals(code) avoids a
     * NullPointerException when no code arrived.
     */
    private String code;
    private String message;

    /**
     * getList hands out this same list, not a copy, and returns null if setList was never called.
     */
    private List<ListEntity> list;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public String getKeTangRenZheng() {
        return keTangRenZheng;
    }

    /**
     * The parameter carries an m prefix but simply replaces keTangRenZheng; null is stored as
     * given.
     */
    public void setKeTangRenZheng(String mKeTangRenZheng) {
        this.keTangRenZheng = mKeTangRenZheng;
    }

    /**
     * Static nested class, so entities exist without an outer bean. Setters are grouped first and
     * getters second, one pair per field, with no cross-field rules.
     */
    public static class ListEntity {
        private String xingXiangZhaoUrl;
        /**
         * Kept as text like the other String fields; the class does no parsing or format check on
         * it.
         */
        private String pingJiaFenShu;
        private String laoShiId;
        private String niCheng;
        private int xueLiZhengRenZhengZhuangTai;//学历认证状态
        private int shenFenZhengRenZhengZhuangTai;//身份认证状态
        /**
         * Follows the same int rule as the commented status fields beside it: 0 when absent, which
         * cannot be told apart from an explicit 0.
         */
        private int yiJiaJiaoRenZhengZhuangTai;
        private int zhuanYeZiZhiRenZhengZhuangTai;
        /**
         * The only double in the record, so it can hold fractions; it reads 0.0 when unset.
         */
        private double leiJiShiChang;//累计时长
        private int shanChangXueDuan;
        private int shanChangNianJi;
        private int shanChangXueKe;
        private int tuiJianBiaoZhi;//推荐标志
        /**
         * A String, so any numeric use needs parsing by the caller, and parsing text that is not a
         * number throws NumberFormatException.
         */
        private String shouKeZuiDiJiaGe;
        private String zhenShiXingMing;
        private String jiaoLing;//教龄
        private int jiaoShiZhengRenZhengZhuangTai;//教师证认证状态

        public void setShenFenZhengRenZhengZhuangTai(int shenFenZhengRenZhengZhuangTai) {
            this.shenFenZhengRenZhengZhuangTai = shenFenZhengRenZhengZhuangTai;
        }

        public void setShanChangXueDuan(int shanChangXueDuan) {
            this.shanChangXueDuan = shanChangXueDuan;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public void setJiaoShiZhengRenZhengZhuangTai(int jiaoShiZhengRenZhengZhuangTai) {
            this.jiaoShiZhengRenZhengZhuangTai = jiaoShiZhengRenZhengZhuangTai;
        }

        public void setShanChangXueKe(int shanChangXueKe) {
            this.shanChangXueKe = shanChangXueKe;
        }

        public void setTuiJianBiaoZhi(int tuiJianBiaoZhi) {
            this.tuiJianBiaoZhi = tuiJianBiaoZhi;
        }

        public void setShouKeZuiDiJiaGe(String shouKeZuiDiJiaGe) {
            this.shouKeZuiDiJiaGe = shouKeZuiDiJiaGe;
        }

        public void setShanChangNianJi(int shanChangNianJi) {
            this.shanChangNianJi = shanChangNianJi;
        }

        public void setYiJiaJiaoRenZhengZhuangTai(int yiJiaJiaoRenZhengZhuangTai) {
            this.yiJiaJiaoRenZhengZhuangTai = yiJiaJiaoRenZhengZhuangTai;
        }

        public void setLaoShiId(String laoShiId) {
            this.laoShiId = laoShiId;
        }

        public void setJiaoLing(String jiaoLing) {
            this.jiaoLing = jiaoLing;
        }

        public void setPingJiaFenShu(String pingJiaFenShu) {
            this.pingJiaFenShu = pingJiaFenShu;
        }

        public void setZhuanYeZiZhiRenZhengZhuangTai(int zhuanYeZiZhiRenZhengZhuangTai) {
            this.zhuanYeZiZhiRenZhengZhuangTai = zhuanYeZiZhiRenZhengZhuangTai;
        }

        public void setXingXiangZhaoUrl(String xingXiangZhaoUrl) {
            this.xingXiangZhaoUrl = xingXiangZhaoUrl;
        }

        /**
         * Accepts any double, including negative values or NaN, with no check.
         */
        public void setLeiJiShiChang(double leiJiShiChang) {
            this.leiJiShiChang = leiJiShiChang;
        }

        public void setXueLiZhengRenZhengZhuangTai(int xueLiZhengRenZhengZhuangTai) {
            this.xueLiZhengRenZhengZhuangTai = xueLiZhengRenZhengZhuangTai;
        }

        public int getShenFenZhengRenZhengZhuangTai() {
            return shenFenZhengRenZhengZhuangTai;
        }

        public int getShanChangXueDuan() {
            return shanChangXueDuan;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public int getJiaoShiZhengRenZhengZhuangTai() {
            return jiaoShiZhengRenZhengZhuangTai;
        }

        public int getShanChangXueKe() {
            return shanChangXueKe;
        }

        public int getTuiJianBiaoZhi() {
            return tuiJianBiaoZhi;
        }

        public String getShouKeZuiDiJiaGe() {
            return shouKeZuiDiJiaGe;
        }

        public int getShanChangNianJi() {
            return shanChangNianJi;
        }

        public int getYiJiaJiaoRenZhengZhuangTai() {
            return yiJiaJiaoRenZhengZhuangTai;
        }

        public String getLaoShiId() {
            return laoShiId;
        }

        public String getJiaoLing() {
            return jiaoLing;
        }

        public String getPingJiaFenShu() {
            return pingJiaFenShu;
        }

        public int getZhuanYeZiZhiRenZhengZhuangTai() {
            return zhuanYeZiZhiRenZhengZhuangTai;
        }

        public String getXingXiangZhaoUrl() {
            return xingXiangZhaoUrl;
        }

        public double getLeiJiShiChang() {
            return leiJiShiChang;
        }

        public int getXueLiZhengRenZhengZhuangTai() {
            return xueLiZhengRenZhengZhuangTai;
        }
    }

}
