/*
 * Holds code, message and a list of ListBean entries. Each ListBean is a flat record of 22 fields
 * with one getter and one setter per field. No method computes anything, so callers read getList()
 * and then each entry's accessors. The int fields default to 0 when never set and the String
 * fields default to null, so a missing int value and a real zero look the same.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 学习单百度云详情实体类
 */
public class XueXiDanBaiDuXiangQin {

    private String code;
    private String message;
    /**
     * list stays null until setList runs, so code that reads getList() must handle null as well as
     * an empty list.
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries are created without an outer instance and carry no reference
     * to one.
     */
    public static class ListBean {

        /**
         * daXiao is an int, so it cannot hold values above Integer.MAX_VALUE, and it reads 0 when
         * unset.
         */
        private int daXiao;
        private String yongYouZheId;
        private int leiXing;
        private String tuoZhanMing;
        private String biaoTi;
        private int nianJi;
        private String url;
        /**
         * token, url and host are kept as separate Strings, and nothing here joins or checks them.
         */
        private String token;
        private String niCheng;
        /**
         * ziYuanLaiYuan, leiXing, nianJi, xueDuan and xueKe are ints with no range check in their
         * setters; 0 is what an unset field reads.
         */
        private int ziYuanLaiYuan;
        private String baiDuYunDocId;
        private String ziYuanId;
        private int xueDuan;
        /**
         * baiDuYunDocPageCount is independent of baiDuYunDocId: setting one leaves the other
         * unchanged, and 0 is returned when the count was never set.
         */
        private int baiDuYunDocPageCount;
        /**
         * chuangJianShiJian is kept as text and is not parsed.
         */
        private String chuangJianShiJian;
        private String host;
        private int xueKe;
        /**
         * The four ...BiaoZhi ints (shiFouZipH5BiaoZhi, daYinQuanXianBiaoZhi,
         * xiaZaiQuanXianBiaoZhi, fuZhiQunXianBiaoZhi) accept any int. The code does not restrict
         * them to 0 or 1, so callers decide how to read them.
         */
        private int shiFouZipH5BiaoZhi;
        private int daYinQuanXianBiaoZhi;
        /**
         * ziYuanTuPian is a String kept exactly as set, with no check on its content.
         */
        private String ziYuanTuPian;
        private int xiaZaiQuanXianBiaoZhi;
        private int fuZhiQunXianBiaoZhi;

        /**
         * The accessors come in a different order from the fields, but each getter returns only
         * its own field and each setter overwrites only that field.
         */
        public int getFuZhiQunXianBiaoZhi() {
            return fuZhiQunXianBiaoZhi;
        }

        public void setFuZhiQunXianBiaoZhi(int fuZhiQunXianBiaoZhi) {
            this.fuZhiQunXianBiaoZhi = fuZhiQunXianBiaoZhi;
        }

        public int getXiaZaiQuanXianBiaoZhi() {
            return xiaZaiQuanXianBiaoZhi;
        }

        public void setXiaZaiQuanXianBiaoZhi(int xiaZaiQuanXianBiaoZhi) {
            this.xiaZaiQuanXianBiaoZhi = xiaZaiQuanXianBiaoZhi;
        }

        public String getZiYuanTuPian() {
            return ziYuanTuPian;
        }

        public void setZiYuanTuPian(String ziYuanTuPian) {
            this.ziYuanTuPian = ziYuanTuPian;
        }

        public int getDaYinQuanXianBiaoZhi() {
            return daYinQuanXianBiaoZhi;
        }

        public void setDaYinQuanXianBiaoZhi(int daYinQuanXianBiaoZhi) {
            this.daYinQuanXianBiaoZhi = daYinQuanXianBiaoZhi;
        }

        public int getShiFouZipH5BiaoZhi() {
            return shiFouZipH5BiaoZhi;
        }

        public void setShiFouZipH5BiaoZhi(int shiFouZipH5BiaoZhi) {
            this.shiFouZipH5BiaoZhi = shiFouZipH5BiaoZhi;
        }

        public int getXueKe() {
            return xueKe;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getDaXiao() {
            return daXiao;
        }

        public void setDaXiao(int daXiao) {
            this.daXiao = daXiao;
        }

        public String getYongYouZheId() {
            return yongYouZheId;
        }

        public void setYongYouZheId(String yongYouZheId) {
            this.yongYouZheId = yongYouZheId;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public int getZiYuanLaiYuan() {
            return ziYuanLaiYuan;
        }

        public void setZiYuanLaiYuan(int ziYuanLaiYuan) {
            this.ziYuanLaiYuan = ziYuanLaiYuan;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public String getZiYuanId() {
            return ziYuanId;
        }

        public void setZiYuanId(String ziYuanId) {
            this.ziYuanId = ziYuanId;
        }

        public String getBaiDuYunDocId() {
            return baiDuYunDocId;
        }

        public void setBaiDuYunDocId(String baiDuYunDocId) {
            this.baiDuYunDocId = baiDuYunDocId;
        }

        public int getNianJi() {
            return nianJi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public String getTuoZhanMing() {
            return tuoZhanMing;
        }

        public void setTuoZhanMing(String tuoZhanMing) {
            this.tuoZhanMing = tuoZhanMing;
        }

        public int getBaiDuYunDocPageCount() {
            return baiDuYunDocPageCount;
        }

        public void setBaiDuYunDocPageCount(int baiDuYunDocPageCount) {
            this.baiDuYunDocPageCount = baiDuYunDocPageCount;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }
    }
}
