/*
 * Serializable holder of a single neiRong String, which same-package code can also access
 * directly.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.io.Serializable;

public class NeiRong implements Serializable {

    String neiRong;

    public String getNeiRong() {
        return neiRong;
    }

    public void setNeiRong(String neiRong) {
        this.neiRong = neiRong;
    }
}
