/*
 * Holds one MuLuInfo node's text, ids, ordering ints and a list of FuJianInfo, as a TreeNodeBase
 * subclass, and every accessor stores or returns the value unchanged. The class keeps no link from
 * fuId to any other node object. Nothing here sorts by shunXu or fills childPositionInParent, so
 * both hold whatever callers set.
 */
package com.bralevo.shop.mobile.classroom.domain;

import com.bralevo.shop.mobile.classroom.utils.treeadapter.bean.TreeNodeBase;

import java.io.Serializable;
import java.util.List;

/**
 * If TreeNodeBase does not implement Serializable, its fields are not written and are rebuilt by
 * its no-argument constructor when an instance is read back.
 */
public class MuLuInfo extends TreeNodeBase implements Serializable {

    private String mingCheng;
    private String xueXiDanMuLuId;
    private String chuangJianShiJian;
    private int shunXu;
    private List<FuJianInfo> fuJian;
    private String fuId;
    private String beiZhu;
    private int childPositionInParent;

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }

    public String getXueXiDanMuLuId() {
        return xueXiDanMuLuId;
    }

    public void setXueXiDanMuLuId(String xueXiDanMuLuId) {
        this.xueXiDanMuLuId = xueXiDanMuLuId;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public int getShunXu() {
        return shunXu;
    }

    public void setShunXu(int shunXu) {
        this.shunXu = shunXu;
    }

    /**
     * Returns the stored list itself, so changes through it affect this node; it is null when
     * setFuJian was never called.
     */
    public List<FuJianInfo> getFuJian() {
        return fuJian;
    }

    public void setFuJian(List<FuJianInfo> fuJian) {
        this.fuJian = fuJian;
    }

    public String getFuId() {
        return fuId;
    }

    public void setFuId(String fuId) {
        this.fuId = fuId;
    }

    public String getBeiZhu() {
        return beiZhu;
    }

    public void setBeiZhu(String beiZhu) {
        this.beiZhu = beiZhu;
    }

    /**
     * An int that is 0 until set, the same as a real first position, so an unset node cannot be
     * told from one at index 0.
     */
    public int getChildPositionInParent() {
        return childPositionInParent;
    }

    public void setChildPositionInParent(int childPositionInParent) {
        this.childPositionInParent = childPositionInParent;
    }


}
