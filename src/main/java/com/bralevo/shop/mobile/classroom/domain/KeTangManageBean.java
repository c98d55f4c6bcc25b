/*
 * The outer class has no fields; each venue entry is a ListBean whose checked flag defaults to
 * false and has no setter here.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 课堂场地列表：每项为一个场地名，checked 表示是否选中。
 */
public class KeTangManageBean {

    public static class ListBean {
        private String changDiMing;
        private boolean checked;

        public String getChangDiMing() {
            return changDiMing;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
