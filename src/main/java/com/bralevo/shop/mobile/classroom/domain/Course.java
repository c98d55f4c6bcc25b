/*
 * Models one page of the course list: a code, where 0 means success, and a list of courses, each
 * with prices, enrolment count and a sale state. Only state has a setter, so it is the one value
 * that can be changed locally; the other fields stay as parsed.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 机构课程列表 course2_1_0/courseList：code 为 0 时 data 是一页课程。
 */
public class Course {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /** 封面图片路径 */
        private String image;
        /**
         * price, deposit and disCount are ints, so they hold whole numbers only; the class applies
         * no unit or conversion.
         */
        private int price;
        /** 定金 */
        private int deposit;
        /** 优惠价 */
        private int disCount;
        /** 报名人数 */
        private int rNum;
        /** 1 已发布(在售)，0 已下架 */
        private int state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getPrice() {
            return price;
        }

        public int getDeposit() {
            return deposit;
        }

        public int getDisCount() {
            return disCount;
        }

        public int getRNum() {
            return rNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
