/*
 * Carries one immutable flag, set once in the constructor.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * EventBus 事件：试卷作答或批阅已保存，试卷列表需要刷新
 */
public class RefreshShijuan {
    public final boolean refresh;

    public RefreshShijuan(boolean refresh) {
        this.refresh = refresh;
    }
}
