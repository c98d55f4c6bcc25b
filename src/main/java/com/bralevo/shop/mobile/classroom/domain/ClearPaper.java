/*
 * An event object holding a resource type and an answer state, both plain ints that stay 0 unless
 * their setters are called.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * EventBus 事件：试卷（或试题）切换了答题状态，旧的作答需要清除
 */
public class ClearPaper {
    private int ziYuanLeixing;
    private int daTiZhuangTai;

    public void setZiYuanLeixing(int ziYuanLeixing) {
        this.ziYuanLeixing = ziYuanLeixing;
    }

    public void setDaTiZhuangTai(int daTiZhuangTai) {
        this.daTiZhuangTai = daTiZhuangTai;
    }
}
