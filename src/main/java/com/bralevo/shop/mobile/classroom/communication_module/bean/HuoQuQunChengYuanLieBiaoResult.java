/*
 * Adds a list of QuQunChengYuanLieBiaoInfo entries to what BaseInfo holds; getList returns the
 * stored reference, or null.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

public class HuoQuQunChengYuanLieBiaoResult extends BaseInfo {
    List<QuQunChengYuanLieBiaoInfo> list;

    public List<QuQunChengYuanLieBiaoInfo> getList() {
        return list;
    }

    public void setList(List<QuQunChengYuanLieBiaoInfo> list) {
        this.list = list;
    }
}
