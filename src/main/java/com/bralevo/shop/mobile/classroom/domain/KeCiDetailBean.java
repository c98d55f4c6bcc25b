/*
 * Holds a message String, a code String, one more String field and two independent lists whose
 * elements are the static nested ListBean and JiaZhangListBean types. Every member is a private
 * field with a get/set pair that stores or returns the value as given, with no conversion or
 * validation. Values a setter never wrote keep Java's defaults: null for String and List fields, 0
 * for int fields. The lists are stored and returned by reference, so changing a list passed in or
 * handed out changes this object's contents too. No method reads another field, so setters and
 * getters may be called in any order.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every field stays at
 * its default until its setter runs.
 */
public class KeCiDetailBean {

    private String message;
    /**
     * Kept as a String, not a number, so comparisons must use equals; == compares references and
     * can fail for equal text.
     */
    private String code;
    private String qianDaoZhuangTai;

    /**
     * Null until setList runs; a null list and an empty list are different states, and readers
     * must check for null before iterating.
     */
    private List<ListBean> list;

    /**
     * Unrelated to list: nothing compares the two lists, so their lengths and orders need not
     * match.
     */
    private List<JiaZhangListBean> jiaZhangList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQianDaoZhuangTai() {
        return qianDaoZhuangTai;
    }

