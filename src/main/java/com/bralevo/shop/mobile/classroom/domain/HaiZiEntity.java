/*
 * A serializable entry pairing a child's id and name with a selection flag that a list can toggle
 * through setSelected.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class HaiZiEntity implements Serializable {
    /**
     * Defaults to false, so every new entry starts unselected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private String haiZiId;
    private String studentName;

    public String getHaiZiId() {
        return haiZiId;
    }

    public void setHaiZiId(String haiZiId) {
        this.haiZiId = haiZiId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

}
