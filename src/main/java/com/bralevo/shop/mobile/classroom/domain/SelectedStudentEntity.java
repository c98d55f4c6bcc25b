/*
 * Starts with an empty ArrayList, so getmList is not null on a new instance. setmList replaces it
 * with the caller's list, which may be null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课次详情中被选中的学生（调课时在各界面之间传递）
 */
public class SelectedStudentEntity implements Serializable {
    private List<KeciDetails.ListEntity> mList = new ArrayList<>();

    public List<KeciDetails.ListEntity> getmList() {
        return mList;
    }

    public void setmList(List<KeciDetails.ListEntity> mList) {
        this.mList = mList;
    }
}
