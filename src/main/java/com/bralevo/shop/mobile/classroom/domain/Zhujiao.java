/*
 * Holds the list of assistant teachers a class can pick from, with a result code. Only checked has
 * a setter, so a list screen marks selection directly on the row objects; DataBean is Serializable
 * while the outer reply is not.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 班级可选的助教 primeCourse/getAssistTeacher：code 为 0 时 data 是助教列表。
 */
public class Zhujiao {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一位助教；checked 是列表里的选中状态，选中的助教整个传回下单页
     */
    public static class DataBean implements Serializable {
        private String teacherId;
        private String teacherName;
        private boolean checked;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
