package com.bralevo.shop.mobile.classroom.domain;

/**
 * Reply of the teacher phone check: data.isTeacher is 1 for a teacher's phone, otherwise msg says why not.
 */
public class Check {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isTeacher;

        public int getIsTeacher() {
            return isTeacher;
        }
    }
}
