package com.bralevo.shop.mobile.classroom.communication_module.event;

/**
 * EventBus 刷新事件：课次、单价、老师分配等改动后发出，收到的页面重新加载数据
 */
public class EventBusBean {
    /**
     * 事件来源（0 课次改动，1 分配老师，100/101 学习记录）
     */
    private int type;

    public EventBusBean(int type) {
        this.type = type;
    }
}
