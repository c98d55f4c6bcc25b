/*
 * Holds one page of prime-course orders parsed from the order-list reply: a result code plus a
 * list of order rows. Each row pairs a student's name and avatar with the course, the remaining
 * and attended lessons, the amount and the payment status, all exposed through getters only.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 营课订单列表 organization2_1_0/primecourseOrder：code 为 0 时 data 是这一页的订单。
 */
public class YkOrder {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 订单id */
        private String id;
        /** 学员头像 */
        private String avatar;
        /** 学员姓名 */
        private String name;
        private String courseName;
        /** 剩余课次 */
        private double residueNum;
        /** 已上课时 */
        private int curNum;
        /** 订单金额(元) */
        private double money;
        /** -1-已退款 0-未付款 1-已付款 2-已管理员审核 */
        private int status;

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

        /**
         * Remaining lessons are a double while attended lessons are an int, so a remainder such as
         * 2.5 keeps its fraction; casting it to int for display would drop the .5.
         */
        public double getResidueNum() {
            return residueNum;
        }

        public int getCurNum() {
            return curNum;
        }

        public double getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
