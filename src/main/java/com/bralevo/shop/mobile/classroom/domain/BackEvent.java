/*
 * Mutable holder of one boolean, false until setBack is called and read back through isBack.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class BackEvent {
    boolean isBack;

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}
