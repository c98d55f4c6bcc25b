/*
 * Holds a sign-up response unwrapped as data: the number of sign-ups, a total amount as text and
 * one entry per sign-up. Each entry is Serializable on its own, so a single entry can be written
 * without its parent.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 营课报名 primeCourse/getRegStudent：报名人数、总金额和每个报名(ListBean，作为 Serializable 传给详情页)。
 */
public class RegStudent {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The reported count is stored apart from the list, so it is not derived from the list's
         * size.
         */
        private int rNums;
        /**
         * Money values stay as Strings here, so any summing or comparing needs parsing first.
         */
        private String allMoney;
        private List<ListBean> list;

        public int getRNums() {
            return rNums;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /** 报名订单id */
            private String parentOrderId;
            private String classId;
            /** 家长姓名 */
            private String name;
            private String avatar;
            private String phone;
            private String money;
            /** 报名时间 */
            private String time;

            public String getParentOrderId() {
                return parentOrderId;
            }

            public String getClassId() {
                return classId;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getPhone() {
                return phone;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
