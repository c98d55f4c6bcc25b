/*
 * Models a response with code and message strings and a list of ListBean records. Each record is a
 * flat set of String fields plus an int leiXing and a long timestamp. The classes only store and
 * return values, so they are filled by setters and read by getters in any order. Several values
 * come in pairs, a raw field and a Str field or a text time and a numeric timestamp, and each
 * member of a pair is set on its own, so nothing here keeps the two in agreement.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class JiaZhangYuYueBean {

    /**
     * Kept as a String, so callers compare it with equals; it is null until setCode runs.
     */
    private String code;
    private String message;
    /**
     * Null until setList runs; setList keeps the caller's list rather than a copy, so changes to
     * it show through getList.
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
     * Static nested class, so instances are created without an outer JiaZhangYuYueBean.
     */
    public static class ListBean {

        /**
         * xueDuan is a String with xueDuanStr stored next to it; setting one leaves the other
         * unchanged.
         */
        private String xueDuan;
        private String yiXiangId;
        private String xueDuanStr;
        /**
         * Stored as a single String; this class does not split it into separate ids.
         */
        private String daiJinQuanIds;
        private String dianHua;
        private String yongHuId;
        private String jiaZhangXingMing;
        private String riQi;
        private String shiJian;
        /**
         * Reads 0L when never set, and setChuangJianShiJian does not update it, so the two
         * creation-time fields can disagree.
         */
        private long chuangJianShiJianTimestamp;
        private String chuangJianShiJian;
        /**
         * The only int field in ListBean; it reads 0 when unset, which cannot be told apart from a
         * real 0.
         */
        private int leiXing;
        /**
         * Like xueDuan, a String paired with a separate xueKeStr that is set independently.
         */
        private String xueKe;
        private String touXiangUrl;
        private String parentUserName;
        private String agentUserName;
        private String agentName;
        private String xueKeStr;

        public String getDaiJinQuanIds() {
            return daiJinQuanIds;
        }

        public void setDaiJinQuanIds(String daiJinQuanIds) {
            this.daiJinQuanIds = daiJinQuanIds;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public void setParentUserName(String parentUserName) {
            this.parentUserName = parentUserName;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public void setJiaZhangXingMing(String jiaZhangXingMing) {
            this.jiaZhangXingMing = jiaZhangXingMing;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public String getJiaZhangXingMing() {
            return jiaZhangXingMing;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        public long getChuangJianShiJianTimestamp() {
            return chuangJianShiJianTimestamp;
        }

        public void setChuangJianShiJianTimestamp(long chuangJianShiJianTimestamp) {
            this.chuangJianShiJianTimestamp = chuangJianShiJianTimestamp;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        public String getRiQi() {
            return riQi;
        }

        public void setRiQi(String riQi) {
            this.riQi = riQi;
        }

        public String getShiJian() {
            return shiJian;
        }

        public void setShiJian(String shiJian) {
            this.shiJian = shiJian;
        }

        public String getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(String xueDuan) {
            this.xueDuan = xueDuan;
        }

        public String getXueDuanStr() {
            return xueDuanStr;
        }

        public void setXueDuanStr(String xueDuanStr) {
            this.xueDuanStr = xueDuanStr;
        }

        public String getXueKe() {
            return xueKe;
        }

        public void setXueKe(String xueKe) {
            this.xueKe = xueKe;
        }

        public String getXueKeStr() {
            return xueKeStr;
        }

        public void setXueKeStr(String xueKeStr) {
            this.xueKeStr = xueKeStr;
        }

        public String getYiXiangId() {
            return yiXiangId;
        }

        public void setYiXiangId(String yiXiangId) {
            this.yiXiangId = yiXiangId;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }
    }
}
