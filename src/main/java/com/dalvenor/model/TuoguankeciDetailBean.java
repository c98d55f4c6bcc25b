/*
 * Holds one detail response as plain mutable data: a message and code string, a qianDaoZhuangTai
 * string, and two lists, one of ListBean entries and one of JiaZhangListBean entries. Neither the
 * outer class nor the nested static classes contain logic. Every accessor reads or writes one
 * field directly, with no validation, conversion or copying. Reference fields stay null and
 * numeric fields stay 0 until a setter assigns them, so callers must check lists and strings for
 * null before use.
 */
package com.dalvenor.model;

import java.util.List;

/**
 * The outer container, whose two list fields are where the nested entry types are used in this
 * class.
 */
public class TuoguankeciDetailBean {

    private String message;
    /**
     * code is kept as a String, so any check against a result value is a string comparison, and
     * calling equals on a null code throws unless the constant is on the left.
     */
    private String code;
    /**
     * A String here, unlike the int status fields inside the nested entries; nothing in this class
     * converts between the two forms.
     */
    private String qianDaoZhuangTai;
    /**
     * Null until setList is called, so for a caller that iterates it, a missing list and an empty
     * list are different cases.
     */
    private List<ListBean> list;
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

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes to the passed list show up
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Like getList, returns the live list, which is null if never set.
     */
    public List<JiaZhangListBean> getJiaZhangList() {
        return jiaZhangList;
    }

    /**
     * Stores the given reference as is; passing null clears the list back to its unset state.
     */
    public void setJiaZhangList(List<JiaZhangListBean> jiaZhangList) {
        this.jiaZhangList = jiaZhangList;
    }

    /**
     * One entry of the outer list. Its fields are declared in scattered places between the
     * accessors, and because field position has no effect in Java they can be regrouped without
     * changing behaviour.
     */
    public static class ListBean {
        /**
         * Reads 0 when never set, which a caller cannot tell apart from an explicit 0.
         */
        private int allowChangeMoney;
        public int getAllowChangeMoney() {
            return allowChangeMoney;
        }

        public void setAllowChangeMoney(int allowChangeMoney) {
            this.allowChangeMoney = allowChangeMoney;
        }

        /**
         * xueKe, xueDuan and nianJi are int codes; the bean does not map them to labels or limit
         * their range.
         */
        private int xueKe;
        /**
         * 课次状态,1:待上,2:签到,3:点名,4:完成,9课程预约
         */
        private int keCiZhuangTai;
        /**
         * Sits beside keCiId with its own accessors, and setting one never updates the other.
         */
        private String newKeCiId;
        private int zhuJiaoBiaoZhi;
        private int shiJianChangDu;
        private String yongHuId;
        /**
         * 上课标志,0:未上,1:上过,2:请假已上,3:缺课,4:旷课,5:请假缺课,6:留课,7:试听,8:补课
         */
        private int shangKeBiaoZhi;
        /**
         * This uuid, erpDaKeBiaoKeCiUuid and newErpDaKeBiaoKeCiUuid are three independent strings;
         * no setter keeps them consistent with each other.
         */
        private String erpXiaoKeBiaoKeCiUuid;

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

        /**
         * Declared after the accessors that use it, which Java allows because fields resolve
         * regardless of position.
         */
        private String erpDaKeBiaoKeCiUuid;
        private String newErpDaKeBiaoKeCiUuid;
        private String jiGouId;
        /**
         * 课次状态权限标志,1.待上，2.签到,3,结束
         */
        private int keCiZhuangTaiQuanXianBiaoZhi;
        private String huanXinZhangHao;

        public String getHuanXinZhangHao() {
            return huanXinZhangHao;
        }

        public void setHuanXinZhangHao(String huanXinZhangHao) {
            this.huanXinZhangHao = huanXinZhangHao;
        }

        /**
         * shiJian and nianYueRi are plain strings; any time or date parsing happens outside this
         * class, and malformed text is stored unchanged.
         */
        private String shiJian;
        private String dianHua;

        public int getShiJianChangDu() {
            return shiJianChangDu;
        }

        public void setShiJianChangDu(int shiJianChangDu) {
            this.shiJianChangDu = shiJianChangDu;
        }

        /**
         * Like dingDanZhuangTai and yeWuLeiXing, an int code whose setter accepts any value.
         */
        private int dingDanLaiYuan;

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        private int xueDuan;
        private int nianJi;
        private String erpBanJiId;
        private String nianYueRi;
        /**
         * Stored separately from the int shouKeLeiXing, and setShouKeLeiXing does not refresh this
         * string, so the two can disagree if only one is assigned.
         */
        private String shouKeLeiXingStr;
        private String zhenShiXingMing;
        private String jiaoShiMingChengStr;
        /**
         * Null unless the setter assigns it, so a display that reads it has to handle the absent
         * case.
         */
        private String qingJiaShiYou;
        /**
         * 授课类型0.正课1.补课2.留课
         */
        private int shouKeLeiXing;
        private String keCiId;

