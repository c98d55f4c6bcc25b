/*
 * Pre-registration list reply: code, msg and DataBean groups, each a date string with its entries
 * in ymdList. Entries are read-only. A grouped view iterates the groups and then each ymdList,
 * either of which may be null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 预报名列表（registrationList）：按报名日期分组，code 0 为成功
 */
public class YbmStudent {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 报名日期 yyyy-MM-dd */
        private String ymd;
        private List<YmdListBean> ymdList;

        /**
         * yyyy-MM-dd strings sort in date order under plain string comparison, so groups can be
         * ordered without parsing.
         */
        public String getYmd() {
            return ymd;
        }

        public List<YmdListBean> getYmdList() {
            return ymdList;
        }

        public static class YmdListBean {
            private String id;
            private String avatar;
            private String name;
            private String courseName;
            /**
             * An int, so there is no fractional part; 0 when absent.
             */
            private int paymoney;// 订金
            private int state;// 0-未联系，1-有意向，2-无意向，3-试听，4-入学
            /**
             * Only 3 is given a meaning; other values pass through unchecked.
             */
            private int leixing;// 课程类型，3 为托管

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getCourseName() {
                return courseName;
            }

            public int getPaymoney() {
                return paymoney;
            }

            public int getState() {
                return state;
            }

            public int getLeixing() {
                return leixing;
            }
        }
    }
}
