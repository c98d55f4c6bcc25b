/*
 * Holds a String code, a message and a list of ListBean entries, each a flat set of day, week, id,
 * time and state values with one getter and one setter per field. Nothing is computed or checked:
 * dayOfMonth, dayOfWeek and weekOfMonth are stored apart from riQi and the long fields, so they
 * can disagree. Callers read getList() and then walk its entries; the list is null until setList
 * runs.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

public class MontDate {

    /**
     * code is a String here, unlike the int code in Kecheng, so a check against it must use equals
     * and cannot use ==.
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class with no link to a MontDate instance, so entries can be built and reused
     * on their own.
     */
    public static class ListBean {

        /**
         * dayOfMonth, dayOfWeek and weekOfMonth are ints with no range checks; any value,
         * including 0 when never set, is stored and returned as is.
         */
        private int dayOfMonth;
        private int dayOfWeek;
        private int dingDanLaiYuan;
        /**
         * The two ...Uuid fields, jiaZhangId, keCiId and keTangId are Strings, so comparing
         * entries by them must use equals, and each is null until set.
         */
        private String erpDaKeBiaoKeCiUuid;
        private String erpXiaoKeBiaoKeCiUuid;
        private String jiaZhangId;
        /**
         * jieZhiShiJian, qiShiRiQi and qiShiShiJian are longs starting at 0, while riQi is a
         * String; no code here converts between them, so a caller needing both forms must keep
         * them consistent itself.
         */
        private long jieZhiShiJian;
        private String keCiId;
        /**
         * keCiZhuangTai, keCiZongShu and the other raw int fields (dingDanLaiYuan, nianJi,
         * xueDuan, xueKe, yeWuLeiXing) take whatever values are set; what each value means is
         * decided by the code that reads them, not by this class.
         */
        private int keCiZhuangTai;
        private int keCiZongShu;
        private String keTangId;
        private int nianJi;
        private long qiShiRiQi;
        private long qiShiShiJian;
        private String riQi;
        private int weekOfMonth;
        private int xueDuan;
        private int xueKe;
        private int yeWuLeiXing;

        public int getDayOfMonth() {
            return dayOfMonth;
        }

        public void setDayOfMonth(int dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        public String getJiaZhangId() {
            return jiaZhangId;
        }

        public void setJiaZhangId(String jiaZhangId) {
            this.jiaZhangId = jiaZhangId;
        }

        public long getJieZhiShiJian() {
            return jieZhiShiJian;
        }

        public void setJieZhiShiJian(long jieZhiShiJian) {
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

        public int getKeCiZongShu() {
            return keCiZongShu;
        }

        public void setKeCiZongShu(int keCiZongShu) {
            this.keCiZongShu = keCiZongShu;
        }

        public String getKeTangId() {
            return keTangId;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        public int getNianJi() {
            return nianJi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public long getQiShiRiQi() {
            return qiShiRiQi;
        }

        public void setQiShiRiQi(long qiShiRiQi) {
            this.qiShiRiQi = qiShiRiQi;
        }

        public long getQiShiShiJian() {
            return qiShiShiJian;
        }

        public void setQiShiShiJian(long qiShiShiJian) {
            this.qiShiShiJian = qiShiShiJian;
        }

        public String getRiQi() {
            return riQi;
        }

        public void setRiQi(String riQi) {
            this.riQi = riQi;
        }

        public int getWeekOfMonth() {
            return weekOfMonth;
        }

        public void setWeekOfMonth(int weekOfMonth) {
            this.weekOfMonth = weekOfMonth;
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

        public int getYeWuLeiXing() {
            return yeWuLeiXing;
        }

        public void setYeWuLeiXing(int yeWuLeiXing) {
            this.yeWuLeiXing = yeWuLeiXing;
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
    }
}