        public String getKeCiId() {
            return keCiId;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        public String getNewKeCiId() {
            return newKeCiId;
        }

        public void setNewKeCiId(String newKeCiId) {
            this.newKeCiId = newKeCiId;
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

        public String getNewErpDaKeBiaoKeCiUuid() {
            return newErpDaKeBiaoKeCiUuid;
        }

        public void setNewErpDaKeBiaoKeCiUuid(String newErpDaKeBiaoKeCiUuid) {
            this.newErpDaKeBiaoKeCiUuid = newErpDaKeBiaoKeCiUuid;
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
         * Declared after getDiDian and setDiDian; the order has no effect.
         */
        private String diDian;
        /**
         * Accepts any int; nothing restricts it to a weekday range such as 1 to 7.
         */
        private int xingQiJi;
        private String dingDanId;
        private String touXiangUrl;
        private String studentIdWd;
        /**
         * Kept as a String, so arithmetic needs parsing by the caller, and parsing a null or
         * non-numeric value throws.
         */
        private String keShiDanJia;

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

        private int yeWuLeiXing;

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getDingDanId() {
            return dingDanId;
        }

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        private String dingDanBianHao;

        public String getDingDanBianHao() {
            return dingDanBianHao;
        }

        public void setDingDanBianHao(String dingDanBianHao) {
            this.dingDanBianHao = dingDanBianHao;
        }

        /**
         * Has the same default and unchecked setter as the other int codes in this class.
         */
        private int dingDanZhuangTai;

        public int getShouKeLeiXing() {
            return shouKeLeiXing;
        }

        public void setShouKeLeiXing(int shouKeLeiXing) {
            this.shouKeLeiXing = shouKeLeiXing;
        }

        public String getShouKeLeiXingStr() {
            return shouKeLeiXingStr;
        }

        public void setShouKeLeiXingStr(String shouKeLeiXingStr) {
            this.shouKeLeiXingStr = shouKeLeiXingStr;
        }

        public int getNianJi() {
            return nianJi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public String getQingJiaShiYou() {
            return qingJiaShiYou;
        }

        public void setQingJiaShiYou(String qingJiaShiYou) {
            this.qingJiaShiYou = qingJiaShiYou;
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

        public int getXueKe() {
            return xueKe;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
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

        public int getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public int getXingQiJi() {
            return xingQiJi;
        }

        public void setXingQiJi(int xingQiJi) {
            this.xingQiJi = xingQiJi;
        }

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

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }
    }

    /**
     * One entry of jiaZhangList. The key list below shows false for checked and 0 for the ints,
     * which match Java's field defaults, but the String keys shown blank start as null, not as
     * empty text.
     */
    public static class JiaZhangListBean {
        /**
         * huanXinZhangHao :
         * zhenShiXingMing :
         * checked : false
         * keCiZhuangTai : 0
         * haiZiId :
         * haiZiXingBie : 0
         * keCiZhuangTaiStr :
         * keCiZhuangTaiQuanXianBiaoZhi : 0
         * keCiId :
         * yeWuLeiXing : 0
         * dianHua :
         * yongHuId :
         * touXiangUrl :
         * haiZiXingMing :
         */

        private String huanXinZhangHao;
        private String zhenShiXingMing;
        /**
         * The only boolean in either nested type; the setter lets it change after the entry is
         * built, and the getter uses the is prefix rather than get.
         */
        private boolean checked;
        /**
         * Stored independently of keCiZhuangTaiStr, so updating the int does not regenerate the
         * text.
         */
        private int keCiZhuangTai;
        private String haiZiId;
        /**
         * An int code that defaults to 0 when never set, which looks the same as an explicit 0.
         */
        private int haiZiXingBie;
        private String keCiZhuangTaiStr;
        /**
         * Also declared in ListBean with the same type; the two classes share no code, so changing
         * one declaration does not carry over to the other.
         */
        private int keCiZhuangTaiQuanXianBiaoZhi;
        private String keCiId;
        private int yeWuLeiXing;
        private String dianHua;
        /**
         * Another field duplicated in ListBean, so the two must be changed separately.
         */
        private String yongHuId;
        private String touXiangUrl;
        private String haiZiXingMing;

        /**
         * Returns the stored flag, which is false until setChecked(true) is called.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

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
