/*
 * Extends BaseInfo with the sender's id, nickname and avatar. It also adds a display flag and a
 * flag recording whether the sender has been viewed, both set and read through plain accessors.
 */
package com.bralevo.shop.mobile.classroom.domain;

import com.bralevo.shop.mobile.classroom.communication_module.bean.BaseInfo;

public class HuoQuShiJuanFaSongEntity extends BaseInfo {
    private String faSongZheYongHuId;
    private String faSongZheYongHuNiCheng;
    private String faSongZheYongHuTouXiang;

    /**
     * Because the field is a primitive int, an object whose flag was never set reports 0, the
     * first state in the note below.
     */
    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    /* 赋值给老师在答题是否需要更新 红点广播
    0在未退出时看见过，发广播已见
    1在未退出时未看见过，发广播未见
    2  新人动态没来，来的时候也不发广播
    */
    private int showFlag;

    /**
     * Starts at 0, which the note on the getter reads as not viewed, until setIsHuoQu is called.
     */
    private int isHuoQu;

    public String getFaSongZheYongHuId() {
        return faSongZheYongHuId;
    }

    public void setFaSongZheYongHuId(String faSongZheYongHuId) {
        this.faSongZheYongHuId = faSongZheYongHuId;
    }

    public String getFaSongZheYongHuNiCheng() {
        return faSongZheYongHuNiCheng;
    }

    public void setFaSongZheYongHuNiCheng(String faSongZheYongHuNiCheng) {
        this.faSongZheYongHuNiCheng = faSongZheYongHuNiCheng;
    }

    public String getFaSongZheYongHuTouXiang() {
        return faSongZheYongHuTouXiang;
    }

    public void setFaSongZheYongHuTouXiang(String faSongZheYongHuTouXiang) {
        this.faSongZheYongHuTouXiang = faSongZheYongHuTouXiang;
    }

    //0 未查看 1 已查看
    public int getIsHuoQu() {
        return isHuoQu;
    }

    public void setIsHuoQu(int isHuoQu) {
        this.isHuoQu = isHuoQu;
    }
}
