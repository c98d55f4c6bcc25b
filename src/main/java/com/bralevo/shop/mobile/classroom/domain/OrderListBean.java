/*
 * Models a list response: a String code and message plus a List of ListBean rows, each a flat
 * record of private fields with plain getters and setters. Nothing here parses, converts or checks
 * values; whatever fills the bean sets each field, and callers read it back unchanged. Most row
 * fields are String, some are double and one is int, so numeric work on the String ones needs
 * parsing first.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class OrderListBean {

    /**
     * A String here, unlike the int code in Neirong; compare it with equals, not ==.
     */
    private String code;
    private String message;
    /**
     * Null until setList is called, so an empty list and a missing list are different states that
     * callers must both handle.
     */
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built without an OrderListBean, for example with new
     * OrderListBean.ListBean().
     */
    public static class ListBean {

        /**
         * A String-typed value; to combine it with a double such as dingDanZongFeiYong, parse it
         * first. For example, Double.parseDouble("12.5") gives 12.5, while null or non-numeric
         * text throws.
         */
        private String laoShiZongFeiYong;
        private String jiGouMingCheng;
        private String dianHua;
        private String zhenShiXingMing;
        private String dingDanZhuangTaiBiaoQian;
        private String jiaZhangTouXiangUrl;
        private String haiZiXingMing;
        private String haiZiTouXiangUrl;
        /**
         * Primitive double, so an unset value reads 0.0, which cannot be told apart from a real
         * zero; the String fields in this row read null instead.
         */
        private double shengYuKeCi;
        private double changDiZongFeiYong;
        private String keTangId;
        /**
         * Held as a double, so a value of 2 reads as 2.0; cast it to int before comparing it with
         * whole-number codes.
         */
        private double yeWuLeiXing;
        private String xueKe;
        private String shangKeDiDian;
        /**
         * A double; this class fixes no unit for it.
         */
        private double juLi;
        private String dingDanZhuangTai;
        private String dingDanId;
        private String xianShiMing;
        /**
         * Kept as text with no format checked here, so parsing it into a time is left to the
         * caller.
         */
        private String daoJiShiShiJianDian;
        private String yiXiaoHaoJinE;
        /**
         * A String here, while MyResc keeps xueDuan as an Integer; moving a value between them
         * needs Integer.parseInt or String.valueOf.
         */
        private String xueDuan;
        private double shengYuKeShi;
        private String niCheng;
        private String nianJi;
        /**
         * A double like jingDu below; both default to 0.0 when unset, so a 0.0 in both may mean
         * neither was set.
         */
        private double weiDu;
        private String keChengDanJia;
        private double jingDu;
        /**
         * The only int field in the row; it also reads 0 when unset.
         */
        private int dingDanLaiYuan;
        private double dingDanZongFeiYong;
        private String jiaZhangId;
        private String jiaoXueDianLaoShi;
        private String haiZiXingBie;

        public String getLaoShiZongFeiYong() {
            return laoShiZongFeiYong;
        }

        public void setLaoShiZongFeiYong(String laoShiZongFeiYong) {
            this.laoShiZongFeiYong = laoShiZongFeiYong;
        }

        public String getJiGouMingCheng() {
            return jiGouMingCheng;
        }

        public void setJiGouMingCheng(String jiGouMingCheng) {
            this.jiGouMingCheng = jiGouMingCheng;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public String getDingDanZhuangTaiBiaoQian() {
            return dingDanZhuangTaiBiaoQian;
        }

        public void setDingDanZhuangTaiBiaoQian(String dingDanZhuangTaiBiaoQian) {
            this.dingDanZhuangTaiBiaoQian = dingDanZhuangTaiBiaoQian;
        }

        public String getJiaZhangTouXiangUrl() {
            return jiaZhangTouXiangUrl;
        }

        public void setJiaZhangTouXiangUrl(String jiaZhangTouXiangUrl) {
            this.jiaZhangTouXiangUrl = jiaZhangTouXiangUrl;
        }

        public String getHaiZiXingMing() {
            return haiZiXingMing;
        }

        public void setHaiZiXingMing(String haiZiXingMing) {
            this.haiZiXingMing = haiZiXingMing;
        }

        public String getHaiZiTouXiangUrl() {
            return haiZiTouXiangUrl;
        }

        public void setHaiZiTouXiangUrl(String haiZiTouXiangUrl) {
            this.haiZiTouXiangUrl = haiZiTouXiangUrl;
        }

        public double getShengYuKeCi() {
            return shengYuKeCi;
        }

        public void setShengYuKeCi(double shengYuKeCi) {
            this.shengYuKeCi = shengYuKeCi;
        }

        public double getChangDiZongFeiYong() {
            return changDiZongFeiYong;
        }

        public void setChangDiZongFeiYong(double changDiZongFeiYong) {
            this.changDiZongFeiYong = changDiZongFeiYong;
        }

        public String getKeTangId() {
            return keTangId;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        public double getYeWuLeiXing() {
            return yeWuLeiXing;
        }

        public void setYeWuLeiXing(double yeWuLeiXing) {
            this.yeWuLeiXing = yeWuLeiXing;
        }

        public String getXueKe() {
            return xueKe;
        }

        public void setXueKe(String xueKe) {
            this.xueKe = xueKe;
        }

        public String getShangKeDiDian() {
            return shangKeDiDian;
        }

        public void setShangKeDiDian(String shangKeDiDian) {
            this.shangKeDiDian = shangKeDiDian;
        }

        public double getJuLi() {
            return juLi;
        }

        public void setJuLi(double juLi) {
            this.juLi = juLi;
        }

        /**
         * Returns the stored String unchanged; compare it with equals, and expect null if it was
         * never set.
         */
        public String getDingDanZhuangTai() {
            return dingDanZhuangTai;
        }

        public void setDingDanZhuangTai(String dingDanZhuangTai) {
            this.dingDanZhuangTai = dingDanZhuangTai;
        }

        /**
         * No uniqueness is enforced across rows, so duplicate values in the list stay as given.
         */
        public String getDingDanId() {
            return dingDanId;
        }

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        public String getXianShiMing() {
            return xianShiMing;
        }

        public void setXianShiMing(String xianShiMing) {
            this.xianShiMing = xianShiMing;
        }

        public String getDaoJiShiShiJianDian() {
            return daoJiShiShiJianDian;
        }

        public void setDaoJiShiShiJianDian(String daoJiShiShiJianDian) {
            this.daoJiShiShiJianDian = daoJiShiShiJianDian;
        }

        public String getYiXiaoHaoJinE() {
            return yiXiaoHaoJinE;
        }

        public void setYiXiaoHaoJinE(String yiXiaoHaoJinE) {
            this.yiXiaoHaoJinE = yiXiaoHaoJinE;
        }

        public String getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(String xueDuan) {
            this.xueDuan = xueDuan;
        }

        public double getShengYuKeShi() {
            return shengYuKeShi;
        }

        public void setShengYuKeShi(double shengYuKeShi) {
            this.shengYuKeShi = shengYuKeShi;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public String getNianJi() {
            return nianJi;
        }

        public void setNianJi(String nianJi) {
            this.nianJi = nianJi;
        }

        public double getWeiDu() {
            return weiDu;
        }

        public void setWeiDu(double weiDu) {
            this.weiDu = weiDu;
        }

        /**
         * A String, unlike the double dingDanZongFeiYong, so parse it before doing arithmetic.
         */
        public String getKeChengDanJia() {
            return keChengDanJia;
        }

        public void setKeChengDanJia(String keChengDanJia) {
            this.keChengDanJia = keChengDanJia;
        }

        public double getJingDu() {
            return jingDu;
        }

        public void setJingDu(double jingDu) {
            this.jingDu = jingDu;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        public double getDingDanZongFeiYong() {
            return dingDanZongFeiYong;
        }

        public void setDingDanZongFeiYong(double dingDanZongFeiYong) {
            this.dingDanZongFeiYong = dingDanZongFeiYong;
        }

        public String getJiaZhangId() {
            return jiaZhangId;
        }

        public void setJiaZhangId(String jiaZhangId) {
            this.jiaZhangId = jiaZhangId;
        }

        public String getJiaoXueDianLaoShi() {
            return jiaoXueDianLaoShi;
        }

        public void setJiaoXueDianLaoShi(String jiaoXueDianLaoShi) {
            this.jiaoXueDianLaoShi = jiaoXueDianLaoShi;
        }

        /**
         * The last accessor pair; like the rest, it stores and returns the value unchanged.
         */
        public String getHaiZiXingBie() {
            return haiZiXingBie;
        }

        public void setHaiZiXingBie(String haiZiXingBie) {
            this.haiZiXingBie = haiZiXingBie;
        }
    }
}
