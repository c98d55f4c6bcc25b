/*
 * Holds the parsed reply for an organization's prime-course list, and the same shape serves both
 * the ongoing and the finished listing. Fields are filled from JSON and read through getters only;
 * no code here changes an instance after parsing. data is the list of courses, and each course
 * carries two separate ids, its times and three head counts.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 机构的营课(精品课)列表：进行中的 primeCourse/getPrimeCourseIng 和已结束的 primeCourse/historyPrimeCourse。
 */
public class YingkeListBean {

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

    /**
     * One course row; id and classId are different keys, so a caller must pick the one that
     * matches the request it builds next.
     */
    public static class DataBean {
        /** 机构上映的课程id(查报名学员用) */
        private String id;
        /** 精品课班级id(看详情用) */
        private String classId;
        private String courseName;
        private String picture;
        /**
         * Start and end times stay as the raw strings from the reply; nothing here parses or
         * checks their format.
         */
        private String startTime;
        private String endTime;
        /** 成功报名(已付款)人数 */
        private int successNum;
        /** 总名额 */
        private int allNums;
        /** 报名人数 */
        private int rNums;

        public String getId() {
            return id;
        }

        public String getClassId() {
            return classId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getPicture() {
            return picture;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getSuccessNum() {
            return successNum;
        }

        public int getAllNums() {
            return allNums;
        }

        public int getRNums() {
            return rNums;
        }
    }
}
