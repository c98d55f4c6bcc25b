/*
 * Response container holding a status code and a message as strings, plus a list of ListBean rows,
 * each with four time strings and three int values. All members are plain accessors with no
 * checks, and the outer list is stored and returned as the same instance the caller supplied.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

public class XianZhiJiaoShiBean {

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
     * Each row carries two pairs of time strings, prefixed z and g, each pair with a Qi and a Zhi
     * field, along with int values that read 0 when unset.
     */
    public static class ListBean {

        private String zXianZhiShiJianQi;
        private String zXianZhiShiJianZhi;
        private String gXianZhiShiJianZhi;
        private String gXianZhiShiJianQi;
        private int changDiFuWuFei;
        private int jiaoShiShuLiang;
        private int rongNaRenShu;

        /**
         * rongNaRenShu has a getter but no setter, so from outside it stays 0 unless something
         * writes the private field directly.
         */
        public int getRongNaRenShu() {
            return rongNaRenShu;
        }

        /**
         * Accessor names capitalise the letter after get or set, so the field gXianZhiShiJianQi
         * pairs with getGXianZhiShiJianQi.
         */
        public String getGXianZhiShiJianQi() {
            return gXianZhiShiJianQi;
        }

        public void setGXianZhiShiJianQi(String gXianZhiShiJianQi) {
            this.gXianZhiShiJianQi = gXianZhiShiJianQi;
        }

        public int getChangDiFuWuFei() {
            return changDiFuWuFei;
        }

        public void setChangDiFuWuFei(int changDiFuWuFei) {
            this.changDiFuWuFei = changDiFuWuFei;
        }

        public int getJiaoShiShuLiang() {
            return jiaoShiShuLiang;
        }

        public void setJiaoShiShuLiang(int jiaoShiShuLiang) {
            this.jiaoShiShuLiang = jiaoShiShuLiang;
        }

        public String getZXianZhiShiJianQi() {
            return zXianZhiShiJianQi;
        }

        public void setZXianZhiShiJianQi(String zXianZhiShiJianQi) {
            this.zXianZhiShiJianQi = zXianZhiShiJianQi;
        }

        public String getZXianZhiShiJianZhi() {
            return zXianZhiShiJianZhi;
        }

        public void setZXianZhiShiJianZhi(String zXianZhiShiJianZhi) {
            this.zXianZhiShiJianZhi = zXianZhiShiJianZhi;
        }

        public String getGXianZhiShiJianZhi() {
            return gXianZhiShiJianZhi;
        }

        public void setGXianZhiShiJianZhi(String gXianZhiShiJianZhi) {
            this.gXianZhiShiJianZhi = gXianZhiShiJianZhi;
        }
    }
}
