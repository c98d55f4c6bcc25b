/*
 * Holds the chosen children as one Serializable list. The setter stores the given list itself, so
 * that list must also be Serializable for writing to succeed.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 选择学生页返回的已选孩子
 */
public class SelectedChildEntity implements Serializable {
    private List<HaiZiEntity> childList;

    public List<HaiZiEntity> getChildList() {
        return childList;
    }

    public void setChildList(List<HaiZiEntity> childList) {
        this.childList = childList;
    }
}
