/*
 * Models the detail reply for one teacher's month: a code, a message and data with a login count
 * and four publishing counts. Each count is a separate int with a setter. No total is stored, so
 * any sum that is shown must be added up from these five values.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 绩效值详情：一位老师某月的登录次数与各类内容的发布条数
 */
public class JixiaoDetail {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data may be null when the reply omits it, so check getData before reading any count.
     */
    public static class DataBean {
        /** 登录次数 */
        private int loginCount;
        /** 精彩瞬间条数 */
        private int timeSceneCount;
        /** 班级公告条数 */
        private int announcementCount;
        /** 班级作业条数 */
        private int classWorkCount;
        /** 作业点评条数 */
        private int teacherEvaluateCount;

        /**
         * Counts default to 0, so an absent key cannot be told apart from a real zero.
         */
        public int getLoginCount() {
            return loginCount;
        }

        public void setLoginCount(int loginCount) {
            this.loginCount = loginCount;
        }

        public int getTimeSceneCount() {
            return timeSceneCount;
        }

        public void setTimeSceneCount(int timeSceneCount) {
            this.timeSceneCount = timeSceneCount;
        }

        public int getAnnouncementCount() {
            return announcementCount;
        }

        public void setAnnouncementCount(int announcementCount) {
            this.announcementCount = announcementCount;
        }

        public int getClassWorkCount() {
            return classWorkCount;
        }

        public void setClassWorkCount(int classWorkCount) {
            this.classWorkCount = classWorkCount;
        }

        public int getTeacherEvaluateCount() {
            return teacherEvaluateCount;
        }

        public void setTeacherEvaluateCount(int teacherEvaluateCount) {
            this.teacherEvaluateCount = teacherEvaluateCount;
        }
    }
}
