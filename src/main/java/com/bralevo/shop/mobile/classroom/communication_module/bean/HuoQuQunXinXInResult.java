/*
 * Adds a list of GroupInfo records to what BaseInfo holds, and the list is null until setList is
 * called.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

public class HuoQuQunXinXInResult extends BaseInfo {
    List<GroupInfo> list;

    public List<GroupInfo> getList() {
        return list;
    }

    public void setList(List<GroupInfo> list) {
        this.list = list;
    }
}
