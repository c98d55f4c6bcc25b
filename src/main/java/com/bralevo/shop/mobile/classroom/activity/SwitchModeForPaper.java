/*
 * Three callbacks: a boolean mode switch, hiding answers, and clearing by position.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface SwitchModeForPaper {
    public void switcherMode(boolean flag);
    public void hindAnswer();
    public void clearPaper(int position);
}
