/*
 * Carries one tree node's id, parent id, label and a payload of type T, each field marked with a
 * tree-node annotation. The values are set once in the constructor.
 */
package com.bralevo.shop.mobile.classroom.utils.treeadapter.bean;

import com.bralevo.shop.mobile.classroom.utils.treeadapter.TreeNodeExtraData;
import com.bralevo.shop.mobile.classroom.utils.treeadapter.TreeNodeId;
import com.bralevo.shop.mobile.classroom.utils.treeadapter.TreeNodeLabel;
import com.bralevo.shop.mobile.classroom.utils.treeadapter.TreeNodePid;

/**
 * 树形目录的一个节点：节点 id、父节点 id（顶层为 0）、显示名和节点携带的数据（如学习单目录 MuLuInfo）
 */
public class FileBean<T> extends TreeNodeBase<T> {
    @TreeNodeId
    private int _id;
    @TreeNodePid
    private int parentId;
    @TreeNodeLabel
    private String name;
    @TreeNodeExtraData
    private T info;

    public FileBean(int _id, int parentId, String name, T info) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;
        this.info = info;
    }

    /**
     * The payload is the only field with a getter in this class.
     */
    public T getInfo() {
        return info;
    }
}
