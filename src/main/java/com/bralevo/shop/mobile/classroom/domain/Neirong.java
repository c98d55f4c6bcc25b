/*
 * Models a response envelope with an int code, a String msg and a nested DataBean of six counters,
 * in the shape of the sample in the comment below. Nothing here parses or validates input, so code
 * elsewhere must fill it through the setters.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class Neirong {


    /**
     * code : 107200
     * data : {"timeSceneCount":5,"announcementCount":6,"oneWeekDietCount":2,"hotInformationCount":2,"classWorkCount":19,"teacherEvaluateCount":3}
     * msg : OK
     */

    private int code;
    /**
     * Null until setData is called, so check it before reading any count.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without a Neirong instance, for example with new
     * Neirong.DataBean().
     */
    public static class DataBean {
        /**
         * timeSceneCount : 5
         * announcementCount : 6
         * oneWeekDietCount : 2
         * hotInformationCount : 2
         * classWorkCount : 19
         * teacherEvaluateCount : 3
         */

        private float timeSceneCount;
        /**
         * All six counts are float, so the sample value 19 for classWorkCount is held as 19.0f;
         * cast with (int) to show a whole number. An unset count reads 0.0f.
         */
        private float announcementCount;
        private float oneWeekDietCount;
        private float hotInformationCount;
        private float classWorkCount;
        private float teacherEvaluateCount;

        public float getTimeSceneCount() {
            return timeSceneCount;
        }

        public void setTimeSceneCount(float timeSceneCount) {
            this.timeSceneCount = timeSceneCount;
        }

        public float getAnnouncementCount() {
            return announcementCount;
        }

        public void setAnnouncementCount(float announcementCount) {
            this.announcementCount = announcementCount;
        }

        public float getOneWeekDietCount() {
            return oneWeekDietCount;
        }

        public void setOneWeekDietCount(float oneWeekDietCount) {
            this.oneWeekDietCount = oneWeekDietCount;
        }

        public float getHotInformationCount() {
            return hotInformationCount;
        }

        public void setHotInformationCount(float hotInformationCount) {
            this.hotInformationCount = hotInformationCount;
        }

        /**
         * A float stores integers exactly only up to 2^24 (16777216); above that, neighbouring
         * counts round to the same value.
         */
        public float getClassWorkCount() {
            return classWorkCount;
        }

        public void setClassWorkCount(float classWorkCount) {
            this.classWorkCount = classWorkCount;
        }

        public float getTeacherEvaluateCount() {
            return teacherEvaluateCount;
        }

        public void setTeacherEvaluateCount(float teacherEvaluateCount) {
            this.teacherEvaluateCount = teacherEvaluateCount;
        }
    }
}
