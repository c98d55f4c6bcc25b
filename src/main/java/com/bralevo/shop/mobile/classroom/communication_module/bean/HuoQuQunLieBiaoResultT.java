/*
 * Adds two group lists to BaseInfo. The fields have no setters, and either list can be null when
 * the reply leaves it out, so check each one before iterating.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

/**
 * 获取用户的群（huoQuWoChuangJianDeHeWoJiaRuDeQunV2）的返回：我创建的群和我加入的群
 */
public class HuoQuQunLieBiaoResultT extends BaseInfo {
    // 我创建的群
    List<GroupInfo> cJianList;
    // 我加入的群
    List<GroupInfo> jRuList;

    public List<GroupInfo> getcJianList() {
        return cJianList;
    }

    public List<GroupInfo> getjRuList() {
        return jRuList;
    }
}
