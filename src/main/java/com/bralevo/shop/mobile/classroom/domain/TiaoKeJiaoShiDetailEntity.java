/*
 * Serializable holder of three Strings and a boolean selection flag, with plain accessors and no
 * logic.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class TiaoKeJiaoShiDetailEntity implements Serializable {
    private String erpJiaoShiId;
    /**
     * Exposed as isSelected() and setSelected(boolean), it starts false. erpJiaoShiId and
     * jiaoShiId are separate fields, and no link is kept between them.
     */
    private boolean isSelected;

    public String getErpJiaoShiId() {
        return erpJiaoShiId;
    }

    public void setErpJiaoShiId(String erpJiaoShiId) {
        this.erpJiaoShiId = erpJiaoShiId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getJiaoShiMing() {
        return jiaoShiMing;
    }

    public void setJiaoShiMing(String jiaoShiMing) {
        this.jiaoShiMing = jiaoShiMing;
    }

    private String jiaoShiMing;

    public String getJiaoShiId() {
        return jiaoShiId;
    }

    public void setJiaoShiId(String jiaoShiId) {
        this.jiaoShiId = jiaoShiId;
    }

    private String jiaoShiId;
}
