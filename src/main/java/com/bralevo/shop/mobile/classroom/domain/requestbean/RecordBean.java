/*
 * Holds one public classId that is set by its only constructor and can still be reassigned
 * afterwards.
 */
package com.bralevo.shop.mobile.classroom.domain.requestbean;

public class RecordBean {
    public String classId;

    public RecordBean(String classId) {
        this.classId = classId;
    }
}
