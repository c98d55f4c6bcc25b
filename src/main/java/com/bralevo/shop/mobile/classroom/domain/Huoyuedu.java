/*
 * Models a response holding an int code, a String msg and a DataBean that groups four nested
 * beans, each carrying two int counts and a rate string. The classes only store values through
 * getters and setters. No rate is computed, so livenessRate stays whatever string was set and is
 * never checked against the counts. Readers go from Huoyuedu to getData and then to one of the
 * four map getters, and each step can return null when its setter was never called.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class Huoyuedu {
    /**
     * code : 200
     * data : {"parentLivenessMap":{"allNumber":1,"livenessNumber":0,"livenessRate":"0%"},"parentLivenessTodayMap":{"allNumber":10,"livenessNumber":8,"livenessRate":"60%"},"teacherLivenessMap":{"allNumber":6,"livenessNumber":4,"livenessRate":"66.7%"},"teacherLivenessTodayMap":{"allNumber":5,"livenessNumber":3,"livenessRate":"60%"}}
     * msg :
     */

    private int code;
    /**
     * Null until setData runs, so a chained call such as getData().getTeacherLivenessMap() throws
     * NullPointerException on an object whose data was never set.
     */
    private DataBean data;
    private String msg;

    /**
     * code is an int here, so a check like getCode() == 200 works directly, unlike the String
     * codes in the other response classes, which need equals.
     */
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
     * Static nested class whose four fields have distinct types with identical members, so an
     * object of one type cannot be assigned to another field, and code handling all four must
     * repeat the same calls for each type.
     */
    public static class DataBean {
        /**
         * parentLivenessMap : {"allNumber":1,"livenessNumber":0,"livenessRate":"0%"}
         * parentLivenessTodayMap : {"allNumber":10,"livenessNumber":8,"livenessRate":"60%"}
         * teacherLivenessMap : {"allNumber":6,"livenessNumber":4,"livenessRate":"66.7%"}
         * teacherLivenessTodayMap : {"allNumber":5,"livenessNumber":3,"livenessRate":"60%"}
         */

        private ParentLivenessMapBean parentLivenessMap;
        /**
         * Each of these four fields is null until its own setter runs; setting one leaves the
         * others unchanged.
         */
        private ParentLivenessTodayMapBean parentLivenessTodayMap;
        private TeacherLivenessMapBean teacherLivenessMap;
        private TeacherLivenessTodayMapBean teacherLivenessTodayMap;

        public ParentLivenessMapBean getParentLivenessMap() {
            return parentLivenessMap;
        }

        public void setParentLivenessMap(ParentLivenessMapBean parentLivenessMap) {
            this.parentLivenessMap = parentLivenessMap;
        }

        public TeacherLivenessTodayMapBean getTeacherLivenessTodayMap() {
            return teacherLivenessTodayMap;
        }

        public void setTeacherLivenessTodayMap(TeacherLivenessTodayMapBean teacherLivenessTodayMap) {
            this.teacherLivenessTodayMap = teacherLivenessTodayMap;
        }

        public TeacherLivenessMapBean getTeacherLivenessMap() {
            return teacherLivenessMap;
        }

        public void setTeacherLivenessMap(TeacherLivenessMapBean teacherLivenessMap) {
            this.teacherLivenessMap = teacherLivenessMap;
        }

        public ParentLivenessTodayMapBean getParentLivenessTodayMap() {
            return parentLivenessTodayMap;
        }

        public void setParentLivenessTodayMap(ParentLivenessTodayMapBean parentLivenessTodayMap) {
            this.parentLivenessTodayMap = parentLivenessTodayMap;
        }

        public static class ParentLivenessTodayMapBean {
            /**
             * allNumber : 10
             * livenessNumber : 8
             * livenessRate : 60%
             */

            private int allNumber;
            private int livenessNumber;
            /**
             * A String that includes its percent sign, as in the sample 60%, so numeric use needs
             * the sign stripped before Double.parseDouble.
             */
            private String livenessRate;

            public int getAllNumber() {
                return allNumber;
            }

            public void setAllNumber(int allNumber) {
                this.allNumber = allNumber;
            }

            public int getLivenessNumber() {
                return livenessNumber;
            }

            public void setLivenessNumber(int livenessNumber) {
                this.livenessNumber = livenessNumber;
            }

            public String getLivenessRate() {
                return livenessRate;
            }

            public void setLivenessRate(String livenessRate) {
                this.livenessRate = livenessRate;
            }
        }

        public static class TeacherLivenessMapBean {
            /**
             * allNumber : 6
             * livenessNumber : 4
             * livenessRate : 66.7%
             */

            private int allNumber;
            private int livenessNumber;
            /**
             * For the sample livenessNumber 4 over allNumber 6, int division 4 / 6 gives 0, so a
             * caller deriving a rate must divide as double, 4.0 / 6 ≈ 0.667, which matches the
             * sample 66.7%.
             */
            private String livenessRate;

            public int getAllNumber() {
                return allNumber;
            }

            public void setAllNumber(int allNumber) {
                this.allNumber = allNumber;
            }

            public int getLivenessNumber() {
                return livenessNumber;
            }

            public void setLivenessNumber(int livenessNumber) {
                this.livenessNumber = livenessNumber;
            }

            public String getLivenessRate() {
                return livenessRate;
            }

            public void setLivenessRate(String livenessRate) {
                this.livenessRate = livenessRate;
            }
        }

        public static class TeacherLivenessTodayMapBean {
            /**
             * allNumber : 5
             * livenessNumber : 3
             * livenessRate : 60%
             */

            private int allNumber;
            private int livenessNumber;
            private String livenessRate;

            public int getAllNumber() {
                return allNumber;
            }

            public void setAllNumber(int allNumber) {
                this.allNumber = allNumber;
            }

            public int getLivenessNumber() {
                return livenessNumber;
            }

            public void setLivenessNumber(int livenessNumber) {
                this.livenessNumber = livenessNumber;
            }

            public String getLivenessRate() {
                return livenessRate;
            }

            public void setLivenessRate(String livenessRate) {
                this.livenessRate = livenessRate;
            }
        }

        public static class ParentLivenessMapBean {
            /**
             * allNumber : 1
             * livenessNumber : 0
             * livenessRate : 0%
             */

            private int allNumber;
            /**
             * allNumber is 0 when never set, as well as whenever 0 is passed in, so any ratio a
             * caller computes from these two ints must check for zero before dividing.
             */
            private int livenessNumber;
            private String livenessRate;

            public int getAllNumber() {
                return allNumber;
            }

            public void setAllNumber(int allNumber) {
                this.allNumber = allNumber;
            }

            public int getLivenessNumber() {
                return livenessNumber;
            }

            public void setLivenessNumber(int livenessNumber) {
                this.livenessNumber = livenessNumber;
            }

            public String getLivenessRate() {
                return livenessRate;
            }

            public void setLivenessRate(String livenessRate) {
                this.livenessRate = livenessRate;
            }
        }
    }
}
