/*
 * Abstract base for tree-node beans, holding one boolean flag that is false until its setter is
 * called.
 */
package com.bralevo.shop.mobile.classroom.utils.treeadapter.bean;

/**
 * 等级节点的基类，其他自定义的等级节点都要继承此类
 */
public abstract class TreeNodeBase<T> {
    private boolean isFujian;

    public boolean isFujian() {
        return isFujian;
    }

    public void setIsFujian(boolean fujian) {
        isFujian = fujian;
    }

}
