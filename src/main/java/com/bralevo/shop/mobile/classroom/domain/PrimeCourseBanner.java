/*
 * Holds the banner response: an int code and a list of entries, each pairing a picture path with
 * the class id it belongs to. All fields are read-only after parsing.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 精品课市场轮播图 primeCourse/getPrimeCourseBanner：每张图对应一个精品课班级。
 */
public class PrimeCourseBanner {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 图片路径 */
        private String picture;
        private String classId;

        public String getPicture() {
            return picture;
        }

        public String getClassId() {
            return classId;
        }
    }
}
