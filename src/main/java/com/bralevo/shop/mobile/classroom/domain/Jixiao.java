/*
 * Models one page of the performance ranking: a code, a message and a list of teachers with rank,
 * name, score, avatar and account. Every field has a setter and nothing is checked, so ranks need
 * not be contiguous or match the list order.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 绩效排行：某月机构内老师的绩效值排名，一页一组
 */
public class Jixiao {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** 名次，从 1 起 */
        private int rank;
        private String teacherName;
        /** 绩效值 */
        private int performanceValue;
        /** 头像地址 */
        private String avatar;
        /** 老师的账号（用户名），绩效详情按它查询 */
        private String userName;

        public int getRank() {
            return rank;
        }

        /**
         * Setting rank does not reorder the list; callers that change it must re-sort it
         * themselves.
         */
        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * An int, so it holds whole points only; 0 is both the default and a real score.
         */
        public int getPerformanceValue() {
            return performanceValue;
        }

        public void setPerformanceValue(int performanceValue) {
            this.performanceValue = performanceValue;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
