/*
 * Holds only an int code; an absent key reads as 0.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 任务中上传作业（试卷）的结果，code 为 1 成功
 */
public class Shangchuan {
    private int code;

    public int getCode() {
        return code;
    }
}
