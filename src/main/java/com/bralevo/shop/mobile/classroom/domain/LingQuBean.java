/*
 * Holds a response with a String code, a message and a two-level list. Each ListBean pairs a date
 * String with a list of LingQuListBean records, which contain only String fields. Every getter
 * returns the stored object itself, so a list read out and then edited changes the bean, and any
 * field never set reads as null. No nesting rule is enforced: a ListBean may hold an empty or null
 * inner list.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class LingQuBean {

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
     * Static nested, as is LingQuListBean inside it, so both can be created without any outer
     * instance.
     */
    public static class ListBean {

        /**
         * A plain String with no parsing or ordering, so any grouping or sorting by date is left
         * to callers and works on text.
         */
        private String date;
        private List<LingQuListBean> lingQuList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<LingQuListBean> getLingQuList() {
            return lingQuList;
        }

        public void setLingQuList(List<LingQuListBean> lingQuList) {
            this.lingQuList = lingQuList;
        }

        /**
         * All seven fields, yingShou included, are Strings. The class does no arithmetic or format
         * check on any of them.
         */
        public static class LingQuListBean {

            private String jiaZhangXingMing;
            private String lingQuShiJian;
            private String laoShiXingMing;
            private String touXiangUrl;
            private String dianHua;
            private String laoShiUserName;
            private String yingShou;

            public String getYingShou() {
                return yingShou;
            }

            public void setYingShou(String yingShou) {
                this.yingShou = yingShou;
            }

            public String getLaoShiUserName() {
                return laoShiUserName;
            }

            public void setLaoShiUserName(String laoShiUserName) {
                this.laoShiUserName = laoShiUserName;
            }

            public String getDianHua() {
                return dianHua;
            }

            public void setDianHua(String dianHua) {
                this.dianHua = dianHua;
            }

            public String getTouXiangUrl() {
                return touXiangUrl;
            }

            public void setTouXiangUrl(String touXiangUrl) {
                this.touXiangUrl = touXiangUrl;
            }

            public String getJiaZhangXingMing() {
                return jiaZhangXingMing;
            }

            public void setJiaZhangXingMing(String jiaZhangXingMing) {
                this.jiaZhangXingMing = jiaZhangXingMing;
            }

            public String getLingQuShiJian() {
                return lingQuShiJian;
            }

            public void setLingQuShiJian(String lingQuShiJian) {
                this.lingQuShiJian = lingQuShiJian;
            }

            public String getLaoShiXingMing() {
                return laoShiXingMing;
            }

            public void setLaoShiXingMing(String laoShiXingMing) {
                this.laoShiXingMing = laoShiXingMing;
            }
        }
    }
}
