/*
 * A serializable group record with seven fields that match GroupInfo fields in name and type. It
 * lacks GroupInfo's username, its groupId/groupName pair, its state and its flags. Each accessor
 * stores or returns its field unchanged.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.io.Serializable;

public class GroupInfoFastJson implements Serializable {
    /**
     * The fields are package-private, so classes in this package can reach them without the
     * getters.
     */
    String chuangJianShiJian;//创建时间
    String qunHao;//群号
    String mingCheng;//群名称
    String qunId;//群ID
    String jianJie;//简介
    String touXiang;//头像
    /**
     * Boxed Integer, so an absent count reads as null rather than the 0 a primitive would give.
     */
    Integer qunRenYuanShu;//群人数

    public String getQunId() {
        return qunId;
    }

    public void setQunId(String qunId) {
        this.qunId = qunId;
    }

    public String getQunHao() {
        return qunHao;
    }

    public void setQunHao(String qunHao) {
        this.qunHao = qunHao;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }

    public String getJianJie() {
        return jianJie;
    }

    public void setJianJie(String jianJie) {
        this.jianJie = jianJie;
    }

    public Integer getQunRenYuanShu() {
        return qunRenYuanShu;
    }

    public void setQunRenYuanShu(Integer qunRenYuanShu) {
        this.qunRenYuanShu = qunRenYuanShu;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }
}