    public void setQianDaoZhuangTai(String qianDaoZhuangTai) {
        this.qianDaoZhuangTai = qianDaoZhuangTai;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later adds or removes on that list
     * show up through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<JiaZhangListBean> getJiaZhangList() {
        return jiaZhangList;
    }

    /**
     * Same reference rule as setList: the given list is shared, and passing null clears the field
     * back to null.
     */
    public void setJiaZhangList(List<JiaZhangListBean> jiaZhangList) {
        this.jiaZhangList = jiaZhangList;
    }

    /**
     * Static nested, so it can be built with new KeCiDetailBean.ListBean() without an outer
     * instance; it is the element type of list and has only plain field accessors.
     */
    public static class ListBean {
        /**
         * The int fields in this class start at 0 when never set, so a stored 0 cannot be told
         * apart from a value that never arrived.
         */
        private int zhuJiaoBiaoZhi;
        private String dingDanBianHao;
        private String yongHuId;
        private String zhenShiXingMing;
        private int xueKe;
        private int shangKeBiaoZhi;
        private String newErpDaKeBiaoKeCiUuid;
        private String nianYueRi;
        private String erpBanJiId;
        private int nianJi;
        private String jiaoShiMingChengStr;
        private String erpXiaoKeBiaoKeCiUuid;
        /**
         * An int, not a boolean, so any value is accepted; this class attaches no meaning to
         * particular numbers.
         */
        private int allowChangeMoney;
        private String jiGouId;
        private int shouKeLeiXing;
        private String dingDanId;
        /**
         * Held as text, so no parsing or rounding happens here; arithmetic on it must first
         * convert it, and null or non-numeric content fails at that point, not in the setter.
         */
        private String keShiDanJia;
        private int keCiZhuangTaiQuanXianBiaoZhi;
        private String erpDaKeBiaoKeCiUuid;
        /**
         * Stored separately from the int shouKeLeiXing; nothing keeps the two in step, so one can
         * be set while the other stays null or 0.
         */
        private String shouKeLeiXingStr;
        private int keCiZhuangTai;
        private int xueDuan;
        private String studentIdWd;
        private int shiJianChangDu;
        private String huanXinZhangHao;
        private String touXiangUrl;
        private String keCiId;
        private String diDian;
        private int yeWuLeiXing;

        /**
         * Accessors follow the JavaBeans get/set pattern, so the property name comes from the
         * method name: getAllowChangeMoney exposes allowChangeMoney, and renaming a method renames
         * that property even if the field keeps its name.
         */
        public int getAllowChangeMoney() {
            return allowChangeMoney;
        }

        public void setAllowChangeMoney(int allowChangeMoney) {
            this.allowChangeMoney = allowChangeMoney;
        }

        public String getNewErpDaKeBiaoKeCiUuid() {
            return newErpDaKeBiaoKeCiUuid;
        }

        public void setNewErpDaKeBiaoKeCiUuid(String newErpDaKeBiaoKeCiUuid) {
            this.newErpDaKeBiaoKeCiUuid = newErpDaKeBiaoKeCiUuid;
        }

        public String getNewKeCiId() {
            return newKeCiId;
        }

        public void setNewKeCiId(String newKeCiId) {
            this.newKeCiId = newKeCiId;
        }

        /**
         * Declared after its accessors; Java lets methods use an instance field declared anywhere
         * in the class body, so this position has no effect on behaviour.
         */
        private String newKeCiId;

        public int getXueKe() {
            return xueKe;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public String getShouKeLeiXingStr() {
            return shouKeLeiXingStr;
        }

        public void setShouKeLeiXingStr(String shouKeLeiXingStr) {
            this.shouKeLeiXingStr = shouKeLeiXingStr;
        }

        public String getDingDanId() {
            return dingDanId;
        }

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getKeShiDanJia() {
            return keShiDanJia;
        }

        public void setKeShiDanJia(String keShiDanJia) {
            this.keShiDanJia = keShiDanJia;
        }

        public String getShiJian() {
            return shiJian;
        }

        public void setShiJian(String shiJian) {
            this.shiJian = shiJian;
        }

        /**
         * A String, while shiJianChangDu below is an int; the two are set independently, and
         * neither is derived from the other.
         */
        private String shiJian;

        public String getDingDanBianHao() {
            return dingDanBianHao;
        }

        public void setDingDanBianHao(String dingDanBianHao) {
            this.dingDanBianHao = dingDanBianHao;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public int getDingDanZhuangTai() {
            return dingDanZhuangTai;
        }

        public void setDingDanZhuangTai(int dingDanZhuangTai) {
            this.dingDanZhuangTai = dingDanZhuangTai;
        }

        public int getYeWuLeiXing() {
            return yeWuLeiXing;
        }

        public void setYeWuLeiXing(int yeWuLeiXing) {
            this.yeWuLeiXing = yeWuLeiXing;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public String getStudentIdWd() {
            return studentIdWd;
        }

        public void setStudentIdWd(String studentIdWd) {
            this.studentIdWd = studentIdWd;
        }

        public String getKeCiId() {
            return keCiId;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        /**
         * Like newKeCiId, placed among the methods; it is a plain int field with default 0.
         */
        private int dingDanZhuangTai;

        public int getShiJianChangDu() {
            return shiJianChangDu;
        }

        public void setShiJianChangDu(int shiJianChangDu) {
            this.shiJianChangDu = shiJianChangDu;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        public int getShangKeBiaoZhi() {
            return shangKeBiaoZhi;
        }

        public void setShangKeBiaoZhi(int shangKeBiaoZhi) {
            this.shangKeBiaoZhi = shangKeBiaoZhi;
        }

        public String getErpXiaoKeBiaoKeCiUuid() {
            return erpXiaoKeBiaoKeCiUuid;
        }

        public void setErpXiaoKeBiaoKeCiUuid(String erpXiaoKeBiaoKeCiUuid) {
            this.erpXiaoKeBiaoKeCiUuid = erpXiaoKeBiaoKeCiUuid;
        }

        public String getErpDaKeBiaoKeCiUuid() {
            return erpDaKeBiaoKeCiUuid;
        }

        public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
            this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
        }

        public String getJiGouId() {
            return jiGouId;
        }

        public void setJiGouId(String jiGouId) {
            this.jiGouId = jiGouId;
        }

        public int getKeCiZhuangTaiQuanXianBiaoZhi() {
            return keCiZhuangTaiQuanXianBiaoZhi;
        }

        public void setKeCiZhuangTaiQuanXianBiaoZhi(int keCiZhuangTaiQuanXianBiaoZhi) {
            this.keCiZhuangTaiQuanXianBiaoZhi = keCiZhuangTaiQuanXianBiaoZhi;
        }

        public int getZhuJiaoBiaoZhi() {
            return zhuJiaoBiaoZhi;
        }

        public void setZhuJiaoBiaoZhi(int zhuJiaoBiaoZhi) {
            this.zhuJiaoBiaoZhi = zhuJiaoBiaoZhi;
        }

        public String getDiDian() {
            return diDian;
        }

        public void setDiDian(String diDian) {
            this.diDian = diDian;
        }

        /**
         * The int xingQiJi and the String nianYueRi are separate fields; nothing computes one from
         * the other, so they can disagree.
         */
        public int getXingQiJi() {
            return xingQiJi;
        }

        public void setXingQiJi(int xingQiJi) {
            this.xingQiJi = xingQiJi;
        }

        private int xingQiJi;

        public String getHuanXinZhangHao() {
            return huanXinZhangHao;
        }

        public void setHuanXinZhangHao(String huanXinZhangHao) {
            this.huanXinZhangHao = huanXinZhangHao;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        private int dingDanLaiYuan;

        public String getNianYueRi() {
            return nianYueRi;
        }

        public void setNianYueRi(String nianYueRi) {
            this.nianYueRi = nianYueRi;
        }

        public String getErpBanJiId() {
            return erpBanJiId;
        }

        public void setErpBanJiId(String erpBanJiId) {
            this.erpBanJiId = erpBanJiId;
        }

        public String getJiaoShiMingChengStr() {
            return jiaoShiMingChengStr;
        }

        public void setJiaoShiMingChengStr(String jiaoShiMingChengStr) {
            this.jiaoShiMingChengStr = jiaoShiMingChengStr;
        }

        public int getNianJi() {
            return nianJi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public int getShouKeLeiXing() {
            return shouKeLeiXing;
        }

        public void setShouKeLeiXing(int shouKeLeiXing) {
            this.shouKeLeiXing = shouKeLeiXing;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        /**
         * Declared last but used by getDianHua and setDianHua above; field order inside the class
         * does not matter to the compiler.
         */
        private String dianHua;
    }

    /**
     * Element type of jiaZhangList. It repeats several field names from ListBean, such as
     * yongHuId, keCiId, keCiZhuangTai and dianHua, but the two classes share no supertype or code,
     * so a change to one does not carry over to the other.
     */
    public static class JiaZhangListBean {
        private String yongHuId;
        private int keCiZhuangTaiQuanXianBiaoZhi;
        /**
         * Set independently of the int keCiZhuangTai; nothing keeps them consistent, so code that
         * shows one and tests the other can see values that conflict.
         */
        private String keCiZhuangTaiStr;
        private int yeWuLeiXing;
        private String dianHua;
        private String huanXinZhangHao;
        private String touXiangUrl;
        private String zhenShiXingMing;
        private String haiZiId;
        private int keCiZhuangTai;
        private String keCiId;
        private String haiZiXingMing;
        /**
         * An int with default 0, like keCiZhuangTaiQuanXianBiaoZhi and yeWuLeiXing here, so an
         * unset value reads as 0.
         */
        private int haiZiXingBie;

        public int getHaiZiXingBie() {
            return haiZiXingBie;
        }

        public void setHaiZiXingBie(int haiZiXingBie) {
            this.haiZiXingBie = haiZiXingBie;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        public int getKeCiZhuangTaiQuanXianBiaoZhi() {
            return keCiZhuangTaiQuanXianBiaoZhi;
        }

        public void setKeCiZhuangTaiQuanXianBiaoZhi(int keCiZhuangTaiQuanXianBiaoZhi) {
            this.keCiZhuangTaiQuanXianBiaoZhi = keCiZhuangTaiQuanXianBiaoZhi;
        }

        public String getKeCiZhuangTaiStr() {
            return keCiZhuangTaiStr;
        }

        public void setKeCiZhuangTaiStr(String keCiZhuangTaiStr) {
            this.keCiZhuangTaiStr = keCiZhuangTaiStr;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getHuanXinZhangHao() {
            return huanXinZhangHao;
        }

        public void setHuanXinZhangHao(String huanXinZhangHao) {
            this.huanXinZhangHao = huanXinZhangHao;
        }

        public int getYeWuLeiXing() {
            return yeWuLeiXing;
        }

        public void setYeWuLeiXing(int yeWuLeiXing) {
            this.yeWuLeiXing = yeWuLeiXing;
        }

        public String getHaiZiXingMing() {
            return haiZiXingMing;
        }

        public void setHaiZiXingMing(String haiZiXingMing) {
            this.haiZiXingMing = haiZiXingMing;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public String getHaiZiId() {
            return haiZiId;
        }

        public void setHaiZiId(String haiZiId) {
            this.haiZiId = haiZiId;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public String getKeCiId() {
            return keCiId;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }
    }
}
