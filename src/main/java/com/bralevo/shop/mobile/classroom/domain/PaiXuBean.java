/*
 * Name and type are fixed in the constructor, while isChecked is a public mutable field, so the
 * selection can change without replacing the object.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 排序选项：显示的名称、请求时发送的排序类型和是否选中。
 */
public class PaiXuBean {
    private String name;
    private int type;
    public boolean isChecked;

    public PaiXuBean(String name, int type, boolean isChecked) {
        this.name = name;
        this.type = type;
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
