/*
 * Models one page of the customer list: a code, a message and customers with id, name, phone,
 * district and a sort letter. All reply fields are read-only here. Only sortLetters can be
 * written, and it stays null until the list screen sets it.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 我的客户列表（customerlist）：一页客户，code 1 为成功
 */
public class Kehu {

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
        /** 家长（客户）id，客户详情按它查询 */
        private String parentId;
        private String name;
        private String phone;
        /** 客户所在区县，热力分布按它统计 */
        private String district;
        /** 姓名拼音首字母（A-Z 或 #），由列表页填入 */
        private String sortLetters;

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDistrict() {
            return district;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        /**
         * Nothing checks the value, so any string is stored, not only A–Z or #.
         */
        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
