/*
 * Fenban itself declares no fields; the per-class data lives in the nested ClassLivenessListBean,
 * reached through DataBean.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 分班活跃度：data 下每个班级一项，含班级 id、班名、已激活与未激活人数。
 */
public class Fenban {

    public static class DataBean {

        public static class ClassLivenessListBean {
            private String classId;
            private String className;
            /**
             * Both counts are ints that default to 0; the class does not derive a total or rate
             * from them.
             */
            private int livenessNumber;
            private int unLivenessNumber;

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public int getLivenessNumber() {
                return livenessNumber;
            }

            public int getUnLivenessNumber() {
                return unLivenessNumber;
            }
        }
    }
}
