/*
 * Carries a search name fixed by the constructor, since there is no setter; the name may be null.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 精品课市场的搜索事件：name 是要搜索的课程名，经 EventBus 发给市场页。
 */
public class Event {
    private String name;

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
