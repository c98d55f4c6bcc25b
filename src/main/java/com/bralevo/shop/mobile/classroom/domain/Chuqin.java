/*
 * Nested holder for a response: an int code, a msg and one DataBean with eight totals and a list
 * of ClassAttendenListBean rows. Each level uses private fields with getters and setters that
 * store and return values unchanged; nothing derives one field from another, so counts and rates
 * stay exactly as set. Counts are ints, rates are strings and rateSort is a double, which matters
 * when comparing, dividing or sorting.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class Chuqin {

    /**
     * code : 0
     * msg : 获取成功
     * data : {"allStudentNumber":2464,"allTeacherNumber":154,"unAttendenceTeacherNumber":154,"unAttendenceStudentNumber":2464,"teacherAttendenceRate":"0","studentAttendenceRate":"0","attendenceTeacherNumber":0,"attendenceStudentNumber":0,"classAttendenList":[{"className":"高三(1)班深圳","allStudentNumber":80,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（5）班","allStudentNumber":50,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"五公司普高班","allStudentNumber":40,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（9）班","allStudentNumber":30,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（19）班","allStudentNumber":25,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（18）班","allStudentNumber":30,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（11）班","allStudentNumber":50,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（6）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（4）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（10）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（23）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"名仕大鹅班","allStudentNumber":25,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（8）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（20）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（24）班","allStudentNumber":10,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（26）班","allStudentNumber":24,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（25）班","allStudentNumber":17,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（3）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（2）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（7）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（14）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（21-2）班","allStudentNumber":60,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（13）班","allStudentNumber":40,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（22）班","allStudentNumber":27,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（16）班","allStudentNumber":60,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（12）班","allStudentNumber":44,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（21）班","allStudentNumber":80,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（15）班","allStudentNumber":66,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（17）班","allStudentNumber":48,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"路易士班","allStudentNumber":1445,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0}]}
     */

    private int code;
    private String msg;
    /**
     * data is null until setData runs, so getData().getAllStudentNumber() needs a null check on
     * getData() first.
     */
    private DataBean data;

    /**
     * code is an int here, unlike the String code in BangdingShu and BannerBean, so the sample's 0
     * compares with ==; an unset code is also 0, so a 0 alone does not show that the field was
     * filled.
     */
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

    /**
     * Returns the same DataBean object held here, so setters called on it change this Chuqin's
     * data too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; references obtained earlier from getData still point at the old
     * object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled without a Chuqin instance.
     */
    public static class DataBean {
        /**
         * allStudentNumber : 2464
         * allTeacherNumber : 154
         * unAttendenceTeacherNumber : 154
         * unAttendenceStudentNumber : 2464
         * teacherAttendenceRate : 0
         * studentAttendenceRate : 0
         * attendenceTeacherNumber : 0
         * attendenceStudentNumber : 0
         * classAttendenList : [{"className":"高三(1)班深圳","allStudentNumber":80,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（5）班","allStudentNumber":50,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"五公司普高班","allStudentNumber":40,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（9）班","allStudentNumber":30,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（19）班","allStudentNumber":25,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（18）班","allStudentNumber":30,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（11）班","allStudentNumber":50,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（6）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（4）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（10）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（23）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"名仕大鹅班","allStudentNumber":25,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（8）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（20）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（24）班","allStudentNumber":10,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（26）班","allStudentNumber":24,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（25）班","allStudentNumber":17,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（3）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（2）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（7）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（14）班","allStudentNumber":0,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（21-2）班","allStudentNumber":60,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（13）班","allStudentNumber":40,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（22）班","allStudentNumber":27,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（16）班","allStudentNumber":60,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（12）班","allStudentNumber":44,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（21）班","allStudentNumber":80,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（15）班","allStudentNumber":66,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"高三（17）班","allStudentNumber":48,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0},{"className":"路易士班","allStudentNumber":1445,"rateSort":0,"classAttendenceRate":"0","attendenceStudentNumber":0}]
         */

        private int allStudentNumber;
        /**
         * In the sample, allStudentNumber 2464 equals unAttendenceStudentNumber 2464 plus
         * attendenceStudentNumber 0, and the teacher fields follow the same pattern with 154, 154
         * and 0; that sum holds only because the values arrived that way, since no setter updates
         * the related fields.
         */
        private int allTeacherNumber;
        private int unAttendenceTeacherNumber;
        private int unAttendenceStudentNumber;
        /**
         * Rates are strings ("0" in the sample) while the counts are ints, so computing or
         * comparing a rate means parsing it first; as text, "10" sorts before "9".
         */
        private String teacherAttendenceRate;
        private String studentAttendenceRate;
        private int attendenceTeacherNumber;
        private int attendenceStudentNumber;
        /**
         * Null until set, so callers iterating it should guard against null; getClassAttendenList
         * returns the stored list itself, so edits made through it are shared.
         */
        private List<ClassAttendenListBean> classAttendenList;

        /**
         * The accessors are in a different order from the fields; each pairs with its field by
         * name, and each setter overwrites that one field only.
         */
        public int getAttendenceTeacherNumber() {
            return attendenceTeacherNumber;
        }

        public void setAttendenceTeacherNumber(int attendenceTeacherNumber) {
            this.attendenceTeacherNumber = attendenceTeacherNumber;
        }

        /**
         * Returns the string unchanged: null if never set, with no formatting or percent sign
         * added here.
         */
        public String getStudentAttendenceRate() {
            return studentAttendenceRate;
        }

        public void setStudentAttendenceRate(String studentAttendenceRate) {
            this.studentAttendenceRate = studentAttendenceRate;
        }

        /**
         * Holds whatever count was set; setting it does not adjust unAttendenceStudentNumber, so
         * keeping the two consistent is the caller's job.
         */
        public int getAttendenceStudentNumber() {
            return attendenceStudentNumber;
        }

        public void setAttendenceStudentNumber(int attendenceStudentNumber) {
            this.attendenceStudentNumber = attendenceStudentNumber;
        }

        public String getTeacherAttendenceRate() {
            return teacherAttendenceRate;
        }

        public void setTeacherAttendenceRate(String teacherAttendenceRate) {
            this.teacherAttendenceRate = teacherAttendenceRate;
        }

        /**
         * A rate derived from these ints needs a double cast, since int division truncates: 1232 /
         * 2464 gives 0, but 1232.0 / 2464 gives 0.5.
         */
        public int getAllStudentNumber() {
            return allStudentNumber;
        }

        /**
         * There is no check for negative values, and the sum of the rows' allStudentNumber is not
         * recomputed here.
         */
        public void setAllStudentNumber(int allStudentNumber) {
            this.allStudentNumber = allStudentNumber;
        }

        public int getAllTeacherNumber() {
            return allTeacherNumber;
        }

        public void setAllTeacherNumber(int allTeacherNumber) {
            this.allTeacherNumber = allTeacherNumber;
        }

        public int getUnAttendenceTeacherNumber() {
            return unAttendenceTeacherNumber;
        }

        public void setUnAttendenceTeacherNumber(int unAttendenceTeacherNumber) {
            this.unAttendenceTeacherNumber = unAttendenceTeacherNumber;
        }

        public int getUnAttendenceStudentNumber() {
            return unAttendenceStudentNumber;
        }

        public void setUnAttendenceStudentNumber(int unAttendenceStudentNumber) {
            this.unAttendenceStudentNumber = unAttendenceStudentNumber;
        }

        public List<ClassAttendenListBean> getClassAttendenList() {
            return classAttendenList;
        }

        public void setClassAttendenList(List<ClassAttendenListBean> classAttendenList) {
            this.classAttendenList = classAttendenList;
        }

        /**
         * Static nested row type, one per element of classAttendenList, with a className, two int
         * counts, a string rate and a double rateSort.
         */
        public static class ClassAttendenListBean {
            /**
             * className : 高三(1)班深圳
             * allStudentNumber : 80
             * rateSort : 0
             * classAttendenceRate : 0
             * attendenceStudentNumber : 0
             */

            private String className;
            private int allStudentNumber;
            /**
             * rateSort is a double while the sample value is 0, so it reads back as 0.0; an int
             * passed to setRateSort widens automatically, so 3 becomes 3.0.
             */
            private double rateSort;
            /**
             * This is text, so it cannot be compared numerically without parsing; rateSort is the
             * numeric field on this row.
             */
            private String classAttendenceRate;
            private int attendenceStudentNumber;

            /**
             * The sample mixes ASCII and full-width parentheses in className values, so text
             * matching on it must use the exact characters.
             */
            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            /**
             * Several sample rows have allStudentNumber 0, so dividing attendenceStudentNumber by
             * it as ints throws ArithmeticException, while as doubles 0.0 / 0 yields NaN.
             */
            public int getAllStudentNumber() {
                return allStudentNumber;
            }

            public void setAllStudentNumber(int allStudentNumber) {
                this.allStudentNumber = allStudentNumber;
            }

            /**
             * Like the other counts, this is not checked against allStudentNumber, so a row can
             * hold more attended than total if the values arrive that way.
             */
            public int getAttendenceStudentNumber() {
                return attendenceStudentNumber;
            }

            public void setAttendenceStudentNumber(int attendenceStudentNumber) {
                this.attendenceStudentNumber = attendenceStudentNumber;
            }

            public double getRateSort() {
                return rateSort;
            }

            /**
             * Accepts any double, including NaN; sorting rows by it with Double.compare places NaN
             * after every other value.
             */
            public void setRateSort(double rateSort) {
                this.rateSort = rateSort;
            }

            public String getClassAttendenceRate() {
                return classAttendenceRate;
            }

            /**
             * Stores the string as given; empty, null and non-numeric values are all accepted.
             */
            public void setClassAttendenceRate(String classAttendenceRate) {
                this.classAttendenceRate = classAttendenceRate;
            }

        }
    }

}
