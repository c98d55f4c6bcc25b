/*
 * Holds a response of a code string, a message string and a list of ListBean entries. ListBean has
 * twenty-two private fields, each with exactly one getter and one setter, and no derived values or
 * checks. Strings and the list read null until set, and numeric fields read 0 and the boolean
 * reads false. Similar-looking fields are independent storage: setting keCiId leaves newKeCiId
 * untouched, and the same holds for erpDaKeBiaoKeCiUuid and newErpDaKeBiaoKeCiUuid, and for
 * yeWuLeiXing and yeWuLeiXingV2. setList keeps the caller's list reference, so later edits to that
 * list are visible through getList.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

/**
 * 首页日程
 */

public class DayDate {

    /**
     * Stored as text, so callers compare it as a string, with equals rather than ==.
     */
    private String code;
    private String message;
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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * No copy is made, so the caller and this object share one list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every accessor reads or writes its field directly, so a getter returns exactly the value
     * last set, or the Java default.
     */
    public static class ListBean {

        /**
         * The id fields are Strings, so matching two entries by id needs equals, and a null id is
         * possible when the value was never set.
         */
        private String erpXiaoKeBiaoKeCiUuid;
        /**
         * Int fields such as this one give no sign of whether 0 was set on purpose or never set.
         */
        private int shangKeBiaoZhi;
        private String zhenShiXingMing;
        private String jiGouMingCheng;
        private String keCiId;
        private String erpDaKeBiaoKeCiUuid;
        /**
         * This field and qiShiShiJian are kept as raw Strings; nothing here parses or validates
         * them, so any ordering by them has to parse the text first.
         */
        private String jieZhiShiJian;
        private String qiShiShiJian;
        private int keCiZhuangTai;
        private int xueShengShu;
        private String keChengMingCheng;
        /**
         * Separate from yeWuLeiXing: each has its own setter, and neither updates the other.
         */
        private int yeWuLeiXingV2;
        /**
         * 是否显示title
         **/
        private boolean isShowTitle;

        /**
         * 订单来源
         **/
        private int dingDanLaiYuan;
        /**
         * 订单状态
         **/
        private int dingDanZhuangTai;
        /**
         * 业务类型
         **/
        private int yeWuLeiXing;

        private int nianJi;
        private int shiJianDuan;
        private int xueDuan;
        private int xueKe;

        /**
         * Independent of keCiId; both may be set, and neither getter falls back to the other when
         * its own field is null.
         */
        private String newKeCiId;


        /**
         * Likewise independent of erpDaKeBiaoKeCiUuid.
         */
        private String newErpDaKeBiaoKeCiUuid;

        public String getNewKeCiId() {
            return newKeCiId;
        }

        public void setNewKeCiId(String newKeCiId) {
            this.newKeCiId = newKeCiId;
        }

        public String getNewErpDaKeBiaoKeCiUuid() {
            return newErpDaKeBiaoKeCiUuid;
        }

        public void setNewErpDaKeBiaoKeCiUuid(String newErpDaKeBiaoKeCiUuid) {
            this.newErpDaKeBiaoKeCiUuid = newErpDaKeBiaoKeCiUuid;
        }

        public String getKeChengMingCheng() {
            return keChengMingCheng;
        }

        public void setKeChengMingCheng(String keChengMingCheng) {
            this.keChengMingCheng = keChengMingCheng;
        }

        public int getYeWuLeiXing() {
            return yeWuLeiXing;
        }

        public void setYeWuLeiXing(int yeWuLeiXing) {
            this.yeWuLeiXing = yeWuLeiXing;
        }

        /**
         * With accessors named isShowTitle and setShowTitle, bean-style tooling sees a property
         * named showTitle, while the field itself is named isShowTitle. Code that maps by field
         * name uses the longer name.
         */
        public boolean isShowTitle() {
            return isShowTitle;
        }

        /**
         * A fresh entry reads false until this is called.
         */
        public void setShowTitle(boolean mShowTitle) {
            isShowTitle = mShowTitle;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        public int getDingDanZhuangTai() {
            return dingDanZhuangTai;
        }

        public void setDingDanZhuangTai(int dingDanZhuangTai) {
            this.dingDanZhuangTai = dingDanZhuangTai;
        }

        public String getErpDaKeBiaoKeCiUuid() {
            return erpDaKeBiaoKeCiUuid;
        }

        public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
            this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
        }

        public String getErpXiaoKeBiaoKeCiUuid() {
            return erpXiaoKeBiaoKeCiUuid;
        }

        public void setErpXiaoKeBiaoKeCiUuid(String erpXiaoKeBiaoKeCiUuid) {
            this.erpXiaoKeBiaoKeCiUuid = erpXiaoKeBiaoKeCiUuid;
        }

        public String getJiGouMingCheng() {
            return jiGouMingCheng;
        }

        public void setJiGouMingCheng(String jiGouMingCheng) {
            this.jiGouMingCheng = jiGouMingCheng;
        }

        public String getJieZhiShiJian() {
            return jieZhiShiJian;
        }

        public void setJieZhiShiJian(String jieZhiShiJian) {
            this.jieZhiShiJian = jieZhiShiJian;
        }

        public String getKeCiId() {
            return keCiId;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public int getNianJi() {
            return nianJi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public String getQiShiShiJian() {
            return qiShiShiJian;
        }

        public void setQiShiShiJian(String qiShiShiJian) {
            this.qiShiShiJian = qiShiShiJian;
        }

        public int getShangKeBiaoZhi() {
            return shangKeBiaoZhi;
        }

        public void setShangKeBiaoZhi(int shangKeBiaoZhi) {
            this.shangKeBiaoZhi = shangKeBiaoZhi;
        }

        public int getShiJianDuan() {
            return shiJianDuan;
        }

        public void setShiJianDuan(int shiJianDuan) {
            this.shiJianDuan = shiJianDuan;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public int getXueKe() {
            return xueKe;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public int getXueShengShu() {
            return xueShengShu;
        }

        public void setXueShengShu(int xueShengShu) {
            this.xueShengShu = xueShengShu;
        }

        public int getYeWuLeiXingV2() {
            return yeWuLeiXingV2;
        }

        public void setYeWuLeiXingV2(int yeWuLeiXingV2) {
            this.yeWuLeiXingV2 = yeWuLeiXingV2;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }
    }
}
