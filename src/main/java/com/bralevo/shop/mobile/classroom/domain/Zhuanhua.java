/*
 * Holds the conversion statistics reply for a time span: visitor count, pre-registration count,
 * conversion rate and prepaid amount. Every field here and in DataBean has a setter, so callers
 * can build or adjust an instance as well as read one parsed from JSON.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 转化统计：一段时间内的访客数、预报名人数、转化率与预付费金额
 */
public class Zhuanhua {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Rate and amount are strings formatted by the sender, such as "40.00%", and can be shown as
     * they are. Nothing here derives the rate from the two counts, so a caller that needs a number
     * must parse the string itself.
     */
    public static class DataBean {
        /** 访客人数 */
        private int visitorNms;
        /** 预报名人数 */
        private int registrationNms;
        /** 转化率，如 "40.00%" */
        private String conversion;
        /** 预付费金额（元） */
        private String money;

        public int getVisitorNms() {
            return visitorNms;
        }

        public void setVisitorNms(int visitorNms) {
            this.visitorNms = visitorNms;
        }

        public int getRegistrationNms() {
            return registrationNms;
        }

        public void setRegistrationNms(int registrationNms) {
            this.registrationNms = registrationNms;
        }

        public String getConversion() {
            return conversion;
        }

        public void setConversion(String conversion) {
            this.conversion = conversion;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
