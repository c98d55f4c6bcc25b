/*
 * Holds one choice as a mutable, Serializable bean: an int xuanxian, a daanStr text, an int score
 * and a checked flag, each read and written through a plain getter and setter.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class MulChooseEntity implements Serializable {
    int  xuanxian ;
    String daanStr ;
    int  score;
    boolean    checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getXuanxian() {
        return xuanxian;
    }

    public void setXuanxian(int xuanxian) {
        this.xuanxian = xuanxian;
    }

    public String getDaanStr() {
        return daanStr;
    }

    public void setDaanStr(String daanStr) {
        this.daanStr = daanStr;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Takes only xuanxian, daanStr and checked; score is not a parameter, so callers set it
     * through setScore.
     */
    public MulChooseEntity(int xuanxian, String daanStr,boolean checked) {
        this.xuanxian = xuanxian;
        this.daanStr = daanStr;
        this.checked =checked;
        this.score =score;
    }
}
