/*
 * Holds the reply that lists the work students submitted for one class assignment. The nesting
 * runs reply, then data, then a list of submissions, and each submission holds a list of picture
 * entries. A level missing from the JSON is left null, so readers must check each step. Apart from
 * the teacher's evaluation, every field is read-only after parsing.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 一次班级作业下学生提交的作业（class/v1/timescene/classWork 的应答）
 */
public class Zuoye {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SubmitClassWorkListBean> submitClassWorkList;

        public List<SubmitClassWorkListBean> getSubmitClassWorkList() {
            return submitClassWorkList;
        }

        /** 一个学生提交的作业 */
        public static class SubmitClassWorkListBean {
            private String id;
            private String studentName;
            private String studentPhoto;
            private String parentName;
            private String content;
            private String createTime;
            /** 老师点评，空为未点评 */
            private String teacherEvaluate;
            /**
             * Pictures attached to the submission, kept in the order received; null if the reply
             * carries none.
             */
            private List<TspBean> tsp;

            public String getId() {
                return id;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPhoto() {
                return studentPhoto;
            }

            public String getParentName() {
                return parentName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTeacherEvaluate() {
                return teacherEvaluate;
            }

            /**
             * The only setter in this reply. A screen can update the evaluation on the row it
             * already holds without reparsing, and setting it empty puts the row back into the
             * not-yet-evaluated state described on the field.
             */
            public void setTeacherEvaluate(String teacherEvaluate) {
                this.teacherEvaluate = teacherEvaluate;
            }

            public List<TspBean> getTsp() {
                return tsp;
            }

            /** 一张图片 */
            public static class TspBean {
                private String qiniuPhotoUrl;

                public String getQiniuPhotoUrl() {
                    return qiniuPhotoUrl;
                }
            }
        }
    }
}
