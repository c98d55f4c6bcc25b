/*
 * Serializable holder of three independent strings with getters and setters; biaoQianMingCheng and
 * mingCheng are separate fields, so setting one never changes the other.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 *标签
 */
public class BiaoQianInfo implements Serializable {
    /**
     * All three fields start null and are returned exactly as last set.
     */
    private String biaoQianId;
    private String biaoQianMingCheng;
    private String mingCheng;

    public String getBiaoQianMingCheng() {
        return biaoQianMingCheng;
    }

    public void setBiaoQianMingCheng(String biaoQianMingCheng) {
        this.biaoQianMingCheng = biaoQianMingCheng;
    }

    public String getBiaoQianId() {
        return biaoQianId;
    }

    public void setBiaoQianId(String biaoQianId) {
        this.biaoQianId = biaoQianId;
    }

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }
}
