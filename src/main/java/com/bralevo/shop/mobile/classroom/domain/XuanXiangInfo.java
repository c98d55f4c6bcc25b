/*
 * Serializable bean of seven fields plus a sub list of RemMultTopicEntity. Each field is reached
 * through one getter and setter pair with no logic, so whatever is set is returned unchanged.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

public class XuanXiangInfo implements Serializable {


    /**
     * Fields without a modifier are visible to the whole package, while shiFouYouZiTi is private.
     */
    String shiTiZuoDaNeiRong;
    /**
     * 答案
     */
    String answers;
    /**
     * 成绩
     */
    double score;
    /**
     * type类型
     */
    int type;
    /**
     * 秒数(耗时)
     */
    long recoredSecond;
    /**
     * id
     */
    String exerciseId;

    // 是否有子题
    private String shiFouYouZiTi;

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }


    public String getShiFouYouZiTi() {
        return shiFouYouZiTi;
    }

    public void setShiFouYouZiTi(String shiFouYouZiTi) {
        this.shiFouYouZiTi = shiFouYouZiTi;
    }

    /**
     * sub is declared after some methods but is an ordinary field. It stays null until setSub
     * runs, and nothing here keeps it consistent with the String flag shiFouYouZiTi.
     */
    List<RemMultTopicEntity> sub;

    public double getScore() {
        return score;
    }

    /**
     * score is a double, and setScore stores any value, including a negative value or NaN, without
     * checks.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShiTiZuoDaNeiRong() {
        return shiTiZuoDaNeiRong;
    }

    public void setShiTiZuoDaNeiRong(String shiTiZuoDaNeiRong) {
        this.shiTiZuoDaNeiRong = shiTiZuoDaNeiRong;
    }

    public long getRecoredSecond() {
        return recoredSecond;
    }

    public void setRecoredSecond(long recoredSecond) {
        this.recoredSecond = recoredSecond;
    }

    public List<RemMultTopicEntity> getSub() {
        return sub;
    }

    public void setSub(List<RemMultTopicEntity> sub) {
        this.sub = sub;
    }
}
