/*
 * Models the voucher statistics reply as a string status, a message and a list of vouchers with
 * titles, validity and three counts. All fields are plain and settable. Nothing derives or checks
 * them, so the counts need not add up and any string may be null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 课堂代金券统计列表：每张代金券的有效期与绑定、领取、消耗张数
 */
public class DaiJinQuanBean {

    /** "1" 表示成功 */
    private String code;
    private String message;
    private List<ListBean> list;

    /**
     * code is a String, so compare it with "1".equals(code), which also handles null; == compares
     * identity, not content.
     */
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

    public static class ListBean {
        private String daiJinQuanId;
        private String biaoTi;
        /** 起止日期；都有值时显示日期段，否则显示自领取起的有效月数 */
        private String qiShiShiJian;
        /**
         * Both dates are kept as strings; the class does not check that the end date follows the
         * start.
         */
        private String jieZhiShiJian;
        /**
         * youXiaoYueShu defaults to 0 when absent, so a range-based voucher and a zero-month one
         * look the same here; decide by the date fields first.
         */
        private int youXiaoYueShu;
        /**
         * The three counts are independent ints read straight from the reply; none is computed
         * from another.
         */
        private int bangDingShu;
        private int lingQuShu;
        private int xiaoHaoShu;
        /** 当前月份（如 "2025-5"），明细页按它先查本月 */
        private String nowDate;

        public String getDaiJinQuanId() {
            return daiJinQuanId;
        }

        public void setDaiJinQuanId(String daiJinQuanId) {
            this.daiJinQuanId = daiJinQuanId;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

        public String getQiShiShiJian() {
            return qiShiShiJian;
        }

        public void setQiShiShiJian(String qiShiShiJian) {
            this.qiShiShiJian = qiShiShiJian;
        }

        public String getJieZhiShiJian() {
            return jieZhiShiJian;
        }

        public void setJieZhiShiJian(String jieZhiShiJian) {
            this.jieZhiShiJian = jieZhiShiJian;
        }

        public int getYouXiaoYueShu() {
            return youXiaoYueShu;
        }

        public void setYouXiaoYueShu(int youXiaoYueShu) {
            this.youXiaoYueShu = youXiaoYueShu;
        }

        public int getBangDingShu() {
            return bangDingShu;
        }

        public void setBangDingShu(int bangDingShu) {
            this.bangDingShu = bangDingShu;
        }

        public int getLingQuShu() {
            return lingQuShu;
        }

        public void setLingQuShu(int lingQuShu) {
            this.lingQuShu = lingQuShu;
        }

        public int getXiaoHaoShu() {
            return xiaoHaoShu;
        }

        public void setXiaoHaoShu(int xiaoHaoShu) {
            this.xiaoHaoShu = xiaoHaoShu;
        }

        public String getNowDate() {
            return nowDate;
        }

        public void setNowDate(String nowDate) {
            this.nowDate = nowDate;
        }
    }
}
