/*
 * Reply with code and data wrapping one flat regList, without the date groups of YbmStudent. Each
 * entry is read-only and adds cellphone and createTime to the YbmStudent entry fields, but has no
 * state or leixing.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 昨日预报名列表（yesterdayList），code 0 为成功
 */
public class YesterdayYbm {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RegListBean> regList;

        public List<RegListBean> getRegList() {
            return regList;
        }

        public static class RegListBean {
            private String id;
            private String avatar;
            private String name;
            private String cellphone;
            private String courseName;
            /**
             * Deposit as an int, with no fractional part; 0 when absent.
             */
            private int paymoney;
            /**
             * Raw text; no format is enforced here, so parse it where a time is needed.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getCourseName() {
                return courseName;
            }

            public int getPaymoney() {
                return paymoney;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
