/*
 * Holds one question of a paper along with local answer state. Fields that arrive from outside
 * have getters only. extra, checked, ziTiDeFenNew_, isRight and isZuoDaGuo also have setters, so
 * screens can record answers and scores on the same object. Sub-items live in
 * compoundProblemAnswerVoList as SubTopicListEntity objects. Java serialization of a question also
 * writes extra and every sub-item, so their types must be serializable as well; SubTopicListEntity
 * is.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷中的一道题。type：0 单选，1 多选，2 判断，3 解答；题干在 content（HTML），
 * 小题在 compoundProblemAnswerVoList。extra/checked 是本地的作答情况。
 */
public class ShiJuanTiMuInfo implements Serializable {
    private int type;
    /** 题型名称 */
    private String typeName;
    /** 试题id */
    private String exerciseId;
    /** 是否有子题（"0" 无，"1" 有） */
    private String shiFouYouZiTi;
    /** 题目分数 */
    private double score;
    /** 试题得分 */
    private double shiTiDeFen;
    /** 题干（HTML） */
    private String content;
    /** 正确答案 */
    private String answers;
    /** 作答内容 */
    private String shiTiZuoDaNeiRong;
    /** 作答图片 */
    private String shiTiZuoDaTuPian;
    /** 作答语音 */
    private String shiTiZuoDaYuYin;
    /** 小题 */
    private List<SubTopicListEntity> compoundProblemAnswerVoList;

    /** 本题的作答（答题页回传） */
    private DatiXiangqingInfo extra;
    /** 是否已作答 */
    private boolean checked;
    /** 小题得分之和 */
    private double ziTiDeFenNew_;
    /** 客观题是否答对 */
    private boolean isRight;
    /** 主观题是否作答过 */
    private boolean isZuoDaGuo;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    /**
     * A String, not a boolean: test it with "1".equals(getShiFouYouZiTi()), which also returns
     * false for null, since == only compares references.
     */
    public String getShiFouYouZiTi() {
        return shiFouYouZiTi;
    }

    /**
     * score and shiTiDeFen are doubles, while SubTopicListEntity keeps subScore and ziTiDeFen as
     * float.
     */
    public double getScore() {
        return score;
    }

    public double getShiTiDeFen() {
        return shiTiDeFen;
    }

    public String getContent() {
        return content;
    }

    public String getAnswers() {
        return answers;
    }

    public String getShiTiZuoDaNeiRong() {
        return shiTiZuoDaNeiRong;
    }

    public String getShiTiZuoDaTuPian() {
        return shiTiZuoDaTuPian;
    }

    public String getShiTiZuoDaYuYin() {
        return shiTiZuoDaYuYin;
    }

    public List<SubTopicListEntity> getCompoundProblemAnswerVoList() {
        return compoundProblemAnswerVoList;
    }

    public DatiXiangqingInfo getExtra() {
        return extra;
    }

    public void setExtra(DatiXiangqingInfo extra) {
        this.extra = extra;
    }

    /**
     * False on a new object until setChecked(true) is called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Not derived here from compoundProblemAnswerVoList; it returns whatever setZiTiDeFenNew_ last
     * stored, and 0.0 before that.
     */
    public double getZiTiDeFenNew_() {
        return ziTiDeFenNew_;
    }

    public void setZiTiDeFenNew_(double ziTiDeFenNew_) {
        this.ziTiDeFenNew_ = ziTiDeFenNew_;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public void setIsZuoDaGuo(boolean isZuoDaGuo) {
        this.isZuoDaGuo = isZuoDaGuo;
    }
}
