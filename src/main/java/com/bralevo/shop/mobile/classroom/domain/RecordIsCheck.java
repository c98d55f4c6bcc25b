/*
 * Keeps two independent flags for each option. Nothing here stops both from being true, so an
 * option can be marked as chosen and as wrong at the same time.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 * 选择题一个选项的状态：是否选中，是否为答错的选项
 */
public class RecordIsCheck implements Serializable {
    private boolean check;
    private boolean errorCheck;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isErrorCheck() {
        return errorCheck;
    }

    public void setErrorCheck(boolean errorCheck) {
        this.errorCheck = errorCheck;
    }
}
