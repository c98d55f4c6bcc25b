/*
 * One sub-item of a question, serializable so it travels with its ShiJuanTiMuInfo. All values are
 * read-only except checkList, the one field with a setter, which holds per-option state.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 一道题的小题：题型（subType 同 ShiJuanTiMuInfo.type）、序号、分数、选项数、答案和作答
 */
public class SubTopicListEntity implements Serializable {
    private int subType;
    /** 小题序号 */
    private int displayOrder;
    /** 小题分数 */
    private float subScore;
    /** 选项个数（选择题） */
    private int totalnum;
    /** 正确答案：选择题为字母（多选用";"分隔），判断题为“正确”/“错误”，解答题为参考答案 */
    private String answer;
    /** 作答内容 */
    private String ziTiZuoDaNeiRong;
    /** 小题得分 */
    private float ziTiDeFen;
    /** 各选项的选中状态（本地） */
    private List<RecordIsCheck> checkList;

    public int getSubType() {
        return subType;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * A float, while the parent question uses double for its scores.
     */
    public float getSubScore() {
        return subScore;
    }

    public int getTotalnum() {
        return totalnum;
    }

    /**
     * A multiple-choice answer such as "A;C" comes as one string; split it on ";" before comparing
     * it with the chosen options.
     */
    public String getAnswer() {
        return answer;
    }

    public String getZiTiZuoDaNeiRong() {
        return ziTiZuoDaNeiRong;
    }

    public float getZiTiDeFen() {
        return ziTiDeFen;
    }

    public List<RecordIsCheck> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<RecordIsCheck> checkList) {
        this.checkList = checkList;
    }
}
