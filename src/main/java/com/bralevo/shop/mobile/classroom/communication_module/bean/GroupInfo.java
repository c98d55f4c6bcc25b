/*
 * Describes one group as a mutable, serializable record whose methods each store or return a
 * single field. It keeps two independent id/name pairs, qunId with mingCheng and groupId with
 * groupName. Each setter writes only its own field, so filling one pair leaves the other null.
 * Several fields are package-private or public, so code can touch them without the accessors. The
 * public flag has two setters that both end in the same field.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    /**
     * This and the other unmodified fields below are package-private, so classes in this package
     * can read or write them directly, bypassing the accessors.
     */
    String chuangJianShiJian;//创建时间
    String qunHao;//群号
    String mingCheng;//群名称
    String qunId;//群ID
    String jianJie;//简介
    String username;//创建群主
    String touXiang;//头像
    /**
     * Boxed, so it stays null when never set. Unboxing the result of getQunRenYuanShu into an int
     * would then throw a NullPointerException.
     */
    Integer qunRenYuanShu;//群人数
    public String groupId;
    public String groupName;
    /**
     * A plain int that defaults to 0. This class checks no range on it.
     */
    public int state;

    public boolean allowInvites;//是否允许邀请

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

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

    /**
     * 群ID
     * @return
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 获取群名称
     * @return
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 是否允许群成员邀请他人加群
     * @return
     */
    public boolean isAllowInvites() {
        return allowInvites;
    }

    public void setAllowInvites(boolean allowInvites) {
        this.allowInvites = allowInvites;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 是否是公开群组
     */
    boolean isPublic;
    /**
     * Public, so it can be changed directly as well as through setMembersOnly. It defaults to
     * false.
     */
    public boolean membersOnly;

    

    public void copyFromGroupInfoFastJson(GroupInfoFastJson groupInfoFastJson){

     
    }
    /**
     * Reads the single isPublic field, which both setIsPublic and setPublic write.
     */
    public boolean isPublic() {
        return isPublic;
    }


    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Delegates so that both setter names write the one isPublic field and can never disagree.
     */
    public void setPublic(boolean aPublic) {
        setIsPublic(aPublic);
    }

    public boolean isMembersOnly() {
        return membersOnly;
    }

    public void setMembersOnly(boolean membersOnly) {
        this.membersOnly = membersOnly;
    }

}
